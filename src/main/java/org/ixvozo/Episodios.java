package org.ixvozo;

import com.invasionsoft.games.framework.gl.Texture;
import com.invasionsoft.games.framework.gl.TextureRegion;

import java.util.ArrayList;

/**
 * One chapter: its name, its picture and its levels in order.
 */
class Episodios {
	String nomeEpisodeo;
	Texture textura;
	TextureRegion regiaDaTextura;
	ArrayList<Niveis> listaNv;
}
