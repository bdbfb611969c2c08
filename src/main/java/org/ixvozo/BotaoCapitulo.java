package org.ixvozo;

import com.invasionsoft.games.framework.gl.Texture;
import com.invasionsoft.games.framework.gl.TextureRegion;
import com.invasionsoft.games.framework.math.Rectangle;

/**
 * A chapter button. The name and the texture are not kept: the screen draws the region inside
 * its Assets.capitulos batch.
 */
class BotaoCapitulo {
	Rectangle rect;
	int numeroCapitulo;
	TextureRegion texturaRegiao;
	boolean bloqueado;

	public BotaoCapitulo(Rectangle rect, int numeroCapitulo, String nome, Texture textura,
			TextureRegion texturaRegiao, boolean bloqueado) {
		this.rect = rect;
		this.numeroCapitulo = numeroCapitulo;
		this.texturaRegiao = texturaRegiao;
		this.bloqueado = bloqueado;
	}
}
