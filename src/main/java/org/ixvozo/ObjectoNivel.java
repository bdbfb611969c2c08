/*
 * Describes one object placed in a level: its type code, integer position, a segmento value and a
 * front texture index. The front texture index defaults to -1, but the constructor always
 * overwrites it.
 */
package org.ixvozo;

public class ObjectoNivel {
	
	int tipoObjecto;
	int pOSI_X;
	int pOSI_Y;
	int texturaFrontal = -1;
	int segmento;

	public ObjectoNivel(int tipoObjecto, int pOSI_X, int pOSI_Y, int segmento, int texturaFrontal) {

		this.tipoObjecto = tipoObjecto;
		this.pOSI_X = pOSI_X;
		this.pOSI_Y = pOSI_Y;
		this.segmento = segmento;
		this.texturaFrontal = texturaFrontal;
		
		
	}
}
