/*
 * The activity that drives the loop. onCreate builds the view, graphics, files, audio and input.
 * On the GL thread, onSurfaceCreated starts the first screen, and onDrawFrame passes each frame's
 * elapsed seconds to update and then present. Lifecycle and back-key calls reach the screen under
 * the activity's lock, which the frame also holds, so they never run in the middle of update or
 * present. A dialog result is stored under that lock and delivered at the start of the next frame.
 */
package com.invasionsoft.games.framework.impl;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.opengl.GLSurfaceView;
import android.opengl.GLSurfaceView.Renderer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.invasionsoft.games.framework.Audio;
import com.invasionsoft.games.framework.FileIO;
import com.invasionsoft.games.framework.Game;
import com.invasionsoft.games.framework.Input;
import com.invasionsoft.games.framework.Screen;
import com.invasionsoft.games.framework.gl.Texture;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The activity that runs the game: it is the GL view's renderer, and each frame it updates and
 * presents the current screen. Calls from the main thread take the same lock as the frame, so
 * the main thread never waits for the GL thread to answer.
 */
public abstract class GLGame extends Activity implements Game, Renderer {
	/**
	 * These hold the display's size in pixels at creation, not the view's size, which GLGraphics
	 * reports.
	 */
	public int sys_screen_W;
	public int sys_screen_H;
	public boolean VERSAO_LITE = false;
	public boolean FULL_LANCADA = true;
	public AnalyticsTracker tracker;
	public AdBanner anuncio;

	GLSurfaceView glView;
	GLGraphics glGraphics;
	Audio audio;
	Input input;
	FileIO fileIO;
	Screen screen;
	ProgressDialog loading;
	final List<Texture> texturas = new ArrayList<Texture>();
	Screen ecranResultado;
	/**
	 * Stays at -1 until a dialog button is pressed. After that it is 0, 1 or 2 for positive,
	 * negative or neutral.
	 */
	int resultado = -1;
	long startTime = System.nanoTime();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		DisplayMetrics ecra = getResources().getDisplayMetrics();
		sys_screen_W = ecra.widthPixels;
		sys_screen_H = ecra.heightPixels;
		glView = new GLSurfaceView(this);
		glView.setRenderer(this);
		setContentView(glView);
		glGraphics = new GLGraphics(glView);
		fileIO = new FileIO(this);
		audio = new Audio(getAssets());
		input = new Input(glView);
		tracker = new AnalyticsTracker();
		anuncio = new AdBanner();
	}

	// The first surface starts the game; a later one is a new context that needs the textures again.
	@Override
	public synchronized void onSurfaceCreated(GL10 gl, EGLConfig config) {
		// Set first, so anything built or reloaded below reaches this context through GLGraphics.
		glGraphics.gl = gl;
		if (screen == null) {
			screen = getStartScreen();
			screen.resume();
		} else {
			for (Texture textura : texturas)
				textura.reload();
		}
		// Reset so the time spent loading or reloading textures isn't counted in the first frame's
		// delta.
		startTime = System.nanoTime();
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
	}

	@Override
	public synchronized void onDrawFrame(GL10 gl) {
		if (screen == null)
			return;
		// Taken and cleared under the lock before the call, so each stored result is delivered
		// once.
		if (ecranResultado != null) {
			Screen destino = ecranResultado;
			ecranResultado = null;
			destino.executaResultado(resultado);
		}
		// Seconds since the last frame; for example, 16,666,667 ns gives about 0.0167.
		float deltaTime = (System.nanoTime() - startTime) / 1000000000.0f;
		startTime = System.nanoTime();
		screen.update(deltaTime);
		screen.present(deltaTime);
	}

	@Override
	public void onPause() {
		synchronized (this) {
			if (screen != null)
				screen.pause();
		}
		glView.onPause();
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		glView.onResume();
		synchronized (this) {
			if (screen != null)
				screen.resume();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		input.teclaPremida(keyCode);
		// Every key is queued through Input. Only back is handled here and reported as consumed,
		// so the activity's default back action, which closes it, doesn't run.
		if (keyCode != KeyEvent.KEYCODE_BACK)
			return super.onKeyDown(keyCode, event);
		synchronized (this) {
			if (screen != null)
				screen.voltarAtras();
		}
		return true;
	}

	public GLGraphics getGLGraphics() {
		return glGraphics;
	}

	public void registaTextura(Texture textura) {
		texturas.add(textura);
	}

	@Override
	public Input getInput() {
		return input;
	}

	@Override
	public FileIO getFileIO() {
		return fileIO;
	}

	@Override
	public Audio getAudio() {
		return audio;
	}

	@Override
	public void setScreen(Screen screen) {
		Screen antigo = this.screen;
		MudaParaScreen(screen);
		antigo.dispose();
	}

	// The same switch as setScreen, but the screen left is not disposed, for the caller to
	// return to.
	public void MudaParaScreen(Screen screen) {
		// This needs a running screen, because the old one is paused before the new one resumes.
		if (screen == null)
			throw new IllegalArgumentException("Screen must not be null");
		Screen antigo = this.screen;
		this.screen = screen;
		antigo.pause();
		screen.resume();
	}

	@Override
	public Screen getCurrentScreen() {
		return screen;
	}

	public void AdsShow(boolean mostrar) {
		anuncio.mostra(mostrar);
	}

	public void AdsCima() {
		anuncio.coloca(true);
	}

	public void AdsBaixo() {
		anuncio.coloca(false);
	}

	public void LoadingAbrir() {
		// A progress dialog has to be made on the main thread, and this may be called from the GL
		// thread, so the work is posted. The null check stops a second call from opening another
		// dialog.
		runOnUiThread(new Runnable() {
			public void run() {
				if (loading == null)
					loading = ProgressDialog.show(GLGame.this, "", "Loading...", true);
			}
		});
	}

	public void LoadingFechar() {
		runOnUiThread(new Runnable() {
			public void run() {
				if (loading != null)
					loading.dismiss();
				// Cleared even when nothing was open, so the next LoadingAbrir opens a fresh
				// dialog.
				loading = null;
			}
		});
	}

	// Shows a dialog with the buttons that have text; the index of the one pressed (0 for
	// botao1) reaches ecran.executaResultado in the next frame.
	public void mensagem(final String titulo, final String texto, final String botao1, final String botao2,
			final String botao3, final GLGame glGame, final Screen ecran) {
		runOnUiThread(new Runnable() {
			public void run() {
				DialogInterface.OnClickListener escolha = new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// This runs on the main thread. Taking the lock that onDrawFrame holds
						// lets the frame see resultado and ecranResultado change together.
						synchronized (glGame) {
							glGame.resultado = which == DialogInterface.BUTTON_POSITIVE ? 0
									: which == DialogInterface.BUTTON_NEGATIVE ? 1 : 2;
							glGame.ecranResultado = ecran;
						}
					}
				};
				AlertDialog.Builder dialogo = new AlertDialog.Builder(glGame).setTitle(titulo).setMessage(texto);
				// A button with an empty label is left out. For example, ("OK", "", "") shows one
				// button, and pressing it gives 0.
				if (botao1.length() > 0)
					dialogo.setPositiveButton(botao1, escolha);
				if (botao2.length() > 0)
					dialogo.setNegativeButton(botao2, escolha);
				if (botao3.length() > 0)
					dialogo.setNeutralButton(botao3, escolha);
				dialogo.show();
			}
		});
	}
}
