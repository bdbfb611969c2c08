package org.ixvozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;

import com.invasionsoft.games.framework.gl.Camera2D;
import com.invasionsoft.games.framework.math.Rectangle;

import org.junit.Test;

/**
 * The victory screen: the result and progress saved, and its buttons.
 */
public class VictoryTest extends NivelTeste {

	// Opens level nivel, builds the ramp and plays it to the victory screen.
	private FormVitoria ganha(int nivel) {
		MundoPrincipal mundo = abreNivel(nivel);
		constroiRampa(mundo);
		tocaBotao(mundo, PLAY);
		return esperaEcra(FormVitoria.class);
	}

	// Taps the middle of r and draws one frame, then returns the activity the game started, if
	// any (the device's own frames would log and drop it).
	private Intent tocaEApanha(Rectangle r, Camera2D camara) {
		float[] p = pixel(r.lowerLeft.x + r.width / 2, r.lowerLeft.y + r.height / 2, camara);
		device.toque(MotionEvent.ACTION_DOWN, "" + p[0], "" + p[1]);
		device.toque(MotionEvent.ACTION_UP, "" + p[0], "" + p[1]);
		device.activity.onDrawFrame(device.gl);
		return shadowOf(device.activity).getNextStartedActivity();
	}

	@Test
	public void aWinIsSavedOpensLevelTwoAndCanBeShared() {
		FormVitoria vitoria = ganha(1);
		assertEquals("01-01", vitoria.strCpNv);
		assertEquals(vitoria.actuaisPontos, vitoria.highPontos);
		assertEquals(vitoria.actuaisPontos, new Scores(device.activity).getHighScore(1, 1));
		// Level 2 is open, in the settings file too.
		assertEquals(2, Settings.estadoNivel);
		Settings.estadoNivel = 1;
		Settings.load(device.activity.getFileIO());
		assertEquals(2, Settings.estadoNivel);

		Intent partilha = tocaEApanha(vitoria.rctPartilhar, vitoria.guiCam);
		assertEquals(Intent.ACTION_CHOOSER, partilha.getAction());
		Intent envio = partilha.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, envio.getAction());
		assertTrue(envio.getStringExtra(Intent.EXTRA_TEXT)
				.contains("scored " + vitoria.actuaisPontos + " points in level 01-01"));
		assertSame(vitoria, ecra());

		// Back to the levels, where level 2 is now open.
		toca(vitoria.rctNv, vitoria.guiCam);
		EscolhaNiveis niveis = esperaEcra(EscolhaNiveis.class);
		assertFalse(niveis.ListaBtsNv.get(1).bloqueado);
		assertTrue(niveis.ListaBtsNv.get(2).bloqueado);
	}

	@Test
	public void retryReturnsToTheLevelAndALowerWinKeepsTheHighScore() {
		FormVitoria vitoria = ganha(1);
		int primeira = vitoria.actuaisPontos;

		toca(vitoria.rctRetry, vitoria.guiCam);
		MundoPrincipal mundo = (MundoPrincipal) ecra();
		assertEquals(1, mundo.Nv);
		assertEquals(0, mundo.estadoEcran);
		// One more bar, which the hero never touches, costs 10 points.
		esperaCamara(mundo);
		tocaGrelha(mundo, 0, 2);
		tocaBotao(mundo, PLAY);
		assertSame(vitoria, esperaEcra(FormVitoria.class));
		assertEquals(primeira - 10, vitoria.actuaisPontos);
		assertEquals(primeira, vitoria.highPontos);
		Scores gravados = new Scores(device.activity);
		assertEquals(primeira, gravados.getHighScore(1, 1));
		assertEquals(primeira - 10, gravados.getLastScore(1, 1));
	}

	@Test
	public void replayRunsTheConstructionAgainAndForwardOpensLevelTwo() {
		FormVitoria vitoria = ganha(1);
		MundoPrincipal vencedora = vitoria.ecrPrincipal.ecranJogo;

		toca(vitoria.rctPlayAgain, vitoria.guiCam);
		MundoPrincipal replay = (MundoPrincipal) ecra();
		assertNotSame(vencedora, replay);
		assertTrue(replay.animacaoesArranqueSimulacao);
		esperaEcra(FormVitoria.class);
		assertTrue(replay.Ganhou);

		toca(vitoria.rctemFrente, vitoria.guiCam);
		MundoPrincipal seguinte = esperaEcra(MundoPrincipal.class);
		assertEquals(1, seguinte.Ep);
		assertEquals(2, seguinte.Nv);
	}

	@Test
	public void forwardFromTheLastChapterOpensItsLastLevel() {
		// Chapter 3's levels open from forward, as after 2-21: here level 3-20, then 3-21.
		abreCapitulos().ecrPrincipal.Abremundo.ChamaMundo(3, 20);
		MundoPrincipal mundo = esperaVolta(esperaNivel(3, 20));
		constroiRampa(mundo);
		tocaBotao(mundo, PLAY);
		FormVitoria vitoria = esperaEcra(FormVitoria.class);
		toca(vitoria.rctemFrente, vitoria.guiCam);
		esperaNivel(3, 21);
	}

	@Test
	public void winningLevelTwentyOneOpensChapterTwoAndForwardPlaysFilmTwo() {
		Settings.estadoNivel = 21;
		FormVitoria vitoria = ganha(21);
		assertEquals(2, Settings.estadoEpisodio);
		assertEquals(1, Settings.estadoNivel);

		toca(vitoria.rctemFrente, vitoria.guiCam);
		FormMovie filme = esperaEcra(FormMovie.class);
		assertEquals(2, filme.filme);
		toca(240, 160, filme.guiCam);
		esperaEcra(FormEscolheCapt.class);
	}
}
