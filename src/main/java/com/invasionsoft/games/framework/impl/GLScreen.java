/*
 * A base for GL screens. It casts the game to GLGame, so it works only under GLGame, and keeps the
 * graphics for subclasses.
 */
package com.invasionsoft.games.framework.impl;

import com.invasionsoft.games.framework.Game;
import com.invasionsoft.games.framework.Screen;

public abstract class GLScreen extends Screen {
	protected final GLGraphics glGraphics;
	protected final GLGame glGame;

	public GLScreen(Game game) {
		super(game);
		glGame = (GLGame) game;
		glGraphics = glGame.getGLGraphics();
	}
}
