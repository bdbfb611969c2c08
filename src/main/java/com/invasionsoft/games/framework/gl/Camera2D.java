/*
 * Sets up a 2D orthographic projection of the world around position, and maps touch pixels back
 * into that world. setViewportAndMatrices needs the GL context current and resets the modelview
 * matrix, so it belongs before each frame's drawing. touchToWorld uses the same centre and zoom,
 * so a converted touch lands where the thing drawn under it is.
 */
package com.invasionsoft.games.framework.gl;

import com.invasionsoft.games.framework.impl.GLGraphics;
import com.invasionsoft.games.framework.math.Vector7;

import javax.microedition.khronos.opengles.GL10;

/**
 * A view of frustumWidth x frustumHeight world units, times zoom, centred on position.
 */
public class Camera2D {
	public final Vector7 position;
	public float zoom;
	public final float frustumWidth;
	public final float frustumHeight;
	final GLGraphics glGraphics;

	public Camera2D(GLGraphics glGraphics, float frustumWidth, float frustumHeight) {
		this.glGraphics = glGraphics;
		this.frustumWidth = frustumWidth;
		this.frustumHeight = frustumHeight;
		this.position = new Vector7(frustumWidth / 2, frustumHeight / 2);
		this.zoom = 1.0f;
	}

	public void setViewportAndMatrices() {
		GL10 gl = glGraphics.getGL();
		gl.glViewport(0, 0, glGraphics.getWidth(), glGraphics.getHeight());
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		gl.glOrthof(position.x - frustumWidth * zoom / 2, position.x + frustumWidth * zoom / 2,
				position.y - frustumHeight * zoom / 2, position.y + frustumHeight * zoom / 2, 1, -1);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
	}

	// From the view's pixels (y down) to the world (y up).
	public void touchToWorld(Vector7 touch) {
		// Example: a view 480 pixels wide, a frustum 320 wide, zoom 1 and centre 160. A touch at x
		// 240 gives 240/480·320 + 160 − 160 = 160, the centre.
		touch.x = (touch.x / glGraphics.getWidth()) * frustumWidth * zoom
				+ position.x - frustumWidth * zoom / 2;
		touch.y = (1 - touch.y / glGraphics.getHeight()) * frustumHeight * zoom
				+ position.y - frustumHeight * zoom / 2;
	}
}
