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

public class FormMarket extends GLScreen{

	 int devi_X, devi_Y;
	
	 int posicao=0;

	
	 /**
	  * Grid cell size: the screen width and height each divided by 16.
	  */
	 float W_Sobre16=0,H_Sobre16=0; 
	
	
	Camera2D guiCam;
	SpriteBatcher batcher;
	Vector7 touchPoint;
	Rectangle rctPainelBase, rctBotaoVoltar,rctBtRate,rctBtBuyFull;
	
	
	Form_PRINCIPAL ecrPrincipal;
	
	
	
	
	public FormMarket(Game game, Form_PRINCIPAL ecr) {
		super(game);
		guiCam = new Camera2D(glGraphics, glGame.sys_screen_W, glGame.sys_screen_H);
		batcher = new SpriteBatcher(glGraphics, 100);

		touchPoint = new Vector7();
		
		 W_Sobre16=glGame.sys_screen_W/16.0F;       //largura dividida pela grelha
		 H_Sobre16=glGame.sys_screen_H/16.0F;       //altura dividida pela grelha
		
		 rctPainelBase= new Rectangle(W_Sobre16*0.2F, H_Sobre16*3.5F, W_Sobre16*16.0F, H_Sobre16*12.0F);	
		 rctBotaoVoltar=new Rectangle(W_Sobre16*4.5F, H_Sobre16*0.5F, W_Sobre16*7.0F, H_Sobre16*3.0F);
		
		 // present draws no sprite of its own for these two rectangles; they are only tested in
		 // update and lie within the area the panel covers. With an 800x480 screen the rate area
		 // spans x 50 to 750 and y 345 to 465.
		 rctBtRate= new Rectangle(W_Sobre16*1.0F, H_Sobre16*11.5F, W_Sobre16*14.0F, H_Sobre16*4.0F);	
		 rctBtBuyFull= new Rectangle(W_Sobre16*0.5F, H_Sobre16*3.5F, W_Sobre16*14.5F, H_Sobre16*7.3F);	
		 
		
			ecrPrincipal = ecr;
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
				
				// Back is tested first and returns at once, ending the handling of this frame's
				// remaining events.
				if(OverlapTester.pointInRectangle(rctBotaoVoltar,touchPoint)){
					Assets.playSound(Assets.SomBotaoClique, Auxi.volumeGeral);
	
					voltarAtras();
					return;
				}
				
				if(glGame.FULL_LANCADA){
					
					if(OverlapTester.pointInRectangle(rctBtRate,touchPoint)){
						Assets.playSound(Assets.SomBotaoClique, Auxi.volumeGeral);
		    			final Intent marketIntent = new Intent(Intent.ACTION_VIEW)
									    			.setData(Uri.parse("market://details?id=com.example.orangeconstruction"));
						
								    			glGame.startActivity(marketIntent);
		
						return;
					}
					
					
					
					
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
	 * is 0, sized rct.height minus 0.8 cells and centred height/2.5 from the left edge. texto is
	 * never drawn.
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
		
		// Blending is on for the whole frame here, because no opaque background is drawn first and
		// only the clear colour lies beneath.
		gl.glEnable( GL10.GL_BLEND );
		gl.glBlendFunc( GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA );

		
		
						
		batcher.beginBatch(Assets.items_varios);
		
					PintaBotao(rctBotaoVoltar,Assets.EcrVoltar, null, "", -1);
					
		batcher.endBatch();
		
		
		// The panel needs the texto atlas, so it gets its own batch; items_varios is then bound
		// again and the back button drawn a second time, after the panel, so it stays on top.
		if(glGame.FULL_LANCADA){
						
			batcher.beginBatch(Assets.texto);

					
			batcher.drawSprite(rctPainelBase.lowerLeft.x+(rctPainelBase.width/2), rctPainelBase.lowerLeft.y+(rctPainelBase.height/2), rctPainelBase.width, rctPainelBase.height, 0, Assets.ecrEcrPartilhar);
				
						
			batcher.endBatch();
			batcher.beginBatch(Assets.items_varios);
			
			batcher.drawSprite(rctBotaoVoltar.lowerLeft.x+(rctBotaoVoltar.width/2), rctBotaoVoltar.lowerLeft.y+(rctBotaoVoltar.height/2), rctBotaoVoltar.width, rctBotaoVoltar.height, 0, Assets.EcrVoltar);
			
			
			
			batcher.endBatch();
		}
		gl.glDisable(GL10.GL_BLEND);
	
		
     }

	
	public void pause() {
		// Saves settings through the game's file IO when this screen is paused.
		Settings.save(game.getFileIO());
	}
	
	public void resume() {
		
	    	// Ads are hidden each time this screen resumes, in every build.
	    	glGame.AdsShow(false);
		    
	}

	
	public void dispose() {

	}
	
	public void voltarAtras() {

		// All three main-screen time fields get the current time before the main screen is shown
		// again.
		ecrPrincipal.timeIni=System.currentTimeMillis();
		ecrPrincipal.inicial=System.currentTimeMillis();
		ecrPrincipal.tmpExecIni=System.currentTimeMillis();
		
		glGame.setScreen(ecrPrincipal);
		
	}
	
	public void executaResultado(int resultado){}

}
