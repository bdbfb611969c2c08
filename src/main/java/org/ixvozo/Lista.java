/*
 * Serializable holder for a list of per-level ScPrNv score records. The list stays null until it
 * is assigned.
 */
package org.ixvozo;

import java.io.Serializable;
import java.util.ArrayList;

class Lista implements Serializable{
	private static final long serialVersionUID = -3489050611824245558L;
	
	ArrayList<ScPrNv> listaScores;
	
	public Lista(){
	}
}
