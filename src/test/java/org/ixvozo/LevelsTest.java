package org.ixvozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class LevelsTest extends JogoTeste {
	private FormAjuda esperaAjuda(int pagina) {
		FormAjuda ajuda = esperaEcra(FormAjuda.class);
		assertEquals(pagina, ajuda.ecrAjd);
		return ajuda;
	}

	@Test
	public void reachedLevelsOpenAndTheRestAreLocked() {
		Settings.estadoNivel = 4;
		EscolhaNiveis niveis = abreNiveis();
		assertEquals(21, niveis.ListaBtsNv.size());

		// Locked levels do nothing.
		tocaNivel(niveis, 5);
		tocaNivel(niveis, 21);
		assertSame(niveis, ecra());

		// Level 1's story is played in StoryTest.
		// Level 4 shows its help page 3; the right arrow there opens the level.
		tocaNivel(niveis, 4);
		FormAjuda ajuda = esperaAjuda(3);
		toca(ajuda.rctBtDireita, ajuda.guiCam);
		esperaNivel(1, 4);
		device.executa("back");

		// Level 2 opens at once.
		assertSame(niveis, esperaEcra(EscolhaNiveis.class));
		tocaNivel(niveis, 2);
		esperaNivel(1, 2);
		device.executa("back");

		assertSame(niveis, esperaEcra(EscolhaNiveis.class));
		toca(niveis.rctVoltar, niveis.guiCam);
		esperaEcra(FormEscolheCapt.class);
	}

	@Test
	public void tutorialLevelsFiveAndSevenShowTheirOwnHelpPages() {
		Settings.estadoNivel = 7;
		EscolhaNiveis niveis = abreNiveis();

		// Level 5 adds pages 4 and 5.
		tocaNivel(niveis, 5);
		FormAjuda ajuda = esperaAjuda(4);
		toca(ajuda.rctBtDireita, ajuda.guiCam);
		assertEquals(5, ajuda.ecrAjd);
		toca(ajuda.rctBtDireita, ajuda.guiCam);
		esperaNivel(1, 5);
		device.executa("back");

		// Level 7 adds page 6 only.
		esperaEcra(EscolhaNiveis.class);
		tocaNivel(niveis, 7);
		esperaAjuda(6);
		toca(ajuda.rctBtDireita, ajuda.guiCam);
		esperaNivel(1, 7);
	}
}
