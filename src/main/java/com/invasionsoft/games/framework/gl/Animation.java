package com.invasionsoft.games.framework.gl;

/**
 * Frames shown frameDuration seconds each; when looping, the first frame is then held for pausa
 * seconds before the frames run again.
 */
public class Animation {
	public static final int ANIMATION_LOOPING = 0;

	final TextureRegion[] keyFrames;
	final float frameDuration;
	final float pausa;

	public Animation(float frameDuration, float pausa, TextureRegion... keyFrames) {
		this.frameDuration = frameDuration;
		this.pausa = pausa;
		this.keyFrames = keyFrames;
	}

	public TextureRegion getKeyFrame(float stateTime, int mode) {
		if (mode == ANIMATION_LOOPING) {
			float ciclo = keyFrames.length * frameDuration + pausa;
			stateTime = stateTime % ciclo;
			if (stateTime >= keyFrames.length * frameDuration)
				return keyFrames[0];
		}
		int frameNumber = (int) (stateTime / frameDuration);
		return keyFrames[Math.min(frameNumber, keyFrames.length - 1)];
	}

	public TextureRegion getKeyFrameByIndex(int index) {
		return keyFrames[index];
	}

	// The frame is worked out from the state time alone, so a new run has nothing to reset.
	public void SetLastTimeToStart() {
	}
}
