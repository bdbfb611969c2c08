/*
 * Shows a splash image while the game's resources load one group at a time, then switches to a new
 * main form. The constructor loads the splash assets and stores the start time. update waits more
 * than 550 ms before the first loading step and more than 200 ms between later ones, resetting the
 * time each step. present raises the alpha of the draw colour in 50 ms stages until the first step
 * runs. iniTmpS and fezUpdate are shared by update and present.
 */
package org.ixvozo;

import com.invasionsoft.games.framework.Game;
import com.invasionsoft.games.framework.gl.Camera2D;
import com.invasionsoft.games.framework.gl.SpriteBatcher;
import com.invasionsoft.games.framework.gl.TextureRegion;
import com.invasionsoft.games.framework.impl.GLScreen;
import com.invasionsoft.games.framework.math.Rectangle;
import com.invasionsoft.games.framework.math.Vector7;

import javax.microedition.khronos.opengles.GL10;

public class FormSplash extends GLScreen {

	int devi_X;
	int devi_Y;
	int posicao = 0;

	float W_Sobre16 = 0;
	float H_Sobre16 = 0;

	/**
	 * False until the first loading step runs; it chooses the 550 ms or 200 ms wait and turns off
	 * the fade in present.
	 */
	boolean fezUpdate;
	
	/**
	 * The GL handle is fetched once here and reused by update and present.
	 */
	GL10 gl;
	Camera2D guiCam;
	SpriteBatcher batcher;
	Vector7 touchPoint;
	
	Rectangle rctSplash;
	/**
	 * Time in milliseconds of construction or of the latest loading step.
	 */
	long iniTmpS;
	/**
	 * Number of the latest loading step run, 0 before the first.
	 */
	int stepExc;
	
	public FormSplash(Game game) {
		super(game);
		
		try 
		{			
			AssetsSplash.load(glGame);
				
			fezUpdate=false;
			gl=this.glGraphics.getGL();
			
			guiCam = new Camera2D(glGraphics, glGame.sys_screen_W,
					glGame.sys_screen_H);
			batcher = new SpriteBatcher(glGraphics, 100);
			touchPoint = new Vector7();
			W_Sobre16 = (glGame.sys_screen_W / 16f);
			H_Sobre16 = (glGame.sys_screen_H / 16f);
			
			// The splash image covers 14 sixteenths of each dimension with a one-sixteenth margin.
			rctSplash = new Rectangle(W_Sobre16 * 1f, H_Sobre16 * 1f,
					W_Sobre16 * 14f, H_Sobre16 * 14f);
			
			iniTmpS=System.currentTimeMillis();
			stepExc=0;						
		}
		catch (Exception ex) {} 
	}

	@Override
	public void update(float deltaTime) {
		
		// carrega um recurso por passo: o primeiro apos 550 ms, os seguintes a cada 200 ms
		if( (System.currentTimeMillis()-iniTmpS>550 && fezUpdate==false) || (System.currentTimeMillis()-iniTmpS>200 && fezUpdate==true))
		{
			// Runs only once: it resets the colour to fully opaque as the fade ends.
			if(fezUpdate==false) 
			{
				gl.glColor4f(1.0f,1.0f,1.0f,1.0f);
				
				fezUpdate=true;
			}	
			// Counted up before the call so steps start at 1; step 1 runs after more than 550 ms,
			// and step 14, the switch, after at least 550 + 13 x 200 = 3150 ms plus loading time.
			stepExc++;
			iniTmpS=System.currentTimeMillis();
			executaFinal(stepExc);
		}
		
	}

	public void PintaBotao(Rectangle rct, TextureRegion base,
			TextureRegion icon, String texto, int alinhamento) {
		if (base != null)
			this.batcher.drawSprite(rct.lowerLeft.x + (rct.width / 2),
					rct.lowerLeft.y + (rct.height / 2), rct.width, rct.height,
					0, base);
		if (icon != null && alinhamento == 0)
			this.batcher.drawSprite(rct.lowerLeft.x + (rct.height / 2.5f),
					rct.lowerLeft.y + (rct.height / 2), rct.height
							- (W_Sobre16 * 0.8f), rct.height
							- (W_Sobre16 * 0.8f), 0, icon);
	}

