/*
 * Makes a GL texture from a decoded asset bitmap, with linear filtering, and records its pixel
 * size for TextureRegion. It then registers with the game. Loading calls GL directly, so it must
 * run on the GL thread with a context current. On a new context the game calls reload, which makes
 * a fresh texture id and uploads the image again, because ids from the old context are gone.
 */
package com.invasionsoft.games.framework.gl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import com.invasionsoft.games.framework.impl.GLGame;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

/**
 * An asset image uploaded to GL. The game keeps every texture made, so that a new GL context
 * gets them all again through reload().
 */
public class Texture {
	private final GLGame glGame;
	private final String fileName;
	private int textureId;
	public int width;
	public int height;

	public Texture(GLGame glGame, String fileName) {
		this.glGame = glGame;
		this.fileName = fileName;
		load();
		glGame.registaTextura(this);
	}

	private void load() {
		GL10 gl = glGame.getGLGraphics().getGL();
		int[] textureIds = new int[1];
		gl.glGenTextures(1, textureIds, 0);
		textureId = textureIds[0];
		try (InputStream in = glGame.getFileIO().readAsset(fileName)) {
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			width = bitmap.getWidth();
			height = bitmap.getHeight();
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
			// No texture stays bound after loading; drawing binds through bind() first.
			gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
			// The pixels are in GL now, so the bitmap's memory is freed at once.
			bitmap.recycle();
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load texture '" + fileName + "'", e);
		}
	}

	public void reload() {
		load();
	}

	public void bind() {
		glGame.getGLGraphics().getGL().glBindTexture(GL10.GL_TEXTURE_2D, textureId);
	}
}
