/*
 * Holds one camera move request: a target position and zoom, a duration and braking time in
 * milliseconds, and a start time, plus an array of frames with a cursor for stepping through them.
 */
package org.ixvozo;

    class TarefaCamera {
    	
    	float new_x;
    	float new_y;
    	float new_zoom;
    	int Miliseg_duracao;
    	int Miliseg_travao;
    	long inicio_de_operacao;
    	
    	frames [] lstFrames; //variável com as frames calculadas, para percorrer as frames
		int posicaoFrames;	//indica onde está na lista
		int totalFrames;	//indica o nro de frames, para não se perder na lista
    	
    	/**
    	 * lstFrames is not allocated here, and posicaoFrames and totalFrames keep their default
    	 * value of 0.
    	 */
    	public TarefaCamera(float new_x, float new_y, float new_zoom, int miliseg_duracao,
				int miliseg_travao, long inicio_de_operacao) {
			super();
			this.new_x = new_x;
			this.new_y = new_y;
			this.new_zoom = new_zoom;
			this.Miliseg_duracao = miliseg_duracao;
			Miliseg_travao = miliseg_travao;
			this.inicio_de_operacao = inicio_de_operacao;
		}
		
		public float getNew_x() {
			return new_x;
		}
		/**
		 * Takes an int, so only whole-number positions can be set through it; setNew_y and
		 * setInicio_de_operacao also take int.
		 */
		public void setNew_x(int new_x) {
			this.new_x = new_x;
		}
		public float getNew_y() {
			return new_y;
		}
		public void setNew_y(int new_y) {
			this.new_y = new_y;
		}
		public float getNew_zoom() {
			return new_zoom;
		}
		public void setNew_zoom(float new_zoom) {
			this.new_zoom = new_zoom;
		}
		public int getMiliseg_duracao() {
			return Miliseg_duracao;
		}
		public void setMiliseg_duracao(int miliseg_duracao) {
			this.Miliseg_duracao = miliseg_duracao;
		}
		public int getMiliseg_travao() {
			return Miliseg_travao;
		}
		public void setMiliseg_travao(int miliseg_travao) {
			Miliseg_travao = miliseg_travao;
		}
		public long getInicio_de_operacao() {
			return inicio_de_operacao;
		}
		public void setInicio_de_operacao(int inicio_de_operacao) {
			this.inicio_de_operacao = inicio_de_operacao;
		}

    }
