package org.ixvozo;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJoint;
import com.invasionsoft.games.framework.gl.Animation;
import com.invasionsoft.games.framework.gl.Texture;
import com.invasionsoft.games.framework.gl.TextureRegion;

    	/**
    	 * A game element: its Box2D body, drawing data, grid cell and state flags.
    	 */
    	class listaObjs{
    		
    		Body corpo;
    		int tipoObjecto;	//1 já é para os 3 corpos correspondentes a um motor, com um circulo simples, rectangulo, e depois um circulo, rectangulo, circulo para motor
    		int numeroObjecto;
    		boolean apagado;
    		boolean desactivadoPorPersonagem;
    		public long cntgMrHyde;
    		RevoluteJoint jointDoMotor;
    		Vector2 posicaoInicial;
    		float anguloInicial;
    		Texture textur;
    		TextureRegion RegiaoTextura;
    		/**
    		 * Neither this nor RegiaoTexturaFrontal is set by setListaObjs. They stay null until
    		 * assigned elsewhere.
    		 */
    		TextureRegion RegiaoTexturaDesactivado;
    		TextureRegion RegiaoTexturaFrontal;
    		int tipoFrontal;
    		float ValorW;
    		float ValorH;
    		listaObjs suporteDeMotores;
    		int poziGrelhaX; //é uma grelha que balizará, há-de ser calculada na altura de importar mapa, para cálculo mais rápido de colisões, e para impedir objectos sobrepostos
    		int poziGrelhaY;
    		Animation animacaoExecutar;	//aqui vai-se discriminar a qual animação corresponde o contador AnimacaoTime
    		Animation animNormal;
    		Animation animTipo1;	//em principio só serão necessárias 3 animações, uma de atropelamento, outro chamuscado, e o outro simplesmente encolhido 
    		Animation animTipo2;
    		Animation animTipo3;
    		Animation animTipo4;

    		boolean contado;	//flag para indicar que fez o contador das quantidades de elementos "diferentes"
    		float AnimacaoTime;	//controla a posição; na verdade, funciona não como um "tempo" mas sim como nro máximo de frames da animação correspondente, caso mude de animação coloca a zero e delega o incremento todo para este contador
    		boolean modoMrHyde = false;
    		boolean tocado;
    		/**
    		 * modoMrHyde, contagemMrHyde, contado, tocado and cntgMrHyde are set only at
    		 * construction. setListaObjs leaves them as they were.
    		 */
    		int contagemMrHyde = 5;
    		boolean tocadoPorHyde = false;
    		
	   	/**
	   	 * Goes through setListaObjs so new and reused entries start the same way.
	   	 */
	   	public listaObjs(Body _corpo, int _tipoObjecto, int _numeroObjecto, boolean _apagado, 
	   			Texture _textur, TextureRegion _RegiaoTextura, Animation animacaoExecutar, float _ValorW, float _ValorH, int _poziGrelhaX, int _poziGrelhaY) {
			super();
			
			setListaObjs(_corpo, _tipoObjecto, _numeroObjecto, _apagado, _textur, _RegiaoTextura, animacaoExecutar, _ValorW, _ValorH, _poziGrelhaX, _poziGrelhaY);
			
		}


    	/**
    	 * Reinitialises an entry for reuse. It restarts AnimacaoTime at 0 and clears
    	 * desactivadoPorPersonagem and tocadoPorHyde, but jointDoMotor, suporteDeMotores and the
    	 * animTipo fields keep their old values.
    	 */
    	public void setListaObjs(Body _corpo, int _tipoObjecto, int _numeroObjecto, boolean _apagado, 
	   			Texture _textur, TextureRegion _RegiaoTextura, Animation animacaoExecutar, float _ValorW, float _ValorH, int _poziGrelhaX, int _poziGrelhaY) {
    		
	   		this.corpo = _corpo;
    		this.tipoObjecto = _tipoObjecto;
    		this.numeroObjecto = _numeroObjecto;
    		this.apagado = _apagado;
    		this.RegiaoTextura = _RegiaoTextura;
    		this.textur = _textur;
    		this.ValorW = _ValorW;
    		this.ValorH = _ValorH;
    		this.poziGrelhaX = _poziGrelhaX;
    		this.poziGrelhaY = _poziGrelhaY;
    		this.animacaoExecutar = animacaoExecutar;	
    		this.AnimacaoTime = 0;	
    		this.desactivadoPorPersonagem = false;
    		this.tocadoPorHyde = false;
			
		}
    			
    		
    		
    		
    		
    		
       }
