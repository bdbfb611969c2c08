/*
 * Loads the splash image as a texture and keeps a 512 by 512 region from its top left. Texture
 * creation needs the GL thread.
 */
package org.ixvozo;

import com.invasionsoft.games.framework.gl.Texture;
import com.invasionsoft.games.framework.gl.TextureRegion;
import com.invasionsoft.games.framework.impl.GLGame;

/**
 * The splash image, loaded before everything else in Assets.
 */
public class AssetsSplash {
	public static Texture TextSplash;
	public static TextureRegion ImagemSplash;

	public static void load(GLGame g) {
		TextSplash = new Texture(g, "splash.png");
		ImagemSplash = new TextureRegion(TextSplash, 0, 0, 512, 512);
	}
}
