package org.ixvozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.invasionsoft.games.framework.Game;
import com.invasionsoft.games.framework.Input;
import com.invasionsoft.games.framework.gl.Camera2D;
import com.invasionsoft.games.framework.gl.SpriteBatcher;
import com.invasionsoft.games.framework.impl.GLScreen;
import com.invasionsoft.games.framework.math.Vector7;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;

/**
 * The framework's rules, seen through the running game and small recording screens.
 */
public class FrameworkTest extends JogoTeste {
	final List<String> chamadas = new ArrayList<String>();

	// Records the calls the game makes; taps ending on it are turned into world points.
	class Gravador extends GLScreen {
		final String nome;
		final Camera2D camara;
		final List<String> toques = new ArrayList<String>();
		int frames;

		Gravador(Game game, String nome) {
			super(game);
			this.nome = nome;
			camara = new Camera2D(glGraphics, 480, 320);
		}

		@Override
		public void update(float deltaTime) {
			frames++;
			for (Input.TouchEvent toque : game.getInput().getTouchEvents()) {
				Vector7 ponto = new Vector7(toque.x, toque.y);
				camara.touchToWorld(ponto);
				toques.add((toque.type == Input.TouchEvent.TOUCH_UP ? "up " : "down ") + ponto.x + " " + ponto.y);
			}
		}

		@Override
		public void present(float deltaTime) {
		}

		@Override
		public void pause() {
			chamadas.add(nome + ".pause");
		}

		@Override
		public void resume() {
			chamadas.add(nome + ".resume");
		}

		@Override
		public void dispose() {
			chamadas.add(nome + ".dispose");
		}

		@Override
		public void voltarAtras() {
			chamadas.add(nome + ".voltarAtras");
		}

		@Override
		public void executaResultado(int resultado) {
			chamadas.add(nome + ".executaResultado " + resultado);
		}
	}

	Gravador mostraGravador(String nome) {
		Gravador gravador = new Gravador(device.activity, nome);
		device.activity.setScreen(gravador);
		return gravador;
	}

	@Test
	public void tapReachesTheScreenAsWorldPoint() {
		device.inicia();
		Gravador a = mostraGravador("a");

		// The view is 480 x 320 pixels, as the camera's frustum.
		device.executa("tap 120 80");
		assertEquals(List.of("down 120.0 240.0", "up 120.0 240.0"), a.toques);

		// At zoom 2 the camera, still centred on (240, 160), shows 960 x 640 world units.
		a.toques.clear();
		a.camara.zoom = 2;
		device.executa("tap 120 80");
		assertEquals(List.of("down 0.0 320.0", "up 0.0 320.0"), a.toques);
	}

	@Test
	public void screenSwitchesPauseAndResumeTheRightScreens() {
		device.inicia();
		Gravador a = mostraGravador("a");
		Gravador b = new Gravador(device.activity, "b");

		chamadas.clear();
		device.activity.setScreen(b);
		assertEquals(List.of("a.pause", "b.resume", "a.dispose"), chamadas);

		// MudaParaScreen keeps the screen left for a return: it is not disposed.
		chamadas.clear();
		device.activity.MudaParaScreen(a);
		assertEquals(List.of("b.pause", "a.resume"), chamadas);

		// Frames now go to a alone.
		int framesB = b.frames;
		device.espera(100);
		assertTrue(a.frames > 0);
		assertEquals(framesB, b.frames);
	}

	@Test
	public void dialogAnswerAndBackKeyReachTheScreen() {
		device.inicia();
		Gravador a = mostraGravador("a");
		chamadas.clear();

		device.activity.mensagem("Clear?", "Remove all?", "Yes", "No", "", device.activity, a);
		device.executa("answer 1");
		// The answer comes in a later frame.
		long fim = System.currentTimeMillis() + 2000;
		while (chamadas.isEmpty() && System.currentTimeMillis() < fim)
			device.espera(16);
		assertEquals(List.of("a.executaResultado 1"), chamadas);

		device.executa("back");
		assertEquals(List.of("a.executaResultado 1", "a.voltarAtras"), chamadas);
	}

	// A GL10 that hands calls on to the device's stand-in and records texture ids and draws.
	static class GlGravador {
		final Set<Integer> idsNovos = new HashSet<Integer>();
		final List<Integer> idsLigados = new ArrayList<Integer>();
		final List<Integer> desenhos = new ArrayList<Integer>();
		final GL10 gl;

		GlGravador(GL10 base) {
			gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
					(proxy, metodo, args) -> {
						Object resposta = metodo.invoke(base, args);
						if (metodo.getName().equals("glGenTextures"))
							idsNovos.add(((int[]) args[1])[(Integer) args[2]]);
						if (metodo.getName().equals("glBindTexture") && (Integer) args[1] != 0)
							idsLigados.add((Integer) args[1]);
						if (metodo.getName().equals("glDrawElements"))
							desenhos.add((Integer) args[1]);
						return resposta;
					});
		}
	}

	@Test
	public void newSurfaceAfterResumeReloadsTheTextures() {
		arranca();
		device.executa("pause");
		device.controller.resume();

		// The new context: every texture the main screen draws with must be uploaded to it.
		GlGravador novo = new GlGravador(device.gl);
		device.activity.onSurfaceCreated(novo.gl, null);
		assertFalse(novo.idsNovos.isEmpty());
		novo.idsLigados.clear();
		device.activity.onDrawFrame(novo.gl);
		assertFalse(novo.idsLigados.isEmpty());
		assertTrue(novo.idsLigados + " not all in " + novo.idsNovos, novo.idsNovos.containsAll(novo.idsLigados));
	}

	@Test
	public void spriteBatcherDrawsMoreSpritesThanItsSize() {
		device.inicia();
		GlGravador gravador = new GlGravador(device.gl);
		device.activity.onSurfaceCreated(gravador.gl, null);

		SpriteBatcher batcher = new SpriteBatcher(device.activity.getGLGraphics(), 2);
		batcher.beginBatch(AssetsSplash.TextSplash);
		for (int i = 0; i < 5; i++)
			batcher.drawSprite(10 * i, 10, 10, 10, AssetsSplash.ImagemSplash);
		batcher.endBatch();
		// Two full batches of 2 sprites (12 indices each), then the last one.
		assertEquals(List.of(12, 12, 6), gravador.desenhos);
	}
}
