package org.ixvozo;

    class Undos{

    	/**
    	 * This is a reference to the element, not a copy, so later changes to it show here.
    	 */
    	listaObjs elemento;
    	int tipo; //0 ou 1 - a 0 corresponde: valores/dados/acção sobre o elemento mas não o elemento em si. a 1   elemento é que sofreu alteração
    	boolean apagado;

		public Undos(listaObjs elemento, int tipo, boolean apagado) {
			super();
			this.elemento = elemento;
			this.tipo = tipo;
			this.apagado = apagado;
		}
    	
    	
    }
