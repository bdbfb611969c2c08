package org.ixvozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;

public class HelpTest extends JogoTeste {
	// A level's button by its id; ActualizaControlos keeps its centre in lowerLeft, in the
	// level camera's world.
	private void tocaBotao(MundoPrincipal mundo, int botao) throws Exception {
		Field campo = MundoPrincipal.class.getDeclaredField("lstBotoes");
		campo.setAccessible(true);
		for (listaBotoes b : (listaBotoes[]) campo.get(mundo))
			if (b.botao == botao)
				toca(b.rectangulo.lowerLeft.x, b.rectangulo.lowerLeft.y, mundo.guiCam);
	}

	private MundoPrincipal abreNivel2() {
		Settings.estadoNivel = 2;
		Form_PRINCIPAL principal = arranca();
		toca(principal.rectPlay, principal.guiCam);
		FormEscolheCapt capitulos = esperaEcra(FormEscolheCapt.class);
		toca(capitulos.ListaBtsCap.get(0).rect, capitulos.guiCam);
		EscolhaNiveis niveis = esperaEcra(EscolhaNiveis.class);
		toca(niveis.ListaBtsNv.get(1).rect, niveis.guiCam);
		MundoPrincipal mundo = esperaEcra(MundoPrincipal.class);
		// The level takes no input while it starts.
		long fim = System.currentTimeMillis() + 10000;
		while (mundo.arrancando) {
			assertTrue(System.currentTimeMillis() < fim);
			device.espera(16);
		}
		return mundo;
	}

	@Test
	public void arrowsPageThroughSixPanelsAndBackReturnsToTheOptions() throws Exception {
		MundoPrincipal mundo = abreNivel2();
		tocaBotao(mundo, Auxi.BTN_OPCOES);
		FormOpcoesJogo opcoes = esperaEcra(FormOpcoesJogo.class);
		toca(opcoes.rctBotaoAjuda, opcoes.guiCam);
		FormAjuda ajuda = esperaEcra(FormAjuda.class);
		assertEquals(1, ajuda.ecrAjd);

		toca(ajuda.rctBtEsquerda, ajuda.guiCam);
		assertEquals(1, ajuda.ecrAjd);
		for (int pagina = 2; pagina <= 6; pagina++) {
			toca(ajuda.rctBtDireita, ajuda.guiCam);
			assertEquals(pagina, ajuda.ecrAjd);
		}
		toca(ajuda.rctBtDireita, ajuda.guiCam);
		assertEquals(6, ajuda.ecrAjd);
		toca(ajuda.rctBtEsquerda, ajuda.guiCam);
		assertEquals(5, ajuda.ecrAjd);

		toca(ajuda.rctBtVoltar, ajuda.guiCam);
		assertSame(opcoes, esperaEcra(FormOpcoesJogo.class));
	}
}
