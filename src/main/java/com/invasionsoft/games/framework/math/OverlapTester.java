/*
 * Tests a point against an upright rectangle's lower-left corner, width and height.
 */
package com.invasionsoft.games.framework.math;

public class OverlapTester {
	// The edges count as inside.
	public static boolean pointInRectangle(Rectangle r, Vector7 p) {
		return r.lowerLeft.x <= p.x && r.lowerLeft.x + r.width >= p.x && r.lowerLeft.y <= p.y
				&& r.lowerLeft.y + r.height >= p.y;
	}
}
