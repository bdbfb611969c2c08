/*
 * Checks the chapter screen's buttons: on a first run only chapter 1 opens its level screen, and
 * back or the return button walks back to the main screen. Even with chapter 3 reached, the
 * buttons for chapters 2 and 3 leave the screen as it is.
 */
package org.ixvozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class ChaptersTest extends JogoTeste {
	@Test
	public void chapterOneOpensItsLevelsAndBackReturnsToTheMainScreen() {
		FormEscolheCapt capitulos = abreCapitulos();

		// Chapters 2 and 3 are locked on a first run: the screen stays.
		toca(capitulos.ListaBtsCap.get(1).rect, capitulos.guiCam);
		toca(capitulos.ListaBtsCap.get(2).rect, capitulos.guiCam);
		assertSame(capitulos, ecra());

		toca(capitulos.ListaBtsCap.get(0).rect, capitulos.guiCam);
		// The level screen that opens is the one for chapter 1.
		assertEquals(1, esperaEcra(EscolhaNiveis.class).capitulo);

		device.executa("back");
		// The back key brings back the same chapter screen object.
		assertSame(capitulos, esperaEcra(FormEscolheCapt.class));
		toca(capitulos.rctVoltar, capitulos.guiCam);
		esperaEcra(Form_PRINCIPAL.class);
	}

	@Test
	public void unlockedChaptersTwoAndThreeAreComingSoon() {
		Settings.estadoEpisodio = 3;
		FormEscolheCapt capitulos = abreCapitulos();

		toca(capitulos.ListaBtsCap.get(1).rect, capitulos.guiCam);
		toca(capitulos.ListaBtsCap.get(2).rect, capitulos.guiCam);
		assertSame(capitulos, ecra());
	}
}
