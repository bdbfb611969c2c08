package org.ixvozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.invasionsoft.games.framework.Screen;
import com.invasionsoft.games.framework.gl.Camera2D;
import com.invasionsoft.games.framework.math.Rectangle;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Plays the game through the device stand-in: starts it as the host does and taps what a
 * player sees.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public abstract class JogoTeste {
	final Device device = new Device();

	// The settings are static: every test starts from a first run's.
	@Before
	public void primeiraVez() {
		Settings.soundEnabled = true;
		Settings.estadoEpisodio = 1;
		Settings.estadoNivel = 1;
	}

	Form_PRINCIPAL arranca() {
		device.inicia();
		return esperaEcra(Form_PRINCIPAL.class);
	}

	// Play: the chapter screen.
	FormEscolheCapt abreCapitulos() {
		Form_PRINCIPAL principal = arranca();
		toca(principal.rectPlay, principal.guiCam);
		return esperaEcra(FormEscolheCapt.class);
	}

	// Play, then chapter 1: the level screen of chapter 1.
	EscolhaNiveis abreNiveis() {
		FormEscolheCapt capitulos = abreCapitulos();
		toca(capitulos.ListaBtsCap.get(0).rect, capitulos.guiCam);
		return esperaEcra(EscolhaNiveis.class);
	}

	// A tap on level nivel's button of the level screen.
	void tocaNivel(EscolhaNiveis niveis, int nivel) {
		toca(niveis.ListaBtsNv.get(nivel - 1).rect, niveis.guiCam);
	}

	// Waits for the screen of level capitulo-nivel.
	MundoPrincipal esperaNivel(int capitulo, int nivel) {
		MundoPrincipal mundo = esperaEcra(MundoPrincipal.class);
		assertEquals(capitulo, mundo.Ep);
		assertEquals(nivel, mundo.Nv);
		return mundo;
	}

	Screen ecra() {
		return device.activity.getCurrentScreen();
	}

	<T> T esperaEcra(Class<T> tipo) {
		long fim = System.currentTimeMillis() + 20000;
		while (!tipo.isInstance(ecra())) {
			assertTrue("waiting for " + tipo.getSimpleName() + ", showing " + ecra().getClass().getSimpleName(),
					System.currentTimeMillis() < fim);
			device.espera(16);
		}
		return tipo.cast(ecra());
	}

	// A tap on the middle of a rectangle of the world that the camera shows.
	void toca(Rectangle r, Camera2D camara) {
		toca(r.lowerLeft.x + r.width / 2, r.lowerLeft.y + r.height / 2, camara);
	}

	void toca(float x, float y, Camera2D camara) {
		float[] p = pixel(x, y, camara);
		device.executa("tap " + p[0] + " " + p[1]);
	}

	// The view's pixel {x, y} where the camera shows world point (x, y).
	float[] pixel(float x, float y, Camera2D camara) {
		float largura = camara.frustumWidth * camara.zoom;
		float altura = camara.frustumHeight * camara.zoom;
		return new float[] { (x - camara.position.x + largura / 2) / largura * device.view.getWidth(),
				(1 - (y - camara.position.y + altura / 2) / altura) * device.view.getHeight() };
	}
}
