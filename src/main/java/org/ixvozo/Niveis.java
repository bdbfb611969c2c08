/*
 * Wraps the raw resource id of one level file, as stored in each chapter's level list.
 */
package org.ixvozo;

class Niveis{
	int idFicheiro;

	public Niveis(int idFicheiro) {
		this.idFicheiro = idFicheiro;
	}
};
