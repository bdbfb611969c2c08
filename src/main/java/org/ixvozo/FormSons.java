/*
 * Draws a sound settings screen with a music row and an effects row. Each row has a panel, an off
 * and an on button, a slider track and an indicator, and the screen also has a title panel, a
 * sound toggle button and a back button. Every rectangle is laid out in sixteenths of the screen.
 * update reacts to lifted touches on the back and toggle buttons, present draws everything in two
 * batches, and pause saves the settings.
 */
package org.ixvozo;

import com.invasionsoft.games.framework.Game;
import com.invasionsoft.games.framework.Input;
import com.invasionsoft.games.framework.gl.Camera2D;
import com.invasionsoft.games.framework.gl.SpriteBatcher;
import com.invasionsoft.games.framework.gl.TextureRegion;
import com.invasionsoft.games.framework.impl.GLScreen;
import com.invasionsoft.games.framework.math.OverlapTester;
import com.invasionsoft.games.framework.math.Rectangle;
import com.invasionsoft.games.framework.math.Vector7;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class FormSons extends GLScreen  {
	

	int devi_X;
	int devi_Y;
	int posicao=0;

	/**
	 * Sixteenths of the screen width and height, the unit of every rectangle below.
	 */
	float W_Sobre16=0;
	float H_Sobre16=0;
	
	Camera2D guiCam;
	SpriteBatcher batcher;
	Vector7 touchPoint=new Vector7();
	
	Rectangle rctPaineltopoMenu;	
	Rectangle rctPainelMusica;
	Rectangle rctPainelFx;
		
	/**
	 * The on and off buttons use H_Sobre16 for both sides so they stay square, 2.5
	 * height-sixteenths each. On an 800x480 screen that is 75x75, with the on button at x = 697.5.
	 */
	Rectangle rctbotao_Musica_On;
	Rectangle rctbotao_Musica_Off;
	Rectangle rctbotao_Fx_On;
	Rectangle rctbotao_Fx_Off;
	
	/**
	 * Slider tracks span 8 width-sixteenths from x = 5.9, between the off button at x = 4.1 and
	 * the on button at x = 13.95.
	 */
	Rectangle rctslied_Music;
	Rectangle rctslied_Fx;
	
	/**
	 * Indicators are fixed at x = 8 width-sixteenths and sit 0.2 height-sixteenths above their
	 * track's bottom.
	 */
	Rectangle rctindicador_Music;
	Rectangle rctindicador_Fx;
	            
	Rectangle rctBotaoVoltar;
	
	Rectangle rctBotaoLigaDesligaSom;
	
	Form_PRINCIPAL ecrPrincipal;
	
	public FormSons(Game game,Form_PRINCIPAL ecr) {
		super(game);
		this.guiCam=new Camera2D(glGraphics, glGame.sys_screen_W, glGame.sys_screen_H);
		this.batcher=new SpriteBatcher(glGraphics, 100);
		W_Sobre16=(glGame.sys_screen_W/16f);
		H_Sobre16=(glGame.sys_screen_H/16f);
	
		rctPaineltopoMenu=new Rectangle(W_Sobre16*5f,H_Sobre16*12.5f,W_Sobre16*6.0f,H_Sobre16*3.5f);		
		rctPainelMusica=new Rectangle(W_Sobre16*0.2f,H_Sobre16*8f,W_Sobre16*15.6f,H_Sobre16*3.5f);
		rctPainelFx=new Rectangle(W_Sobre16*0.2f,H_Sobre16*4f,W_Sobre16*15.6f,H_Sobre16*3.5f);
			
		// The music row sits at y = 8.5 and the effects row at y = 4.5, each half a sixteenth
		// above its panel's bottom (8 and 4).
		rctbotao_Musica_On=new Rectangle(W_Sobre16*13.95f,H_Sobre16*8.5f,H_Sobre16*2.5f,H_Sobre16*2.5f);
		rctbotao_Musica_Off=new Rectangle(W_Sobre16*4.1f,H_Sobre16*8.5f,H_Sobre16*2.5f,H_Sobre16*2.5f);
		rctbotao_Fx_On=new Rectangle(W_Sobre16*13.95f,H_Sobre16*4.5f,H_Sobre16*2.5f,H_Sobre16*2.5f);
		rctbotao_Fx_Off=new Rectangle(W_Sobre16*4.1f,H_Sobre16*4.5f,H_Sobre16*2.5f,H_Sobre16*2.5f);
		
		rctslied_Music=new Rectangle(W_Sobre16*5.9f,H_Sobre16*8.5f,W_Sobre16*8f,H_Sobre16*2.5f);
		rctslied_Fx=new Rectangle(W_Sobre16*5.9f,H_Sobre16*4.5f,W_Sobre16*8f,H_Sobre16*2.5f);
		
		rctindicador_Music=new Rectangle(W_Sobre16*8f,H_Sobre16*8.7f,H_Sobre16*2f,H_Sobre16*2f);
		rctindicador_Fx=new Rectangle(W_Sobre16*8f,H_Sobre16*4.7f,H_Sobre16*2f,H_Sobre16*2f);
			
		
		
		rctBotaoVoltar=new Rectangle(W_Sobre16*5f,H_Sobre16*0.5f,W_Sobre16*6.0f,H_Sobre16*3.0f);
		
		// Toggle button at the lower right, square, sized by the height.
		rctBotaoLigaDesligaSom=new Rectangle(W_Sobre16*14f,H_Sobre16*0.6f,H_Sobre16*2.5f,H_Sobre16*2.5f);
		
		this.ecrPrincipal=ecr;
	}

	
	@Override
	public void update(float deltaTime) {
		List<Input.TouchEvent> touchEvents=game.getInput().getTouchEvents();
		// Key events are fetched but not used here.
		game.getInput().getKeyEvents();
		
		int len = touchEvents.size();
		Input.TouchEvent event;
		for(int i=0;i<len;i++)
		{
			event=touchEvents.get(i);
			//toque terminado
			if(event.type == Input.TouchEvent.TOUCH_UP)
			{
				touchPoint.set(event.x,event.y);
				guiCam.touchToWorld(touchPoint);
				devi_X=(int) touchPoint.x;
				devi_Y=(int) touchPoint.y;
								
				// The back button is tested first and returns at once.
				if(OverlapTester.pointInRectangle(rctBotaoVoltar, touchPoint)){ voltarAtras(); return;}				
				
				// A hit on the toggle button returns, which ends the handling of the rest of this
				// frame's events.
				if(OverlapTester.pointInRectangle(rctBotaoLigaDesligaSom, touchPoint))
				{
					
						return;
					}			
			}
		}
	}
	
	/**
	 * The base fills rct. An icon is drawn only when alinhamento is 0, centred height/2.5 from the
	 * left edge and shrunk by 0.8 width-sixteenths. Every call on this screen passes a null icon
	 * and -1, so only bases are drawn.
	 */
	public void PintaBotao(Rectangle rct,TextureRegion base,TextureRegion icon,String texto,int alinhamento)
	{
		if(base !=null)this.batcher.drawSprite(rct.lowerLeft.x+(rct.width/2), rct.lowerLeft.y+(rct.height/2),rct.width,rct.height,0, base);
		if(icon !=null && alinhamento==0)this.batcher.drawSprite(rct.lowerLeft.x+(rct.height/2.5f), rct.lowerLeft.y+(rct.height/2),rct.height-(W_Sobre16*0.8f),rct.height-(W_Sobre16*0.8f), 0, icon);		
	}
	
	
	@Override
	public void present(float deltaTime) {
		GL10 gl= this.glGraphics.getGL();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		// The camera viewport and matrices are set before batching so world units map to the
		// screen.
		this.guiCam.setViewportAndMatrices();
				
		gl.glEnable(GL10.GL_TEXTURE_2D);
		
		//Fundo
		this.batcher.beginBatch(Assets.fundos_claros);		
		// Background drawn over the whole screen before blending is enabled.
		this.batcher.drawSprite(glGame.sys_screen_W/2, glGame.sys_screen_H/2,glGame.sys_screen_W,glGame.sys_screen_H,Assets.FundoClaroAzulEscuro);	
		this.batcher.endBatch();
				
		//transparencia
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
		// All controls share the itensEcrans texture, so they go in one batch.
		this.batcher.beginBatch(Assets.itensEcrans);
		PintaBotao(rctPaineltopoMenu,Assets.Base_Verde,null,"",-1);
		PintaBotao(rctPainelMusica,Assets.BaseParaSlieds,null,"",-1);
		PintaBotao(rctPainelFx,Assets.BaseParaSlieds,null,"",-1);		
		PintaBotao(rctbotao_Musica_On,Assets.botao_SomOn,null,"",-1);
		PintaBotao(rctbotao_Musica_Off,Assets.botao_SomOff,null,"",-1);
		PintaBotao(rctbotao_Fx_On,Assets.botao_SomOn,null,"",-1);
		PintaBotao(rctbotao_Fx_Off,Assets.botao_SomOff,null,"",-1);
		PintaBotao(rctslied_Music,Assets.Slied,null,"",-1);		
		PintaBotao(rctslied_Fx,Assets.Slied,null,"",-1);
		PintaBotao(rctindicador_Music,Assets.SliedIndicador,null,"",-1);		
		PintaBotao(rctindicador_Fx,Assets.SliedIndicador,null,"",-1);
		// The toggle button is always drawn with the "on" image.
		PintaBotao(rctBotaoLigaDesligaSom,Assets.botao_SomOn,null,"",-1);
		this.batcher.endBatch();

		
		this.batcher.beginBatch(Assets.items_varios);		
		PintaBotao(rctBotaoVoltar,Assets.EcrVoltar,null,"",-1);
		
		String s="Sounds";
		// The title is drawn in the items_varios batch, with the camera zoom as the last argument.
		Assets.font.drawText(this.batcher, s,rctPaineltopoMenu.lowerLeft.x+30f,rctPaineltopoMenu.lowerLeft.y+30f,35,20f,5f,this.guiCam.zoom);
		this.batcher.endBatch();

		// Blending is switched off after the last blended batch.
		gl.glDisable(GL10.GL_BLEND);
		
		
	}

	@Override
	public void pause() {
		// Settings are saved through the game's file IO on pause.
		Settings.save(game.getFileIO());		
	}

	@Override
	public void resume() {
		
	}

	@Override
	public void dispose() {
		
	}

	@Override
	public void voltarAtras() {		
		// Back leads to the main form itself.
		glGame.setScreen(this.ecrPrincipal); 
	}

	@Override
	public void executaResultado(int resultado) {
		
	}		

}
