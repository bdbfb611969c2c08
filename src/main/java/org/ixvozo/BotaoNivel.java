package org.ixvozo;

import com.invasionsoft.games.framework.gl.Texture;
import com.invasionsoft.games.framework.gl.TextureRegion;
import com.invasionsoft.games.framework.math.Rectangle;

/**
 * A level button. The texture is not kept: the screen draws the region inside its
 * Assets.items_varios batch.
 */
class BotaoNivel {
	Rectangle rect;
	int numeroNivel;
	TextureRegion texturaRegiao;
	boolean bloqueado;

	public BotaoNivel(Rectangle rect, int numeroNivel, Texture textura, TextureRegion texturaRegiao,
			boolean bloqueado) {
		this.rect = rect;
		this.numeroNivel = numeroNivel;
		this.texturaRegiao = texturaRegiao;
		this.bloqueado = bloqueado;
	}
}
