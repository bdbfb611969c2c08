package org.ixvozo;

/**
 * Buttons the tutorial locks: true locks that button.
 */
class BotoesADesactivar {
	boolean BarraBase = false;
	boolean BarraBorracha = false;
	boolean CirculoDireita = false;
	boolean CirculoEsquerda = false;
	boolean CirculoNeutro = false;
}
