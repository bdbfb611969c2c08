package com.invasionsoft.games.framework;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the touches and keys of the view on the main thread until the game asks for them.
 * Every finger gives its own down and up; coordinates are the view's pixels, origin top left.
 */
public class Input implements OnTouchListener {

	public static class TouchEvent {
		public static final int TOUCH_DOWN = 0;
		public static final int TOUCH_UP = 1;
		public static final int TOUCH_DRAGGED = 2;

		public int type;
		public int x, y;
	}

	private final List<TouchEvent> toques = new ArrayList<TouchEvent>();
	private final List<Integer> teclas = new ArrayList<Integer>();

	public Input(View view) {
		view.setOnTouchListener(this);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int accao = event.getActionMasked();
		int tipo = TouchEvent.TOUCH_DRAGGED;
		if (accao == MotionEvent.ACTION_DOWN || accao == MotionEvent.ACTION_POINTER_DOWN)
			tipo = TouchEvent.TOUCH_DOWN;
		else if (accao == MotionEvent.ACTION_UP || accao == MotionEvent.ACTION_POINTER_UP
				|| accao == MotionEvent.ACTION_CANCEL)
			tipo = TouchEvent.TOUCH_UP;
		synchronized (this) {
			for (int i = 0; i < event.getPointerCount(); i++) {
				// A down or up belongs to one finger; a move reports every finger.
				if (tipo != TouchEvent.TOUCH_DRAGGED && i != event.getActionIndex())
					continue;
				TouchEvent toque = new TouchEvent();
				toque.type = tipo;
				toque.x = (int) event.getX(i);
				toque.y = (int) event.getY(i);
				toques.add(toque);
			}
		}
		return true;
	}

	public synchronized void teclaPremida(int keyCode) {
		teclas.add(keyCode);
	}

	public synchronized List<TouchEvent> getTouchEvents() {
		List<TouchEvent> eventos = new ArrayList<TouchEvent>(toques);
		toques.clear();
		return eventos;
	}

	public synchronized List<Integer> getKeyEvents() {
		List<Integer> eventos = new ArrayList<Integer>(teclas);
		teclas.clear();
		return eventos;
	}
}