	@Override
	public void present(float deltaTime) {
		try {
			
			gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
			this.guiCam.setViewportAndMatrices();
			
			gl.glEnable(GL10.GL_TEXTURE_2D);
			gl.glEnable(GL10.GL_BLEND);
			gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			
			try
			{
					// Each later threshold overrides the one before, so alpha ends at the highest
					// stage passed: 220 ms elapsed gives 0.7, and 350 ms or more gives 1.0.
					if(  (System.currentTimeMillis()-iniTmpS>50  && fezUpdate==false))gl.glColor4f(1.0f,1.0f,1.0f,0.4f);
			        if(  (System.currentTimeMillis()-iniTmpS>100 && fezUpdate==false))gl.glColor4f(1.0f,1.0f,1.0f,0.5f);			        
			        if(  (System.currentTimeMillis()-iniTmpS>150 && fezUpdate==false))gl.glColor4f(1.0f,1.0f,1.0f,0.6f);
			        if(  (System.currentTimeMillis()-iniTmpS>200 && fezUpdate==false))gl.glColor4f(1.0f,1.0f,1.0f,0.7f);
			        if(  (System.currentTimeMillis()-iniTmpS>250 && fezUpdate==false))gl.glColor4f(1.0f,1.0f,1.0f,0.8f);
			        if(  (System.currentTimeMillis()-iniTmpS>300 && fezUpdate==false))gl.glColor4f(1.0f,1.0f,1.0f,0.9f);
			        if(  (System.currentTimeMillis()-iniTmpS>350 && fezUpdate==false))gl.glColor4f(1.0f,1.0f,1.0f,1.0f);
			        			        
					this.batcher.beginBatch(AssetsSplash.TextSplash);
					PintaBotao(rctSplash, AssetsSplash.ImagemSplash, null, "", -1);
					this.batcher.endBatch();					
			}
			finally
			{
				// Runs even when drawing throws. It restores the opaque colour and switches
				// blending off, because GL keeps the colour for later drawing.
				gl.glColor4f(1.0f,1.0f,1.0f,1.0f);
				gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
                gl.glDisable(GL10.GL_BLEND);				
			}
		} 
			catch (Exception ex) 
		{
		}

	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {

	}

	@Override
	public void voltarAtras() {

	}

	
	
	public void SegueEmFrente()
	{
		// Creates and shows a new main form, the same switch as step 14.
		glGame.setScreen(new Form_PRINCIPAL(glGame));
	}
	
	/**
	 * Each step number loads one resource group in a fixed order, and step 14 switches screens.
	 * Numbers outside 1 to 14 do nothing.
	 */
	public void executaFinal(int stp)
	{
		if(stp==1) Settings.load(glGame.getFileIO());
		if(stp==2) Assets.loadTutorial(glGame);
		if(stp==3) Assets.loaditensEcrans(glGame);
		if(stp==4) Assets.loadMovies(glGame);
		if(stp==5) Assets.loadCapitulos(glGame);
		if(stp==6) Assets.LoadAspecto_varios(glGame);
		if(stp==7) Assets.LoadFundosClaros(glGame);
		if(stp==8) Assets.LoadFundosEscuros(glGame);
		if(stp==9) Assets.LoadPersonagens(glGame);
		if(stp==10) Assets.loaditems_varios(glGame);
		if(stp==11) Assets.LoadTexto(glGame);		
		if(stp==12) Assets.loadMusica(glGame);
		if(stp==13) Assets.loadSons(glGame);
		if(stp==14) glGame.setScreen(new Form_PRINCIPAL(glGame));
		
	}

	@Override
	public void executaResultado(int resultado) {
		
	}
		

}
