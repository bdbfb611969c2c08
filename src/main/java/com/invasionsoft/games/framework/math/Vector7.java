package com.invasionsoft.games.framework.math;

/**
 * A point or a move in two dimensions.
 */
public class Vector7 {
	public float x, y;

	public Vector7() {
	}

	public Vector7(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public Vector7 set(float x, float y) {
		this.x = x;
		this.y = y;
		return this;
	}
}
