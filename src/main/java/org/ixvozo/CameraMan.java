package org.ixvozo;

import com.invasionsoft.games.framework.gl.Camera2D;

import java.util.ArrayList;

/**
 * Moves the camera through queued tasks, one after another. Each task goes from where the camera
 * stands when it starts to its centre and zoom in Miliseg_duracao ms (0 jumps); the last
 * Miliseg_travao ms of it slow down to a stop.
 */
class CameraMan {
	Camera2D camara;
	MundoPrincipal MPr;
	ArrayList<TarefaCamera> tarefas = new ArrayList<TarefaCamera>();
	boolean executando = false;	// true while a task is queued or running
	int tamanho = 0;	// tasks queued, the running one included

	// where the running task started from
	private float inicio_x, inicio_y, inicio_zoom;

	public CameraMan(Camera2D camara) {
		this.camara = camara;
	}

	public void criaTarefa(float x, float y, float zoom, int duracao, int travao) {
		tarefas.add(new TarefaCamera(x, y, zoom, duracao, travao, 0));
		tamanho = tarefas.size();
		executando = true;
	}

	public void limpaTarefas() {
		tarefas.clear();
		tamanho = 0;
		executando = false;
	}

	/**
	 * Once a frame: moves the camera to where the running task stands now.
	 */
	public void ExecutaTarefas() {
		if (tarefas.size() == 0) {
			tamanho = 0;
			executando = false;
			return;
		}
		TarefaCamera trf = tarefas.get(0);
		long agora = System.currentTimeMillis();
		if (trf.inicio_de_operacao == 0) {
			trf.inicio_de_operacao = agora;
			inicio_x = camara.position.x;
			inicio_y = camara.position.y;
			inicio_zoom = camara.zoom;
		}

		float f = 1;
		long passou = agora - trf.inicio_de_operacao;
		if (trf.Miliseg_duracao > 0 && passou < trf.Miliseg_duracao) {
			f = fraccao(passou, trf.Miliseg_duracao, trf.Miliseg_travao);
		}
		camara.position.set(inicio_x + (trf.new_x - inicio_x) * f, inicio_y + (trf.new_y - inicio_y) * f);
		camara.zoom = inicio_zoom + (trf.new_zoom - inicio_zoom) * f;

		if (f >= 1) {
			tarefas.remove(0);
		}
		tamanho = tarefas.size();
		executando = tamanho > 0;
	}

	/**
	 * Part of the way done after t of d ms: steady speed, then slowing evenly to a stop over the
	 * last b ms.
	 */
	private float fraccao(long t, int d, int b) {
		if (b > d) b = d;
		if (b < 0) b = 0;
		float v = 1f / (d - b / 2f);
		if (t <= d - b) return v * t;
		float s = t - (d - b);
		return Math.min(1f, v * (d - b) + v * (s - s * s / (2f * b)));
	}
}
