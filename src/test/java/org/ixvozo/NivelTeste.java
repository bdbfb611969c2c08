package org.ixvozo;

import static org.junit.Assert.assertTrue;

import com.invasionsoft.games.framework.math.Rectangle;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * Plays levels of chapter 1: opens one as a player does and builds the ramp that frees level
 * 1-1's caged friend (every level of chapter 1 but 1-4 has 1-1's grid and friend).
 */
public abstract class NivelTeste extends JogoTeste {
	// Screen places of the level's buttons, as MundoPrincipal.Cria_Botoes sets them.
	static final int PLAY = 1, SOLIDA = 2, BORRACHA = 3, DIREITA = 4, ESQUERDA = 5, NEUTRO = 6, UNDO = 12,
			ZOOM_OUT = 13, ZOOM_IN = 14, OPCOES = 15;

	// Opens level nivel of chapter 1 from the main screen; level 1 plays the story and its help
	// pages first, any other level must open at once. Returns once the opening camera tour is over.
	MundoPrincipal abreNivel(int nivel) {
		EscolhaNiveis niveis = abreNiveis();
		tocaNivel(niveis, nivel);
		if (nivel == 1) {
			FormMovie filme = esperaEcra(FormMovie.class);
			toca(240, 160, filme.guiCam);
			FormAjuda ajuda = esperaEcra(FormAjuda.class);
			toca(ajuda.rctBtDireita, ajuda.guiCam);
			toca(ajuda.rctBtDireita, ajuda.guiCam);
		}
		return esperaVolta(esperaEcra(MundoPrincipal.class));
	}

	// Runs frames until the opening camera tour has ended on the hero at zoom 1.2 (5 s limit) and
	// the camera stands still.
	MundoPrincipal esperaVolta(MundoPrincipal mundo) {
		long fim = System.currentTimeMillis() + 5000;
		while (mundo.guiCam.zoom > 1.2005f) {
			assertTrue("camera tour", System.currentTimeMillis() < fim);
			device.espera(16);
		}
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

	// The piece in grid slot [gx][gy] (MundoPrincipal keeps the grid private).
	listaObjs grelha(MundoPrincipal mundo, int gx, int gy) throws Exception {
		Field campo = MundoPrincipal.class.getDeclaredField("grelhaObjs");
		campo.setAccessible(true);
		return ((listaObjs[][]) campo.get(mundo))[gx][gy];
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

	// A tap on the level's button at screen place posicao (PLAY, ...): the game keeps its centre in
	// RectanguloNaPosicao, in screen pixels counted from the bottom.
	void tocaBotao(MundoPrincipal mundo, int posicao) {
		Rectangle r = mundo.RectanguloNaPosicao(posicao);
		float px = r.lowerLeft.x / mundo.screen_W * device.view.getWidth();
		float py = (1 - r.lowerLeft.y / mundo.screen_H) * device.view.getHeight();
		device.executa("tap " + px + " " + py);
	}
}
