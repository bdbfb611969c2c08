package com.invasionsoft.games.framework;

/**
 * What a screen asks of the running game: its input, files and sound, and the switch to another
 * screen.
 */
public interface Game {
	public Input getInput();

	public FileIO getFileIO();

	public Audio getAudio();

	public void setScreen(Screen screen);

	public Screen getCurrentScreen();

	public Screen getStartScreen();
}
