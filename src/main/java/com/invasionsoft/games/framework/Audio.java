/*
 * Opens asset files by name and hands them to the platform's players. Each music track gets its
 * own player through Music. Effects are loaded into one shared sound pool and wrapped as Sound
 * handles. A failed open becomes an unchecked exception that names the file.
 */
package com.invasionsoft.games.framework;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioAttributes;
import android.media.SoundPool;

import java.io.IOException;

/**
 * Makes sound effects and music tracks from asset files.
 */
public class Audio {
	private final AssetManager assets;
	private final SoundPool soundPool;

	public Audio(AssetManager assets) {
		this.assets = assets;
		// At most 20 effects from this pool can sound at the same time, all with game usage
		// attributes.
		this.soundPool = new SoundPool.Builder().setMaxStreams(20)
				.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build()).build();
	}

	public Music newMusic(String fileName) {
		try {
			return new Music(assets.openFd(fileName));
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load music '" + fileName + "'", e);
		}
	}

	public Sound newSound(String fileName) {
		try {
			AssetFileDescriptor ficheiro = assets.openFd(fileName);
			return new Sound(soundPool, soundPool.load(ficheiro, 1));
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load sound '" + fileName + "'", e);
		}
	}
}
