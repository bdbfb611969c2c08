/*
 * Shows a closing screen on a dark background with a back button and, depending on
 * glGame.FULL_LANCADA, either an upgrade panel with a buy button or a final text with two
 * decorative images. update turns touch-up points into camera coordinates and hit-tests them
 * against the same rectangles that present draws, so what is touchable matches what is shown. All
 * positions are built once in the constructor from a 16-by-16 grid of the screen size. The back
 * button returns to the level screen held by the main screen.
 */
package org.ixvozo;

import android.content.Intent;
import android.net.Uri;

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

public class FormFinal1Cap extends GLScreen{

	 /**
	  * Last touch-up point in world coordinates, truncated to int and overwritten on each touch-up
	  * event.
	  */
	 int devi_X, devi_Y;
	
	 int posicao=0;

	
	 /**
	  * One grid cell, the screen width and height each divided by 16; every rectangle below is a
	  * multiple of these, so the layout scales with the screen.
	  */
	 float W_Sobre16=0,H_Sobre16=0; 
	
	
	Camera2D guiCam;
	SpriteBatcher batcher;
	Vector7 touchPoint;
	Rectangle rctPainelBase, rcttxtFinal, rctBotaoVoltar,rctpretoUp,rctlilasUp,rctTxtBuyFull,rctBtBuyFull;
	
	
	Form_PRINCIPAL ecrPrincipal;
	
	
	
	
	public FormFinal1Cap(Game game, Form_PRINCIPAL ecr) {
		super(game);
		
		// The camera spans the full screen size in world units, so touchToWorld gives points on
		// the same scale as the rectangles.
		guiCam = new Camera2D(glGraphics, glGame.sys_screen_W, glGame.sys_screen_H);
		batcher = new SpriteBatcher(glGraphics, 100);

		touchPoint = new Vector7();
		
		 W_Sobre16=glGame.sys_screen_W/16.0F;       //largura dividida pela grelha
		 H_Sobre16=glGame.sys_screen_H/16.0F;       //altura dividida pela grelha
		
		 rctPainelBase= new Rectangle(W_Sobre16*-0.2F, H_Sobre16*3.5F, W_Sobre16*16.0F, H_Sobre16*13.0F);	
		 rcttxtFinal= new Rectangle(W_Sobre16*0.5F, H_Sobre16*4.0F, W_Sobre16*14.5F, H_Sobre16*9.0F);	
		 // With an 800x480 screen a cell is 50x30, so the back button spans x 225 to 575 and y 15
		 // to 105.
		 rctBotaoVoltar=new Rectangle(W_Sobre16*4.5F, H_Sobre16*0.5F, W_Sobre16*7.0F, H_Sobre16*3.0F);
		 // Negative offsets, and for the second rectangle a right edge at 16.5 cells, let these
		 // decorative images run past the screen edges.
		 rctpretoUp = new Rectangle(W_Sobre16*-0.5F, H_Sobre16*-0.5F, W_Sobre16*4.0F, H_Sobre16*6.0F);
		 rctlilasUp = new Rectangle(W_Sobre16*13.5F, H_Sobre16*-1F, W_Sobre16*3.0F, H_Sobre16*5.0F);
		 rctTxtBuyFull = new Rectangle(W_Sobre16*0.25F, H_Sobre16*6.8F, W_Sobre16*15.5F, H_Sobre16*9.0F);	
		 rctBtBuyFull= new Rectangle(W_Sobre16*1.0F, H_Sobre16*3.6F, W_Sobre16*14.0F, H_Sobre16*3.0F);	

			ecrPrincipal = ecr;
	}
	
	

