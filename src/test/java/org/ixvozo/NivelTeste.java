package org.ixvozo;

import static org.junit.Assert.assertTrue;

import com.invasionsoft.games.framework.math.Rectangle;

import java.util.function.BooleanSupplier;

/**
 * Plays levels of chapter 1: opens one as a player does and builds the ramp that frees level
 * 1-1's caged friend (every level of chapter 1 has 1-1's layout).
 */
public abstract class NivelTeste extends JogoTeste {
	// Opens level nivel of chapter 1 from the main screen; level 1 plays the story and its help
	// pages first. Returns once the opening camera tour is over.
	MundoPrincipal abreNivel(int nivel) {
		Form_PRINCIPAL principal = arranca();
		toca(principal.rectPlay, principal.guiCam);
		FormEscolheCapt capitulos = esperaEcra(FormEscolheCapt.class);
		toca(capitulos.ListaBtsCap.get(0).rect, capitulos.guiCam);
		EscolhaNiveis niveis = esperaEcra(EscolhaNiveis.class);
		toca(niveis.ListaBtsNv.get(nivel - 1).rect, niveis.guiCam);
		if (nivel == 1) {
			FormMovie filme = esperaEcra(FormMovie.class);
			toca(240, 160, filme.guiCam);
			FormAjuda ajuda = esperaEcra(FormAjuda.class);
			toca(ajuda.rctBtDireita, ajuda.guiCam);
			toca(ajuda.rctBtDireita, ajuda.guiCam);
		}
		MundoPrincipal mundo = esperaEcra(MundoPrincipal.class);
		esperaCamara(mundo);
		return mundo;
	}

	// Runs frames until the camera stands still.
	void esperaCamara(MundoPrincipal mundo) {
		float x, y, zoom;
		do {
			x = mundo.guiCam.position.x;
			y = mundo.guiCam.position.y;
			zoom = mundo.guiCam.zoom;
			device.espera(50);
		} while (x != mundo.guiCam.position.x || y != mundo.guiCam.position.y || zoom != mundo.guiCam.zoom);
	}

	// Runs frames until the condition holds (10 s limit).
	void esperaQue(String oQue, BooleanSupplier condicao) {
		long fim = System.currentTimeMillis() + 10000;
		while (!condicao.getAsBoolean()) {
			assertTrue("waiting for " + oQue, System.currentTimeMillis() < fim);
			device.espera(16);
		}
	}

	// A tap on grid slot [gx][gy], at pixel (25 gx, 25 gy) of the level.
	void tocaGrelha(MundoPrincipal mundo, int gx, int gy) {
		toca(25 * gx, 25 * gy, mundo.guiCam);
	}

	// The ramp of solid 135-degree half bars from slot [1][15] down to [13][3], under the hero's
	// start and towards the friend. The camera, left on the hero, is dragged down for the lower
	// half.
	void constroiRampa(MundoPrincipal mundo) {
		for (int gx = 1; gx <= 7; gx += 2)
			tocaGrelha(mundo, gx, 16 - gx);
		device.executa("drag 240 280 240 100");
		for (int gx = 9; gx <= 13; gx += 2)
			tocaGrelha(mundo, gx, 16 - gx);
	}

	// A tap on the level's button at screen place posicao (1 is Play): the game keeps its centre
	// in RectanguloNaPosicao, in screen pixels counted from the bottom.
	void tocaBotao(MundoPrincipal mundo, int posicao) {
		Rectangle r = mundo.RectanguloNaPosicao(posicao);
		float px = r.lowerLeft.x / mundo.screen_W * device.view.getWidth();
		float py = (1 - r.lowerLeft.y / mundo.screen_H) * device.view.getHeight();
		device.executa("tap " + px + " " + py);
	}
}
