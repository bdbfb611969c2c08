/*
 * Plays a short scripted movie: one texture region drawn in a panel that is held still, then
 * panned left one pixel per timed step, then held again before control passes to the next screen.
 * The constructor and Atualiza pick the panel, texture, timings and music from filme. Update
 * advances three countdowns and skips ahead on any tap. Present draws the region offset by difX,
 * and voltarAtras stops the story music and chooses the next screen from filme.
 */
package org.ixvozo;

import com.invasionsoft.games.framework.Game;
import com.invasionsoft.games.framework.Input;
import com.invasionsoft.games.framework.gl.Camera2D;
import com.invasionsoft.games.framework.gl.SpriteBatcher;
import com.invasionsoft.games.framework.gl.Texture;
import com.invasionsoft.games.framework.gl.TextureRegion;
import com.invasionsoft.games.framework.impl.GLScreen;
import com.invasionsoft.games.framework.math.Rectangle;
import com.invasionsoft.games.framework.math.Vector7;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class FormMovie extends GLScreen{
	Camera2D guiCam = new Camera2D(glGraphics, glGame.sys_screen_W, glGame.sys_screen_H);
	SpriteBatcher batcher = new SpriteBatcher(glGraphics, 100);
	Vector7 touchPoint = new Vector7();
	Form_PRINCIPAL ecrPrincipal;
	
	int posicao=0;
	float W_Sobre16=0, H_Sobre16=0;
	long tmpIni = System.currentTimeMillis();
	
	Rectangle rctPainel;
	Texture txt;
	TextureRegion txtReg;
	/**
	 * Countdowns in milliseconds: duracaoIni is the still hold before panning, duracao the panning
	 * time and duracofim the hold after it; pxIntrv is the shift per step and tmpIntervalo the
	 * minimum time per step.
	 */
	int duracao,  duracaoIni, duracofim, pxIntrv, tmpIntervalo;//milisegundos
	int difX=0;
	int devi_X, devi_Y;
	int filme;
	
	public FormMovie(Game game, Form_PRINCIPAL ecr, int movie) {
		super(game);
		W_Sobre16 = glGame.sys_screen_W/16.0f;
		H_Sobre16 = glGame.sys_screen_H/16.0f;
		
		filme = movie;
		
		// Atualiza reads W_Sobre16, H_Sobre16 and filme, so it must run after they are set.
		Atualiza();
		
		ecrPrincipal = ecr;
	}
	
	public void Atualiza(){
		if(filme==1){
			// The panel is 32 sixteenths wide, twice the screen width, and starts one sixteenth in
			// from the left.
			rctPainel = new Rectangle(W_Sobre16*1.0f, H_Sobre16*1.0f,
									  W_Sobre16*32.0f, H_Sobre16*14.0f);
			duracaoIni=1000; duracofim=3000; duracao=8400; pxIntrv=1; tmpIntervalo=16;
			
			txt = Assets.movies; txtReg = Assets.inicioCap1; 	
			
			Assets.MusicaModoEscolha.pause();
			
			if (Settings.soundEnabled) {
				if(Assets.MusicaHistoriaInicial != null){
					if( Assets.MusicaHistoriaInicial.isPlaying()) {
						// Returning here keeps the music already playing, but it also skips the
						// reset of difX and tmpIni at the end of this method.
						return; //já está em curso
					} else {
						Assets.MusicaHistoriaInicial.dispose();
						Assets.MusicaHistoriaInicial = null;
					}
				}
				Assets.MusicaHistoriaInicial = game.getAudio().newMusic("musica_historia_inicio.mp3");
				Assets.MusicaHistoriaInicial.setLooping(false);
				Assets.MusicaHistoriaInicial.setVolume(1);
				Assets.MusicaHistoriaInicial.play();
			}			
		}else
		if(filme==2){
			rctPainel = new Rectangle(W_Sobre16*1.0f, H_Sobre16*1.0f,
					  W_Sobre16*20.0f, H_Sobre16*14.0f);
			duracaoIni=1000; duracofim=2000; duracao=2500; pxIntrv=1; tmpIntervalo=15;
			txt = Assets.movies; txtReg = Assets.fimCap1; 	
			
			if (Settings.soundEnabled) {Assets.MusicaModoEscolha.stop(); Assets.MusicaModoEscolha.play();}			
		}
		difX=0; tmpIni = System.currentTimeMillis();
	}
	
	@Override
	public void update(float deltaTime) {
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();
		int len = touchEvents.size();	
		for (int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);
            // Any touch-up event, anywhere on screen, skips the movie.
            if(event.type == Input.TouchEvent.TOUCH_UP){
            	touchPoint.set(event.x, event.y);
            	guiCam.touchToWorld(touchPoint);
            	devi_X=(int)touchPoint.x;
            	devi_Y=(int)touchPoint.y;
            	Assets.playSound(Assets.SomBotaoClique, Auxi.volumeGeral);
            	voltarAtras();
            	return;
            }
		}
		//atualiza o filme se já for a altura
		if(System.currentTimeMillis()-tmpIni>tmpIntervalo){
			if(duracaoIni<=0 && duracao>0){
				difX+=pxIntrv; duracao-=tmpIntervalo;
			}
			duracaoIni-=tmpIntervalo;
			if(duracao<=0 &&duracaoIni<=0) duracofim-=tmpIntervalo;
			tmpIni = System.currentTimeMillis();
			
			//verifica se o filme acabou. 
			if(duracofim<=0) voltarAtras();
		}
	}
	
	@Override
	public void present(float deltaTime) {
		GL10 gl = glGraphics.getGL();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		guiCam.setViewportAndMatrices();
		gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA,GL10.GL_ONE_MINUS_SRC_ALPHA);		
        
        batcher.beginBatch(txt);
        
        // Subtracting difX moves the sprite centre left, panning the picture.
        batcher.drawSprite(rctPainel.lowerLeft.x + rctPainel.width/2 - difX, 
        				   rctPainel.lowerLeft.y + rctPainel.height/2, 
        				   rctPainel.width, 
        				   rctPainel.height, 
        				   0,
        				   txtReg);
        
        batcher.endBatch();
		gl.glDisable(GL10.GL_BLEND);		
	}

	@Override
	public void pause() {Settings.save(game.getFileIO());}

	@Override
	public void resume() {}

	@Override
	public void dispose() {}

	@Override
	public void voltarAtras() {
		if(Assets.MusicaHistoriaInicial != null){
			if( Assets.MusicaHistoriaInicial.isPlaying()) Assets.MusicaHistoriaInicial.stop();
		}
		// Movie 1 goes on through ChamaMundo(1, 1) and movie 2 returns to the chapter screen; any
		// other value leaves the screen unchanged.
		if(filme==1) ecrPrincipal.Abremundo.ChamaMundo(1, 1);
		else if(filme==2) glGame.setScreen(ecrPrincipal.ecranCapitulos);
	}

	@Override
	public void executaResultado(int resultado) {
	}

}
