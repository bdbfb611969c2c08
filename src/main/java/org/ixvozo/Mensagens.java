/*
 * Holds one on-screen message: where and how large it is drawn, how long it zooms in and then
 * stays, how it reacts to clicks, and the timing state that ListaMensagens updates while drawing
 * it.
 */
package org.ixvozo;

import com.invasionsoft.games.framework.gl.Texture;
import com.invasionsoft.games.framework.gl.TextureRegion;

class Mensagens{
	
	Texture textura;
	TextureRegion regiao;
	/**
	 * w and h are the final drawn size, which the zoom grows towards and then holds.
	 */
	float x, y, w, h, a;
	int duracao = 0;
	int duracaoZoom = 0;
	/**
	 * When true, clicks never remove the message. When false, a click removes it once
	 * duracaoBloqueioCliques ms have passed since tempoInicio.
	 */
	boolean ignoraCliques = true;
	int duracaoBloqueioCliques = 0;
	boolean bloqueiaEcran = false;
	/**
	 * Set once zoom time plus hold time has elapsed. Finished messages are removed in the same
	 * draw pass.
	 */
	boolean terminado = false;	
	/**
	 * Zero until the first draw. tempoDecorrido holds the time of the latest draw.
	 */
	long tempoInicio = 0;
	long tempoDecorrido = 0;
	
	public Mensagens(Texture textura, TextureRegion regiao, float x, float y, float w, float h, float a, int duracao, int duracaoZoom, boolean ignoraCliques, int duracaoBloqueioCliques, boolean bloqueiaEcran) {
		super();
		this.textura = textura;
		this.regiao = regiao;
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
		this.a = a;
		this.duracao = duracao;
		this.duracaoZoom = duracaoZoom;
		this.ignoraCliques = ignoraCliques;
		this.duracaoBloqueioCliques = duracaoBloqueioCliques;
		this.bloqueiaEcran = bloqueiaEcran;
	}
	
	public boolean isIgnoraCliques() {
		return ignoraCliques;
	}
	public void setIgnoraCliques(boolean ignoraCliques) {
		this.ignoraCliques = ignoraCliques;
	}
	public boolean isBloqueiaEcran() {
		return bloqueiaEcran;
	}
	public void setBloqueiaEcran(boolean bloqueiaEcran) {
		this.bloqueiaEcran = bloqueiaEcran;
	}
	public boolean isTerminado() {
		return terminado;
	}
	public void setTerminado(boolean terminado) {
		this.terminado = terminado;
	}
}
