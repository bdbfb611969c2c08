/*
 * Wraps one media player over part of an asset file. preparado records whether the player has been
 * prepared since it was made or last stopped. So play prepares only when it must, and stop only
 * stops a prepared player. dispose releases the player, and after that it can't be used again.
 */
package com.invasionsoft.games.framework;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * A music track played from an asset; play() after stop() prepares it and plays it again.
 */
public class Music {
	private final MediaPlayer mediaPlayer = new MediaPlayer();
	private boolean preparado = false;

	Music(AssetFileDescriptor ficheiro) throws IOException {
		// The offset and length pick this track's bytes out of the packed asset file, instead of
		// reading from the file's start.
		mediaPlayer.setDataSource(ficheiro.getFileDescriptor(), ficheiro.getStartOffset(), ficheiro.getLength());
	}

	public void play() {
		if (mediaPlayer.isPlaying())
			return;
		try {
			if (!preparado)
				mediaPlayer.prepare();
			preparado = true;
			mediaPlayer.start();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public void pause() {
		if (mediaPlayer.isPlaying())
			mediaPlayer.pause();
	}

	public void stop() {
		if (preparado)
			mediaPlayer.stop();
		preparado = false;
	}

	public void setLooping(boolean looping) {
		mediaPlayer.setLooping(looping);
	}

	public void setVolume(float volume) {
		mediaPlayer.setVolume(volume, volume);
	}

	public boolean isPlaying() {
		return mediaPlayer.isPlaying();
	}

	public void dispose() {
		mediaPlayer.release();
	}
}
