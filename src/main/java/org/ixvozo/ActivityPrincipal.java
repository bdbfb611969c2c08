/*
 * The game's activity; it only supplies FormSplash as the first screen.
 */
package org.ixvozo;

import com.invasionsoft.games.framework.Screen;
import com.invasionsoft.games.framework.impl.GLGame;

public class ActivityPrincipal extends GLGame {
	@Override
	public Screen getStartScreen() {
		return new FormSplash(this);
	}
}
