package org.ixvozo;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.invasionsoft.games.framework.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the device, and the game's start: it starts ActivityPrincipal under Robolectric,
 * gives its renderer a surface and a frame about every 16 ms with the GL10 stand-in, and plays
 * the script in the system property device.script (commands split by ';': wait MS, tap X Y,
 * drag X1 Y1 X2 Y2, pinch X Y FROM TO, back, answer N, pause, resume). It prints "screen NAME"
 * when the screen changes, "intent ACTION DATA-OR-TYPE" for each activity started and
 * "dialog TITLE" when a dialog shows. Tests drive the game through it too.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class Device {
	public ActivityController<ActivityPrincipal> controller;
	public ActivityPrincipal activity;
	public GLSurfaceView view;
	public final GL10 gl = GL10StandIn.novo();
	Screen ultimoEcra;
	AlertDialog ultimoDialogo;

	@Test
	public void corre() {
		String script = System.getProperty("device.script", "");
		inicia();
		executa(script.trim().isEmpty() ? "wait 5000" : script);
	}

	// The host tells Robolectric about media, starts the activity and gives it its surface.
	public void inicia() {
		ShadowMediaPlayer.setMediaInfoProvider((DataSource ds) -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		controller = Robolectric.buildActivity(ActivityPrincipal.class).setup();
		activity = controller.get();
		view = (GLSurfaceView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		superficie();
	}

	void superficie() {
		activity.onSurfaceCreated(gl, null);
		activity.onSurfaceChanged(gl, view.getWidth(), view.getHeight());
		relata();
	}

	public void executa(String script) {
		for (String comando : script.split(";")) {
			String[] p = comando.trim().split("\\s+");
			switch (p[0]) {
			case "wait":
				espera(Integer.parseInt(p[1]));
				break;
			case "tap":
				toque(MotionEvent.ACTION_DOWN, p[1], p[2]);
				espera(50);
				toque(MotionEvent.ACTION_UP, p[1], p[2]);
				espera(50);
				break;
			case "drag":
				toque(MotionEvent.ACTION_DOWN, p[1], p[2]);
				espera(50);
				for (int i = 1; i <= 10; i++) {
					float x = Float.parseFloat(p[1]) + (Float.parseFloat(p[3]) - Float.parseFloat(p[1])) * i / 10;
					float y = Float.parseFloat(p[2]) + (Float.parseFloat(p[4]) - Float.parseFloat(p[2])) * i / 10;
					toque(MotionEvent.ACTION_MOVE, "" + x, "" + y);
					espera(20);
				}
				toque(MotionEvent.ACTION_UP, p[3], p[4]);
				espera(50);
				break;
			case "pinch":
				// Two fingers on a horizontal line centred on (X, Y), FROM pixels apart, moved in
				// steps until they are TO pixels apart, then lifted.
				float de = Float.parseFloat(p[3]), ate = Float.parseFloat(p[4]);
				dedos(MotionEvent.ACTION_DOWN, 1, p, de);
				espera(50);
				dedos(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 2, p, de);
				espera(50);
				for (int i = 1; i <= 10; i++) {
					dedos(MotionEvent.ACTION_MOVE, 2, p, de + (ate - de) * i / 10);
					espera(20);
				}
				dedos(MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 2, p, ate);
				dedos(MotionEvent.ACTION_UP, 1, p, ate);
				espera(50);
				break;
			case "back":
				activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
				activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
				espera(50);
				break;
			case "answer":
				int botao = Integer.parseInt(p[1]);
				ShadowAlertDialog.getLatestAlertDialog().getButton(botao == 0 ? DialogInterface.BUTTON_POSITIVE
						: botao == 1 ? DialogInterface.BUTTON_NEGATIVE : DialogInterface.BUTTON_NEUTRAL).performClick();
				espera(50);
				break;
			case "pause":
				controller.pause();
				relata();
				break;
			case "resume":
				controller.resume();
				superficie();
				break;
			case "":
				break;
			default:
				throw new IllegalArgumentException("Unknown command: " + comando);
			}
		}
	}

	void toque(int accao, String x, String y) {
		long agora = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(agora, agora, accao, Float.parseFloat(x), Float.parseFloat(y), 0));
	}

	// A touch of the first n fingers of a pinch centred on (p[1], p[2]), the two distancia apart.
	void dedos(int accao, int n, String[] p, float distancia) {
		MotionEvent.PointerProperties[] dedos = new MotionEvent.PointerProperties[n];
		MotionEvent.PointerCoords[] pontos = new MotionEvent.PointerCoords[n];
		for (int i = 0; i < n; i++) {
			dedos[i] = new MotionEvent.PointerProperties();
			dedos[i].id = i;
			dedos[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			pontos[i] = new MotionEvent.PointerCoords();
			pontos[i].x = Float.parseFloat(p[1]) + (i == 0 ? -distancia : distancia) / 2;
			pontos[i].y = Float.parseFloat(p[2]);
		}
		long agora = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(agora, agora, accao, n, dedos, pontos, 0, 0, 1, 1, 0, 0,
				InputDevice.SOURCE_TOUCHSCREEN, 0));
	}

	// Frames about every 16 ms of real time, for ms milliseconds.
	public void espera(long ms) {
		long fim = System.currentTimeMillis() + ms;
		do {
			activity.onDrawFrame(gl);
			relata();
			try {
				Thread.sleep(16);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		} while (System.currentTimeMillis() < fim);
	}

	void relata() {
		shadowOf(Looper.getMainLooper()).idle();
		if (activity.getCurrentScreen() != ultimoEcra) {
			ultimoEcra = activity.getCurrentScreen();
			System.out.println("screen " + (ultimoEcra == null ? "none" : ultimoEcra.getClass().getSimpleName()));
		}
		Intent intent;
		while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
			System.out.println("intent " + intent.getAction() + " "
					+ (intent.getDataString() != null ? intent.getDataString() : intent.getType()));
		}
		AlertDialog dialogo = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		if (dialogo != null && dialogo != ultimoDialogo && dialogo.isShowing()) {
			ultimoDialogo = dialogo;
			System.out.println("dialog " + shadowOf(dialogo).getTitle());
		}
	}
}
