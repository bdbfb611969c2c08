/*
 * Serializable score record for one chapter and level. For each of HScore, aneis, interaccoes and
 * NrElementos it keeps the latest value and the best value so far. Each setter stores the new last
 * value and raises the matching maximum when the new value is higher, so a maximum never drops.
 */
package org.ixvozo;

import java.io.Serializable;

class ScPrNv implements Serializable{ 
	
	private static final long serialVersionUID = 7775238527533715586L;
	/**
	 * Every maximum starts at 0, so a negative last value never becomes a maximum. For example,
	 * setLastScore(-5) on a new record leaves HScore at 0.
	 */
	int Cap = 0, Nv = 0, HScore, lastScore = 0, maxAneis = 0, lastAneis = 0, maxInteraccoes = 0, lastInteraccoes = 0, maxNrElementos = 0, lastNrElementos = 0; 
	
	/**
	 * The constructor goes through the setters, so a new record's maxima equal its first values
	 * whenever those values are positive.
	 */
	public ScPrNv(int cap, int nv, int lastScore, int lastAneis, int lastInteraccoes, int lastNrElementos) {
		Cap = cap;
		Nv = nv;
		
		setLastScore(lastScore);
		setLastAneis(lastAneis);
		setLastInteraccoes(lastInteraccoes);
		setLastNrElementos(lastNrElementos);
	}

	public int getLastScore() {
		return lastScore;
	}

	public void setLastScore(int lastScore) {
		this.lastScore = lastScore;
		if (this.lastScore>HScore)
			HScore = this.lastScore;
	}
	
	public int getLastAneis() {
		return lastAneis;
	}

	public void setLastAneis(int lastAneis) {
		this.lastAneis = lastAneis;
		if (this.lastAneis>maxAneis)
			maxAneis = this.lastAneis;
	}
	
	public int getLastInteraccoes() {
		return lastInteraccoes;
	}

	public void setLastInteraccoes(int lastInteraccoes) {
		this.lastInteraccoes = lastInteraccoes;
		if (this.lastInteraccoes>maxInteraccoes)
			maxInteraccoes = this.lastInteraccoes;
	}
	
	public int getLastNrElementos() {
		return lastNrElementos;
	}

	public void setLastNrElementos(int lastNrElementos) {
		this.lastNrElementos = lastNrElementos;
		if (this.lastNrElementos>maxNrElementos)
			maxNrElementos = this.lastNrElementos;
	}
}
