/*
 * A single point held as float x and y, both set once by the constructor.
 */
package org.ixvozo;

class NoCaminho {

	float x, y;

	public NoCaminho(float x, float y) {
		super();
		this.x = x;
		this.y = y;
	}
	
}
