/*
 * Queues sprites as x, y, u, v per corner between beginBatch and endBatch, then draws them all
 * with one indexed triangle call on the bound texture. beginBatch binds the texture and resets the
 * counts. drawSprite appends four corners. endBatch copies only the floats used into the direct
 * buffer, draws, and resets. When maxSprites are queued, the next drawSprite draws the batch
 * first, so a batch can hold more.
 */
package com.invasionsoft.games.framework.gl;

import com.invasionsoft.games.framework.impl.GLGraphics;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Draws up to maxSprites regions of one texture at a time as textured quads; a fuller batch is
 * drawn as it goes.
 */
public class SpriteBatcher {
	private static final int VERTEX_SIZE = 4; // x, y, u, v

	final GLGraphics glGraphics;
	final float[] verticesBuffer;
	final FloatBuffer vertices;
	final ShortBuffer indices;
	final int maxSprites;
	int bufferIndex;
	int numSprites;

	public SpriteBatcher(GLGraphics glGraphics, int maxSprites) {
		this.glGraphics = glGraphics;
		this.maxSprites = maxSprites;
		this.verticesBuffer = new float[maxSprites * 4 * VERTEX_SIZE];
		// This is a direct buffer in native order, since GL reads it from native memory; each
		// float takes 4 bytes.
		this.vertices = ByteBuffer.allocateDirect(verticesBuffer.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		this.indices = ByteBuffer.allocateDirect(maxSprites * 6 * 2).order(ByteOrder.nativeOrder()).asShortBuffer();
		for (int i = 0, j = 0; i < maxSprites; i++, j += 4) {
			// A sprite's corners j..j+3 make two triangles, j,j+1,j+2 and j+2,j+3,j; sprite 1 uses
			// 4,5,6,6,7,4. The indices fit unsigned shorts only while maxSprites is at most 16384.
			indices.put(new short[] { (short) j, (short) (j + 1), (short) (j + 2), (short) (j + 2), (short) (j + 3), (short) j });
		}
		indices.flip();
	}

	public void beginBatch(Texture texture) {
		texture.bind();
		numSprites = 0;
		bufferIndex = 0;
	}

	public void endBatch() {
		if (numSprites == 0)
			return;
		GL10 gl = glGraphics.getGL();
		vertices.clear();
		vertices.put(verticesBuffer, 0, bufferIndex);
		vertices.flip();
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		vertices.position(0);
		gl.glVertexPointer(2, GL10.GL_FLOAT, VERTEX_SIZE * 4, vertices);
		// The texture coordinates start two floats into each 16-byte vertex, with the same stride
		// as the positions.
		vertices.position(2);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, VERTEX_SIZE * 4, vertices);
		indices.position(0);
		gl.glDrawElements(GL10.GL_TRIANGLES, numSprites * 6, GL10.GL_UNSIGNED_SHORT, indices);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		numSprites = 0;
		bufferIndex = 0;
	}

	public void drawSprite(float x, float y, float width, float height, TextureRegion region) {
		drawSprite(x, y, width, height, 0, region);
	}

	// Centred on (x, y), turned angle degrees anticlockwise.
	public void drawSprite(float x, float y, float width, float height, float angle, TextureRegion region) {
		if (numSprites == maxSprites)
			endBatch();
		float halfWidth = width / 2;
		float halfHeight = height / 2;
		float rad = (float) Math.toRadians(angle);
		float cos = (float) Math.cos(rad);
		float sin = (float) Math.sin(rad);
		float[] cantos = { -halfWidth, -halfHeight, halfWidth, -halfHeight, halfWidth, halfHeight, -halfWidth, halfHeight };
		// Image rows run down while world y runs up, so the bottom corners take v2 and the image
		// shows upright. The corners go anticlockwise from the bottom left.
		float[] uv = { region.u1, region.v2, region.u2, region.v2, region.u2, region.v1, region.u1, region.v1 };
		for (int i = 0; i < 8; i += 2) {
			// Each corner turns about the centre. At 90 degrees, the corner (−w/2, −h/2) moves to
			// (h/2, −w/2).
			verticesBuffer[bufferIndex++] = x + cantos[i] * cos - cantos[i + 1] * sin;
			verticesBuffer[bufferIndex++] = y + cantos[i] * sin + cantos[i + 1] * cos;
			verticesBuffer[bufferIndex++] = uv[i];
			verticesBuffer[bufferIndex++] = uv[i + 1];
		}
		numSprites++;
	}
}
