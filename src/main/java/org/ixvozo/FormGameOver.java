/*
 * Presents a game-over screen on a light background: a splash image, a pulsing retry button,
 * buttons for the levels and for replay, and a green bar labelled TRY AGAIN. The constructor
 * registers the instance as ecrPrincipal.ecranGameOver and lays out rectangles on a 16-by-16 grid
 * of the screen. update hit-tests touch-up points against those rectangles; retry and replay
 * switch to ecrPrincipal.ecranJogo and start play on it, each first logging a tracker event
 * labelled with Auxi.NmCpNv of that screen's Ep and Nv. present draws the frame and then advances
 * the retry button's pulse timer.
 */
package org.ixvozo;

import com.invasionsoft.games.framework.Game;
import com.invasionsoft.games.framework.Input;
import com.invasionsoft.games.framework.gl.Camera2D;
import com.invasionsoft.games.framework.gl.SpriteBatcher;
import com.invasionsoft.games.framework.impl.GLScreen;
import com.invasionsoft.games.framework.math.OverlapTester;
import com.invasionsoft.games.framework.math.Rectangle;
import com.invasionsoft.games.framework.math.Vector7;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class FormGameOver extends GLScreen{

	 int devi_X, devi_Y;
	
	 int posicao=0;

	
	 float W_Sobre16=0,H_Sobre16=0; 
	
	 /**
	  * Pulse phase of the retry button: while true the button is drawn 3 units larger in width and
	  * height; animacaobotoes flips it.
	  */
	 boolean estAnim=false;
	
	Camera2D guiCam;
	SpriteBatcher batcher;
	Vector7 touchPoint;
	Rectangle rctSplash, rctRetry, rctNv, rctPlay,rctTryAgain;
	
	
	Form_PRINCIPAL ecrPrincipal;
	
	
	

	public FormGameOver(Game game, Form_PRINCIPAL ecr) {
		super(game);
		guiCam = new Camera2D(glGraphics, glGame.sys_screen_W, glGame.sys_screen_H);
		batcher = new SpriteBatcher(glGraphics, 100);

		touchPoint = new Vector7();
		
		 W_Sobre16=glGame.sys_screen_W/16.0F;       //largura dividida pela grelha
		 H_Sobre16=glGame.sys_screen_H/16.0F;       //altura dividida pela grelha
		
		 rctSplash= new Rectangle(W_Sobre16*0.5F, H_Sobre16*1.0F, W_Sobre16*10.5F, H_Sobre16*11.5F);	

		 // With an 800x480 screen (cells 50x30) retry spans x 555 to 780 and y 153 to 372, and the
		 // level and replay buttons sit side by side below it, each 107.5 wide.
		 rctRetry=new Rectangle(W_Sobre16*11.1F, H_Sobre16*5.1F, W_Sobre16*4.5F, H_Sobre16*7.3F);
		 
		 rctNv=new Rectangle(W_Sobre16*11.1F, H_Sobre16*1.0F, W_Sobre16*2.15F, H_Sobre16*3.9F);
		 rctPlay=new Rectangle(W_Sobre16*13.35F, H_Sobre16*1.0F, W_Sobre16*2.15F, H_Sobre16*3.9F);
		 
		 rctTryAgain=new Rectangle(W_Sobre16*1.5F, H_Sobre16*12F, W_Sobre16*8.2F, H_Sobre16*3F);
		 
		
			ecrPrincipal = ecr;
			// Registers this instance with the main screen, where it can then be reached as
			// ecranGameOver.
			ecrPrincipal.ecranGameOver=this;
			
			// The pulse timer starts counting from construction time.
			tmpIni=System.currentTimeMillis();

	}
	
	long tmpIni;
	
	// alterna o estado da animacao do botao a cada 850 ms
	public void animacaobotoes(){
		
		// The phase flips only once more than 850 ms have passed, and the timer then restarts from
		// now; since this runs only from present, the pulse stops while no frames are drawn, and a
		// single frame after a long gap flips it just once.
		if((System.currentTimeMillis()-tmpIni) > 850){
			estAnim=!estAnim;
			
			tmpIni=System.currentTimeMillis();
		}
	}
	

	public void update(float deltaTime) {
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();

		
		
		
		int len = touchEvents.size();
		for(int i = 0; i < len; i++) {

			Input.TouchEvent event = touchEvents.get(i);
			if(event.type == Input.TouchEvent.TOUCH_UP) {
				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);
				devi_X=(int) touchPoint.x;
				devi_Y=(int) touchPoint.y;
				
				// A touch on the splash image ends update with no action, which also drops any
				// later events in this frame's list.
				if(OverlapTester.pointInRectangle(rctSplash,touchPoint)){
	
					
					return;
				}
				
				if(OverlapTester.pointInRectangle(rctRetry,touchPoint)){
					
					Assets.playSound(Assets.SomBotaoClique, Auxi.volumeGeral);
					// The retry is logged before the screen switch, with the game screen's current
					// Ep and Nv as the label.
					glGame.tracker.trackEvent("/form_GameOver", "Retry", Auxi.NmCpNv(ecrPrincipal.ecranJogo.Ep, ecrPrincipal.ecranJogo.Nv), 0);
										
					glGame.MudaParaScreen(ecrPrincipal.ecranJogo);
					
					// The attempt start time is reset after the switch and before play starts, so
					// the new attempt is timed from the tap.
					ecrPrincipal.ecranJogo.inicioTentativa=System.currentTimeMillis();
					
					ecrPrincipal.ecranJogo.OnClick_BTN_PLAY();
					
					return;
				}
				if(OverlapTester.pointInRectangle(rctNv,touchPoint)){
					
					// No click sound here, because voltarAtras plays it itself.
					glGame.tracker.trackEvent("/form_GameOver", "VoltaParaNv", Auxi.NmCpNv(ecrPrincipal.ecranJogo.Ep, ecrPrincipal.ecranJogo.Nv), 0);
					
				
					voltarAtras();
					
					return;
				}
				if(OverlapTester.pointInRectangle(rctPlay,touchPoint)){
					

					Assets.playSound(Assets.SomBotaoClique, Auxi.volumeGeral);
					glGame.tracker.trackEvent("/form_GameOver", "PlayBack", Auxi.NmCpNv(ecrPrincipal.ecranJogo.Ep, ecrPrincipal.ecranJogo.Nv), 0);
										
					// Replay mode is set before the switch and the play calls, so all of them run
					// with it on.
					ecrPrincipal.ecranJogo.ModoReplay=true;
					
					glGame.MudaParaScreen(ecrPrincipal.ecranJogo);
					
					ecrPrincipal.ecranJogo.OnClick_BTN_PLAY();
					
					ecrPrincipal.ecranJogo.OnClick_BTN_PLAY();
					
					return;
				}

			}
		}
		
	}

	@Override
	public void present(float deltaTime) {
		
		GL10 gl = glGraphics.getGL();
		
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		guiCam.setViewportAndMatrices();
		
		gl.glEnable( GL10.GL_TEXTURE_2D );
		
		
		batcher.beginBatch(Assets.fundos_claros);
		
		batcher.drawSprite(glGame.sys_screen_W/2, glGame.sys_screen_H/2, glGame.sys_screen_W, glGame.sys_screen_H, Assets.FundoClaroAzulClaro);
		
		batcher.endBatch();
		
		gl.glEnable( GL10.GL_BLEND );
		gl.glBlendFunc( GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA );

		
		
		
		
		batcher.beginBatch(Assets.itensEcrans);

			
			batcher.drawSprite(rctSplash.lowerLeft.x+(rctSplash.width/2), rctSplash.lowerLeft.y+(rctSplash.height/2), rctSplash.width, rctSplash.height, 0, Assets.Splash_GameOver);
			
			// Width and height gain 3 units while estAnim is true; the centre stays fixed, so the
			// button grows evenly on every side.
			batcher.drawSprite(rctRetry.lowerLeft.x+(rctRetry.width/2), rctRetry.lowerLeft.y+(rctRetry.height/2), rctRetry.width+((estAnim?1*3:0)), rctRetry.height+((estAnim?1*3:0)), 0, Assets.Bt_Retry);
			
			batcher.drawSprite(rctNv.lowerLeft.x+(rctNv.width/2), rctNv.lowerLeft.y+(rctNv.height/2), rctNv.width, rctNv.height, 0, Assets.Bt_GotoNv);
			batcher.drawSprite(rctPlay.lowerLeft.x+(rctPlay.width/2), rctPlay.lowerLeft.y+(rctPlay.height/2), rctPlay.width, rctPlay.height, 0, Assets.Bt_PlayAgain);
			
			
			// The green bar is drawn in this batch and its label in the later items_varios batch,
			// so the text lands on top.
			batcher.drawSprite(rctTryAgain.lowerLeft.x+(rctTryAgain.width/2), rctTryAgain.lowerLeft.y+(rctTryAgain.height/2), rctTryAgain.width, rctTryAgain.height, 0, Assets.Base_Verde);
			
		batcher.endBatch();
		
		batcher.beginBatch(Assets.items_varios);
		// The text starts a sixth of the way across the bar and just above its middle; with the
		// bar at x 75, y 360, 410 by 90, that is about x 143, y 407.
		Assets.font.drawText(batcher, "TRY AGAIN", rctTryAgain.lowerLeft.x+(rctTryAgain.width/6), rctTryAgain.lowerLeft.y+(rctTryAgain.height/1.9F), 42, 20F, 1.0F, 1.0F);
    	batcher.endBatch();
		
		
		
		gl.glDisable(GL10.GL_BLEND);
		
		// Runs after drawing, so a phase change shows from the next frame on.
		animacaobotoes();
		}

	
	public void pause() {
		// Persists settings through the game's file IO when this screen is paused.
		Settings.save(game.getFileIO());
	}
	
	public void resume() {
		
		
		// Music is switched off each time this screen resumes.
		Auxi.MudaMusica(Auxi.MUSICA_OFF);
		    
	}

	public void dispose() {
		

	}
	
	public void voltarAtras() {
		
		Assets.playSound(Assets.SomBotaoClique, Auxi.volumeGeral);
		// Switches to the level screen through MudaParaScreen, after the click sound.
		glGame.MudaParaScreen(ecrPrincipal.ecranNiveis);
		
	}
	
	public void executaResultado(int resultado){}

}
