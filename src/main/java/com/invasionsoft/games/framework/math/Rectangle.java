package com.invasionsoft.games.framework.math;

/**
 * An upright rectangle from its lower left corner.
 */
public class Rectangle {
	public Vector7 lowerLeft;
	public float width, height;

	public Rectangle(float x, float y, float width, float height) {
		this.lowerLeft = new Vector7(x, y);
		this.width = width;
		this.height = height;
	}
}
