package org.ixvozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.invasionsoft.games.framework.math.Rectangle;

import org.junit.Test;

import java.lang.reflect.Field;

public class OptionsTest extends JogoTeste {
	// Button ids of MundoPrincipal.Cria_Botoes
	static final int DIREITA = 50, OPCOES = 80;

	@Test
	public void clearAsksFirstAndRemovesEveryPiece() throws Exception {
		Settings.estadoNivel = 6;
		MundoPrincipal mundo = abreNivel(6);
		// As a past win of 1-6 left it
		mundo.ecrPrincipal.pontuacaoes.GravaResultado(device.activity, 1, 6, 500, 2, 0, 0);
		tocaGrelha(mundo, 2, 12);
		tocaBotao(mundo, DIREITA);
		tocaGrelha(mundo, 4, 12);

		tocaBotao(mundo, OPCOES);
		FormOpcoesJogo opcoes = esperaEcra(FormOpcoesJogo.class);
		assertEquals(1, opcoes.Cp);
		assertEquals(6, opcoes.Nv);
		assertEquals(0, opcoes.actuaisPontos);
		assertEquals(500, opcoes.highPontos);
		assertEquals(0, opcoes.aneispontos);
		assertEquals(2, opcoes.aneispontosHigh);

		// No keeps the construction
		toca(opcoes.rctBotaoRestart, opcoes.guiCam);
		device.executa("answer 1");
		assertSame(opcoes, ecra());
		assertFalse(grelha(mundo, 2, 12).apagado);
		assertFalse(grelha(mundo, 4, 12).apagado);

		// Yes clears it and returns to the game
		toca(opcoes.rctBotaoRestart, opcoes.guiCam);
		device.executa("answer 0");
		assertSame(mundo, esperaEcra(MundoPrincipal.class));
		assertTrue(grelha(mundo, 2, 12).apagado);
		assertTrue(grelha(mundo, 4, 12).apagado);
		assertFalse(grelha(mundo, 4, 12).corpo.isActive());
	}

	@Test
	public void optionsLeadBackAndToggleSound() throws Exception {
		Settings.estadoNivel = 3;
		MundoPrincipal mundo = abreNivel(2);
		tocaBotao(mundo, OPCOES);
		FormOpcoesJogo opcoes = esperaEcra(FormOpcoesJogo.class);
		toca(opcoes.rctBotaoLigaDesligaSom, opcoes.guiCam);
		assertFalse(Settings.soundEnabled);
		toca(opcoes.rctBotaoLigaDesligaSom, opcoes.guiCam);
		assertTrue(Settings.soundEnabled);

		// Back to the same game
		toca(opcoes.rctBotaoVoltarJogo, opcoes.guiCam);
		assertSame(mundo, ecra());

		// Or on to the level screen
		tocaBotao(mundo, OPCOES);
		esperaEcra(FormOpcoesJogo.class);
		toca(opcoes.rctBotaoEscolhaNv, opcoes.guiCam);
		assertSame(mundo.ecrPrincipal.ecranNiveis, esperaEcra(EscolhaNiveis.class));
	}

	// Play, chapter 1, then the level, which opens at once; its camera tour ends at zoom 1.2
	private MundoPrincipal abreNivel(int nivel) {
		Form_PRINCIPAL principal = arranca();
		toca(principal.rectPlay, principal.guiCam);
		FormEscolheCapt capitulos = esperaEcra(FormEscolheCapt.class);
		toca(capitulos.ListaBtsCap.get(0).rect, capitulos.guiCam);
		EscolhaNiveis niveis = esperaEcra(EscolhaNiveis.class);
		toca(niveis.ListaBtsNv.get(nivel - 1).rect, niveis.guiCam);
		MundoPrincipal mundo = esperaEcra(MundoPrincipal.class);
		long fim = System.currentTimeMillis() + 5000;
		while (mundo.guiCam.zoom > 1.2005f) {
			assertTrue("camera tour", System.currentTimeMillis() < fim);
			device.espera(16);
		}
		return mundo;
	}

	// A button's rectangle holds its centre in lowerLeft
	private void tocaBotao(MundoPrincipal mundo, int id) throws Exception {
		for (listaBotoes b : (listaBotoes[]) campo(mundo, "lstBotoes")) {
			if (b.botao == id) {
				Rectangle r = b.getRectangulo();
				toca(r.lowerLeft.x, r.lowerLeft.y, mundo.guiCam);
				return;
			}
		}
	}

	// Grid slot (gx, gy) lies at pixel (25 gx, 25 gy)
	private void tocaGrelha(MundoPrincipal mundo, int gx, int gy) {
		toca(25 * gx, 25 * gy, mundo.guiCam);
	}

	private listaObjs grelha(MundoPrincipal mundo, int gx, int gy) throws Exception {
		return ((listaObjs[][]) campo(mundo, "grelhaObjs"))[gx][gy];
	}

	private static Object campo(Object o, String nome) throws Exception {
		Field f = o.getClass().getDeclaredField(nome);
		f.setAccessible(true);
		return f.get(o);
	}
}
