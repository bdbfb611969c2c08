/*
 * One save/load slot with its index, a label, and three rectangles for its save, slot and clear
 * areas. The label starts as "Empty", but the constructor replaces it with whatever text is
 * passed, including null.
 */
package org.ixvozo;

import com.invasionsoft.games.framework.math.Rectangle;

class SLSlot{

	String Texto = "Empty";
	int index;
	Rectangle Save, Slot, Clear;
	
	public SLSlot(int index, Rectangle save, Rectangle slot, Rectangle clear, String texto) {
		this.index = index;
		Save = save;
		Slot = slot;
		Clear = clear;
		Texto = texto;
	}

	public int getIndex() {
		return index;
	}

	public Rectangle getSave() {
		return Save;
	}

	public Rectangle getSlot() {
		return Slot;
	}

	public Rectangle getClear() {
		return Clear;
	}	
}
