/*
 * Checks the start and the main screen. The splash fills every static asset field except the story
 * music before the main screen opens, and the sound button toggles both the setting and the music.
 * The sound setting survives a restart through the saved file, and back finishes the activity.
 * Share and buy start Android activities, which are caught with Robolectric's shadow of the
 * activity and read right after one frame.
 */
package org.ixvozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;

import com.invasionsoft.games.framework.gl.Camera2D;
import com.invasionsoft.games.framework.math.Rectangle;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;

/**
 * The start (splash to main screen) and the main screen's buttons.
 */
public class MainScreenTest extends JogoTeste {

	// Taps the middle of r and draws one frame, then returns the activity the game started, if
	// any (the device's own frames would log and drop it).
	Intent tocaEApanha(Rectangle r, Camera2D camara) {
		// This is the same world-to-pixel mapping as the base class's pixel. At zoom 1, with the
		// camera centred on (240, 160) over a 480 x 320 view, world point (240, 160) maps to pixel
		// (240, 160), and y is flipped because pixels count from the top.
		float largura = camara.frustumWidth * camara.zoom;
		float altura = camara.frustumHeight * camara.zoom;
		float px = (r.lowerLeft.x + r.width / 2 - camara.position.x + largura / 2) / largura * device.view.getWidth();
		float py = (1 - (r.lowerLeft.y + r.height / 2 - camara.position.y + altura / 2) / altura) * device.view.getHeight();
		// Down and up go to the device as raw touch events, and only this single frame is drawn by
		// hand.
		device.toque(MotionEvent.ACTION_DOWN, "" + px, "" + py);
		device.toque(MotionEvent.ACTION_UP, "" + px, "" + py);
		device.activity.onDrawFrame(device.gl);
		return shadowOf(device.activity).getNextStartedActivity();
	}

	@Test
	public void splashLoadsEverythingThenOpensTheMainScreen() throws Exception {
		device.inicia();
		// Right after start the splash is showing; the main screen appears only once frames have
		// run.
		assertTrue(ecra() instanceof FormSplash);
		esperaEcra(Form_PRINCIPAL.class);

		// The story music alone is loaded later, by the film.
		for (Field campo : Assets.class.getFields())
			if (Modifier.isStatic(campo.getModifiers()) && !campo.getName().equals("MusicaHistoriaInicial"))
				assertNotNull(campo.getName(), campo.get(null));
		// After loading, the menu music plays because the first-run settings have sound on.
		assertTrue(Assets.MusicaModoEscolha.isPlaying());
	}

	@Test
	public void playOpensTheChapters() {
		Form_PRINCIPAL principal = arranca();
		toca(principal.rectPlay, principal.guiCam);
		esperaEcra(FormEscolheCapt.class);
		assertEquals(principal.ecranCapitulos, ecra());
	}

	@Test
	public void soundButtonTurnsTheMusicOffAndOn() {
		Form_PRINCIPAL principal = arranca();

		toca(principal.rectSom, principal.guiCam);
		// One tap turns sound off in the settings and stops the music at once; the second tap
		// turns both back on.
		assertFalse(Settings.soundEnabled);
		assertFalse(Assets.MusicaModoEscolha.isPlaying());

		toca(principal.rectSom, principal.guiCam);
		assertTrue(Settings.soundEnabled);
		assertTrue(Assets.MusicaModoEscolha.isPlaying());
	}

	@Test
	public void soundSettingSurvivesARestart() {
		Form_PRINCIPAL principal = arranca();
		toca(principal.rectSom, principal.guiCam);
		// Pausing writes the settings file; stop and destroy then end the activity as a real close
		// would.
		device.executa("pause");
		device.controller.stop().destroy();

		// A new process starts from the default, then the splash reads the saved file.
		Settings.soundEnabled = true;
		// The fresh start goes through the splash again, which reads the file and sets sound back
		// to off, so the music stays silent.
		arranca();
		assertFalse(Settings.soundEnabled);
		assertFalse(Assets.MusicaModoEscolha.isPlaying());
	}

	@Test
	public void shareAndBuyStartTheirActivitiesOnlyWhileLaunched() {
		Form_PRINCIPAL principal = arranca();

		Intent partilha = tocaEApanha(principal.rectPartilhar, principal.guiCam);
		// Share wraps a plain-text send in a chooser, and its text ends with the full version's
		// store page path.
		assertEquals(Intent.ACTION_CHOOSER, partilha.getAction());
		Intent enviar = partilha.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, enviar.getAction());
		assertEquals("text/plain", enviar.getType());
		assertTrue(enviar.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.example.orangeconstructionfull"));

		Intent compra = tocaEApanha(principal.rectComprar, principal.guiCam);
		assertEquals(Intent.ACTION_VIEW, compra.getAction());
		assertEquals("market://details?id=com.example.orangeconstructionfull", compra.getDataString());

		// With FULL_LANCADA false neither button starts anything, so no next started activity is
		// found.
		device.activity.FULL_LANCADA = false;
		assertNull(tocaEApanha(principal.rectPartilhar, principal.guiCam));
		assertNull(tocaEApanha(principal.rectComprar, principal.guiCam));
	}

	@Test
	public void liteBuyOpensTheMarketScreen() {
		device.inicia();
		// Lite mode is switched on before the main screen is awaited, and buy then opens the
		// market screen instead of the store.
		device.activity.VERSAO_LITE = true;
		Form_PRINCIPAL principal = esperaEcra(Form_PRINCIPAL.class);

		toca(principal.rectComprar, principal.guiCam);
		FormMarket mercado = esperaEcra(FormMarket.class);

		// Rate and buy full each open a store view intent, one for the lite version and one for
		// the full version.
		Intent avalia = tocaEApanha(mercado.rctBtRate, mercado.guiCam);
		assertEquals(Intent.ACTION_VIEW, avalia.getAction());
		assertEquals("market://details?id=com.example.orangeconstruction", avalia.getDataString());
		Intent compra = tocaEApanha(mercado.rctBtBuyFull, mercado.guiCam);
		assertEquals(Intent.ACTION_VIEW, compra.getAction());
		assertEquals("market://details?id=com.example.orangeconstructionfull", compra.getDataString());

		toca(mercado.rctBotaoVoltar, mercado.guiCam);
		assertSame(principal, ecra());
	}

	@Test
	public void backKeyFinishesTheGame() {
		arranca();
		device.executa("back");
		// Back on the main screen finishes the whole activity, not just the screen.
		assertTrue(device.activity.isFinishing());
	}
}
