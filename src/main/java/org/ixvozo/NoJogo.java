/*
 * Serializable record of one object's type code and its integer X and Y position. The constructor
 * sets all three once.
 */
package org.ixvozo;

import java.io.Serializable;

class NoJogo implements Serializable{
	
	private static final long serialVersionUID = 1L;
	int PosX;
	int PosY;
	int tipoObjecto;
	
	public NoJogo(int posX, int posY, int tipoObjecto) {
		PosX = posX;
		PosY = posY;
		this.tipoObjecto = tipoObjecto;
	}

}
