package com.invasionsoft.games.framework;

import android.media.SoundPool;

/**
 * A short effect held in the sound pool.
 */
public class Sound {
	private final SoundPool soundPool;
	private final int soundId;

	Sound(SoundPool soundPool, int soundId) {
		this.soundPool = soundPool;
		this.soundId = soundId;
	}

	public void play(float volume) {
		soundPool.play(soundId, volume, volume, 0, 0, 1);
	}
}