	public void update(float deltaTime) {
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();

		
		int len = touchEvents.size();
		// The first event that hits a button ends update with return, so later events in the same
		// list are not handled this frame.
		for(int i = 0; i < len; i++) {

			Input.TouchEvent event = touchEvents.get(i);
			// Only touch-up events are acted on, and the point is converted to camera coordinates
			// before any hit test.
			if(event.type == Input.TouchEvent.TOUCH_UP) {
				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);
				devi_X=(int) touchPoint.x;
				devi_Y=(int) touchPoint.y;
				
				if(OverlapTester.pointInRectangle(rctBotaoVoltar,touchPoint)){
					Assets.playSound(Assets.SomBotaoClique, Auxi.volumeGeral);
	
					voltarAtras();
					return;
				}
				
				// The buy button can only be touched while FULL_LANCADA is set, which is also the
				// only case in which present draws it.
				if(glGame.FULL_LANCADA){
					if(OverlapTester.pointInRectangle(rctBtBuyFull,touchPoint)){
						Assets.playSound(Assets.SomBotaoClique, Auxi.volumeGeral);
		    			final Intent marketIntent = new Intent(Intent.ACTION_VIEW)
									    			.setData(Uri.parse("market://details?id=com.example.orangeconstructionfull"));
						
								    			glGame.startActivity(marketIntent);
		
						return;
					}
				}
			}
		}
		
	}
	
	
	/**
	 * Draws base stretched over rct and centred on it; an icon is added only when porondeEstaIcon
	 * is 0, and texto is never drawn. With a height of 90 and a cell width of 50, the icon is
	 * 90-40 = 50 units square, centred 36 units right of the left edge. Must run between
	 * beginBatch and endBatch of the atlas holding both regions.
	 */
	public void PintaBotao(Rectangle rct, TextureRegion base, TextureRegion icon, String texto, int porondeEstaIcon){
		if(base!=null){	
			
			batcher.drawSprite(rct.lowerLeft.x+(rct.width/2), rct.lowerLeft.y+(rct.height/2), rct.width,rct.height, 0, base);
		}
		if(icon!=null){
			if(porondeEstaIcon==0){
	
				batcher.drawSprite(rct.lowerLeft.x+rct.height/2.5F, rct.lowerLeft.y+rct.height/2, rct.height-0.8F*W_Sobre16, rct.height-0.8F*W_Sobre16, 0, icon);
			}
		}
	}
	
	@Override
	public void present(float deltaTime) {
		
		GL10 gl = glGraphics.getGL();
		
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		guiCam.setViewportAndMatrices();
		
		gl.glEnable( GL10.GL_TEXTURE_2D );
		
		
		batcher.beginBatch(Assets.fundos_escuros);
		
		// The background is drawn before blending is enabled, so it is written opaquely over the
		// cleared buffer.
		batcher.drawSprite(glGame.sys_screen_W/2, glGame.sys_screen_H/2, glGame.sys_screen_W, glGame.sys_screen_H, Assets.FundoEscuroAzulEscuro);
		
		
		batcher.endBatch();
		
		// Alpha blending is used for everything after the background and is switched off at the
		// end of present, so the next frame's background also draws unblended.
		gl.glEnable( GL10.GL_BLEND );
		gl.glBlendFunc( GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA );

		
		
		
		// Each batch binds one texture atlas, so regions from different atlases need separate
		// begin and end pairs.
		batcher.beginBatch(Assets.items_varios);

					// A null icon and -1 as the icon position, so only the base region is drawn.
					PintaBotao(rctBotaoVoltar,Assets.EcrVoltar, null, "", -1);
					
		batcher.endBatch();
		
		
		// Takes the same branch as update's buy-button test, so the shown content matches the
		// touchable one.
		if(glGame.FULL_LANCADA){
						
			batcher.beginBatch(Assets.capitulos);

		
			// Each sprite is centred on its rectangle by adding half the width and height to the
			// lower-left corner.
			batcher.drawSprite(rctTxtBuyFull.lowerLeft.x+(rctTxtBuyFull.width/2), rctTxtBuyFull.lowerLeft.y+(rctTxtBuyFull.height/2), rctTxtBuyFull.width,rctTxtBuyFull.height, 0,Assets.textToUpgrade);
			
			
			batcher.drawSprite(rctpretoUp.lowerLeft.x+(rctpretoUp.width/2), rctpretoUp.lowerLeft.y+(rctpretoUp.height/2), rctpretoUp.width,rctpretoUp.height, 0,Assets.pretoUp);
			
			batcher.drawSprite(rctlilasUp.lowerLeft.x+(rctlilasUp.width/2), rctlilasUp.lowerLeft.y+(rctlilasUp.height/2), rctlilasUp.width,rctlilasUp.height, 0,Assets.lilasUp);
		
			
			batcher.drawSprite(rctBtBuyFull.lowerLeft.x+(rctBtBuyFull.width/2), rctBtBuyFull.lowerLeft.y+(rctBtBuyFull.height/2), rctBtBuyFull.width,rctBtBuyFull.height, 0,Assets.BtUpgradeFull);
			batcher.endBatch();
		}else{
			
			batcher.beginBatch(Assets.capitulos);
			
				batcher.drawSprite(rcttxtFinal.lowerLeft.x+(rcttxtFinal.width/2), rcttxtFinal.lowerLeft.y+(rcttxtFinal.height/2), rcttxtFinal.width, rcttxtFinal.height, 0, Assets.texto_final);
				
				
				// In this branch the two decorative images get rotation arguments 10 and 350,
				// instead of the 0 used in the upgrade branch.
				batcher.drawSprite(rctpretoUp.lowerLeft.x+(rctpretoUp.width/2), rctpretoUp.lowerLeft.y+(rctpretoUp.height/2), rctpretoUp.width,rctpretoUp.height, 10,Assets.pretoUp);
				
				batcher.drawSprite(rctlilasUp.lowerLeft.x+(rctlilasUp.width/2), rctlilasUp.lowerLeft.y+(rctlilasUp.height/2), rctlilasUp.width,rctlilasUp.height, 350,Assets.lilasUp);
				
				
			batcher.endBatch();
		}
		
		gl.glDisable(GL10.GL_BLEND);
	
		
     }

	
	public void pause() {
		// Persists settings through the game's file IO whenever this screen is paused.
		Settings.save(game.getFileIO());
	}
	
	public void resume() {
		
		// AdsShow(false) and AdsCima run on resume only in the lite build.
		if(glGame.VERSAO_LITE){
	    	glGame.AdsShow(false);
	    	glGame.AdsCima();
		}
		    
	}

	
	public void dispose() {

	}
	
	public void voltarAtras() {
		 // Goes back to the level screen of the main screen that was passed to the constructor.
		 glGame.setScreen(ecrPrincipal.ecranNiveis);
		
	}
	
	public void executaResultado(int resultado){}

}
