/*
 * Drives the options screen opened from a running level. The restart button raises a dialog:
 * answering no leaves the placed pieces, and answering yes removes them and returns to the same
 * game world. The sound button flips Settings.soundEnabled on each tap. The back button returns to
 * the same world, and the level button goes on to the level screen.
 */
package org.ixvozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class OptionsTest extends NivelTeste {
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
		// The screen shows the saved best of 500 points and 2 rings, while the current run's
		// points and rings stay 0.
		assertEquals(1, opcoes.Cp);
		assertEquals(6, opcoes.Nv);
		assertEquals(0, opcoes.actuaisPontos);
		assertEquals(500, opcoes.highPontos);
		assertEquals(0, opcoes.aneispontos);
		assertEquals(2, opcoes.aneispontosHigh);

		// No keeps the construction
		toca(opcoes.rctBotaoRestart, opcoes.guiCam);
		// Device maps answer 1 to the dialog's negative button and answer 0 to its positive one.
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
		// Clearing also deactivates the piece's physics body, beyond marking it apagado.
		assertFalse(grelha(mundo, 4, 12).corpo.isActive());
	}

	@Test
	public void optionsLeadBackAndToggleSound() {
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
}
