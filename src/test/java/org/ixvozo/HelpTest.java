/*
 * Opens the help pages from a level's options and checks that the arrows page through panels 1 to
 * 6, stopping at each end. It then checks that the return button brings back the same options
 * screen object.
 */
package org.ixvozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class HelpTest extends NivelTeste {
	@Test
	public void arrowsPageThroughSixPanelsAndBackReturnsToTheOptions() {
		Settings.estadoNivel = 2;
		MundoPrincipal mundo = abreNivel(2);
		tocaBotao(mundo, OPCOES);
		FormOpcoesJogo opcoes = esperaEcra(FormOpcoesJogo.class);
		toca(opcoes.rctBotaoAjuda, opcoes.guiCam);
		FormAjuda ajuda = esperaEcra(FormAjuda.class);
		assertEquals(1, ajuda.ecrAjd);

		toca(ajuda.rctBtEsquerda, ajuda.guiCam);
		// The left arrow on page 1 stays on page 1.
		assertEquals(1, ajuda.ecrAjd);
		for (int pagina = 2; pagina <= 6; pagina++) {
			toca(ajuda.rctBtDireita, ajuda.guiCam);
			assertEquals(pagina, ajuda.ecrAjd);
		}
		toca(ajuda.rctBtDireita, ajuda.guiCam);
		// The right arrow on page 6 stays on page 6.
		assertEquals(6, ajuda.ecrAjd);
		toca(ajuda.rctBtEsquerda, ajuda.guiCam);
		assertEquals(5, ajuda.ecrAjd);

		toca(ajuda.rctBtVoltar, ajuda.guiCam);
		assertSame(opcoes, esperaEcra(FormOpcoesJogo.class));
	}
}
