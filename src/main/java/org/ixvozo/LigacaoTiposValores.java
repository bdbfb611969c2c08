/*
 * Groups everything needed for one object type code in a single record: its texture and region, up
 * to five animations, pixel width and height, and physics settings. The physics settings are
 * density, friction, restitution, whether the motor is on, motor speed and torque. The constructor
 * sets every field and overrides the field defaults, and no method here changes them afterwards.
 */
package org.ixvozo;

import com.invasionsoft.games.framework.gl.Animation;
import com.invasionsoft.games.framework.gl.Texture;
import com.invasionsoft.games.framework.gl.TextureRegion;

class LigacaoTiposValores{
	
	Animation animNormal = null;
	Animation animTipo1 = null;	
	Animation animTipo2 = null;	
	Animation animTipo3 = null;	
	Animation animTipo4 = null;
	
	TextureRegion RegiaoTextura;
	Texture textur;
	
	int tamanhoW;
	int tamanhoH;
	
	// Nome objecto (tipo)
	int objecto;
	
	// Propriedades
	//Densidade
	float densidade = 1f;
	//Fricsao
	float fricsao = 0.5f;
	//Restituicao
	float restituicao = 0.01f;
	//Motor Ligado
	boolean motorLigado = false;
	//Velocidade Motor
	float velocidade = 0f;
	//Torquer motor
	float torque = 0f;
	
	/**
	 * Takes all sixteen values in one call. Passing null for an animation leaves that slot null,
	 * the same as the field's starting value.
	 */
	public LigacaoTiposValores(int _objecto, Texture _textur, TextureRegion _RegiaoTextura, Animation _animNormal, Animation _animTipo1, Animation _animTipo2, Animation _animTipo3, Animation _animTipo4, int _tamanhoW, int _tamanhoH, float _densidade, float _fricsao, float _restituicao, boolean _motorLigado, float _velocidade, float _torque){
		
		this.objecto = _objecto;
		this.RegiaoTextura = _RegiaoTextura;
		this.textur = _textur;
		this.tamanhoW = _tamanhoW;
		this.tamanhoH = _tamanhoH;
		this.densidade = _densidade;
		this.fricsao = _fricsao;
		this.restituicao = _restituicao;
		this.motorLigado = _motorLigado;
		this.velocidade = _velocidade;
		this.torque = _torque;
		this.animNormal = _animNormal;
		this.animTipo1 = _animTipo1;
		this.animTipo2 = _animTipo2;
		this.animTipo3 = _animTipo3;
		this.animTipo4 = _animTipo4;
	}
};
