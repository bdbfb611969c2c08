package com.invasionsoft.games.framework;

/**
 * One screen of the game. The game calls update and present once a frame while it is shown.
 */
public abstract class Screen {
	protected final Game game;

	public Screen(Game game) {
		this.game = game;
	}

	public abstract void update(float deltaTime);

	public abstract void present(float deltaTime);

	public abstract void pause();

	public abstract void resume();

	public abstract void dispose();

	// The back key.
	public abstract void voltarAtras();

	// The index of the button pressed in a dialog opened by this screen (0 for the first).
	public abstract void executaResultado(int resultado);
}
