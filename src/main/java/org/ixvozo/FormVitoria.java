/*
 * Victory screen shown after a level is won. On resume it turns music off and works out the next
 * chapter and level from the chapter tree, raising saved progress only forward. Each frame,
 * present draws the background, buttons, ring counters and score text, and advances a button pulse
 * timer. update maps touch releases to retry, level list, replay, continue and (when FULL_LANCADA)
 * share. Cp, Nv, the score fields and aneispontos are only read here, so setSTR_CPNV must run
 * after Cp and Nv are set for the label to match.
 */
package org.ixvozo;

import android.content.Intent;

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

public class FormVitoria extends GLScreen {

	boolean estAnim=false;

	int posicao=0;
	float W_Sobre16=0;
	float H_Sobre16=0;

	int devi_X;
	int devi_Y;


	
	public int Cp,Nv;
	public int actuaisPontos,highPontos;
	public int aneispontos;
	public String strCpNv;
	int novo_Cap,novo_Nv;

	Camera2D guiCam = new Camera2D(glGraphics,glGame.sys_screen_W,glGame.sys_screen_H);
	SpriteBatcher batcher = new SpriteBatcher(glGraphics, 100);

	Vector7 touchPoint = new Vector7();

	Rectangle rctSplash;
	Rectangle rctBaseAneis;
	Rectangle Anel1;  
	Rectangle Anel2;   
	Rectangle Anel3;
	Rectangle rctRetry;
	Rectangle rctNv;
	Rectangle Anel4;
	Rectangle rctPlayAgain;
	Rectangle rctPartilhar;
	Rectangle rctemFrente;
	Rectangle rctDisplay;
	Rectangle rctCptNv;
	
	Form_PRINCIPAL ecrPrincipal;

	long tmpIni;

	public FormVitoria(Game game,Form_PRINCIPAL ecr) {
		super(game);
		
		// The screen is split into a 16 by 16 grid; on an 800x480 surface W_Sobre16 is 50 and
		// H_Sobre16 is 30, so rctSplash sits at (25,15) with size 400x300.
		W_Sobre16=glGame.sys_screen_W/16.0f;
		H_Sobre16=glGame.sys_screen_H/16.0f;

		rctSplash=new Rectangle(W_Sobre16*0.5f, H_Sobre16*0.5f, W_Sobre16*8, H_Sobre16*10);
		rctBaseAneis=new Rectangle(W_Sobre16*8.55f, H_Sobre16*8,W_Sobre16*4.1f, H_Sobre16*2.4f);
		// Ring sides use H_Sobre16 for both dimensions and buttons use W_Sobre16 for both, so
		// these stay square on any aspect ratio.
		Anel1=new Rectangle(W_Sobre16*9.055f, H_Sobre16*8.45f, H_Sobre16*1.5f, H_Sobre16*1.5f);
		Anel2=new Rectangle(W_Sobre16*10.15f, H_Sobre16*8.45f, H_Sobre16*1.5f, H_Sobre16*1.5f);
		Anel3=new Rectangle(W_Sobre16*11.34f, H_Sobre16*8.45f, H_Sobre16*1.5f, H_Sobre16*1.5f);
		rctRetry=new Rectangle(W_Sobre16*8.55f, H_Sobre16*4.4f, W_Sobre16*2.05f, W_Sobre16*2.05f);
		rctNv=new Rectangle(W_Sobre16*10.65f, H_Sobre16*4.4f, W_Sobre16*2.05f, W_Sobre16*2.05f);
		rctPlayAgain=new Rectangle(W_Sobre16*10.65f, H_Sobre16*1.1f, W_Sobre16*2.05f, W_Sobre16*2.05f);
		rctPartilhar=new Rectangle(W_Sobre16*8.55f, H_Sobre16*1.1f, W_Sobre16*2.05f, W_Sobre16*2.05f);
		rctemFrente=new Rectangle(W_Sobre16*12.8f, H_Sobre16*1.1f, W_Sobre16*3f, H_Sobre16*9);
		rctDisplay=new Rectangle(W_Sobre16*0.5f, H_Sobre16*11,W_Sobre16*8f, H_Sobre16*4.5f);
		rctCptNv=new Rectangle(W_Sobre16*8.6f, H_Sobre16*11,W_Sobre16*7f, H_Sobre16*4.5f);
		
		ecrPrincipal=ecr;
		
		// Registers this instance on the main screen so other screens can reach it.
		ecrPrincipal.ecranVitoria=this;

		// Seeds the pulse timer used by animacaobotoes.
		tmpIni=System.currentTimeMillis();

	}
	
	// Builds the "CC-NN" chapter/level label
	public void setSTR_CPNV(){
		strCpNv="";
		// Each part below 10 is zero-padded: Cp=3, Nv=12 gives "03-12"; Cp=10, Nv=5 gives "10-05".
		if(Cp<10) 
			strCpNv="0"+Integer.toString(Cp);
		else
			strCpNv=Integer.toString(Cp);
		
		if(Nv<10) 
			strCpNv=strCpNv+"-0"+Integer.toString(Nv);
		else
			strCpNv=strCpNv+"-"+Integer.toString(Nv);
		
	}
	
	public void animacaobotoes(){

		// Flips estAnim at most once per 850 ms; since present calls this, the toggle only
		// advances while frames are drawn.
		if(System.currentTimeMillis()-tmpIni>850){
			estAnim=!estAnim;		
			tmpIni=System.currentTimeMillis();
		}

	}


	@Override
	public void update(float deltaTime) {
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		// Key events are fetched and discarded; this screen reacts only to touches.
		game.getInput().getKeyEvents();

		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			// Only touch releases act, so a press that slides off a button still triggers whatever
			// lies under the release point.
			if (event.type == Input.TouchEvent.TOUCH_UP) {
				touchPoint.set(event.x, event.y);
				// Converts screen pixels to camera world coordinates, the same space the button
				// rectangles use.
				guiCam.touchToWorld(touchPoint);
				
				devi_X=(int)touchPoint.x;
				devi_Y=(int)touchPoint.y;
				
				// The first matching rectangle wins, and return skips any remaining events in this
				// batch.
				if (OverlapTester.pointInRectangle(rctRetry, touchPoint) ) {
					Assets.playSound(Assets.SomBotaoClique, Auxi.volumeGeral);
					glGame.tracker.trackEvent("/form_Victoria_", "BtRetry",Auxi.NmCpNv(ecrPrincipal.ecranJogo.Ep, ecrPrincipal.ecranJogo.Nv), 0);
					glGame.MudaParaScreen(ecrPrincipal.ecranJogo);
					// The attempt start time is reset before play starts so the retry is timed
					// from now.
					ecrPrincipal.ecranJogo.inicioTentativa=System.currentTimeMillis();
					ecrPrincipal.ecranJogo.OnClick_BTN_PLAY();
					return;
				}
				else if (OverlapTester.pointInRectangle(rctNv, touchPoint) ) {
					Assets.playSound(Assets.SomBotaoClique, Auxi.volumeGeral);
					voltarAtras();
					return;
				}
				else if (OverlapTester.pointInRectangle(rctPlayAgain, touchPoint) ) {
					Assets.playSound(Assets.SomBotaoClique, Auxi.volumeGeral);
					glGame.tracker.trackEvent("/form_Victoria_", "BtPlayBack",Auxi.NmCpNv(ecrPrincipal.ecranJogo.Ep, ecrPrincipal.ecranJogo.Nv), 0);
					// The replay flag is set before switching so the game screen starts in replay
					// mode.
					ecrPrincipal.ecranJogo.ModoReplay=true;
					glGame.MudaParaScreen(ecrPrincipal.ecranJogo);
					ecrPrincipal.ecranJogo.OnClick_BTN_PLAY();
					ecrPrincipal.ecranJogo.OnClick_BTN_PLAY();
					return;
				}
				else if (OverlapTester.pointInRectangle(rctemFrente, touchPoint) ) {
					Assets.playSound(Assets.SomBotaoClique, Auxi.volumeGeral);
					glGame.tracker.trackEvent("/form_Victoria_", "SegueEmFrente",Auxi.NmCpNv(ecrPrincipal.ecranJogo.Ep, ecrPrincipal.ecranJogo.Nv), 0);
					SegueEmFrente();
					return;
				}
				else if(glGame.FULL_LANCADA){
					if (OverlapTester.pointInRectangle(rctPartilhar, touchPoint) ) {
						
						Assets.playSound(Assets.SomBotaoClique, Auxi.volumeGeral);
						glGame.tracker.trackEvent("/form_Victoria_", "BtPartilhar",Auxi.NmCpNv(ecrPrincipal.ecranJogo.Ep, ecrPrincipal.ecranJogo.Nv), 0);
						Intent sendIntent = new Intent(Intent.ACTION_SEND);
						
						sendIntent.setType("text/plain");
						sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Cool Game!");
						// The message embeds the current score and strCpNv; the store link depends
						// on VERSAO_LITE.
						sendIntent.putExtra(Intent.EXTRA_TEXT, "I'm playing this great game Orange Constructions,\njust scored "+Integer.toString(actuaisPontos)+" points in level "+strCpNv+". \n\ncheckit on Android Market:\n"+(glGame.VERSAO_LITE?"https://market.android.com/details?id=com.example.game":"https://market.android.com/details?id=com.example.gamefull"));
						// A chooser lets the user pick which app receives the text.
						glGame.startActivity( Intent.createChooser(sendIntent, "Partilhar"));
						return;
					}

				}

			}
		}
	}

	public void ExecutaVitoria(){
		
		// Defaults the next target to the level just won; it stays so when no later level exists.
		novo_Cap=ecrPrincipal.ecranJogo.Ep;
		novo_Nv=ecrPrincipal.ecranJogo.Nv;
		
		// Chapters are numbered from 1, hence Ep-1 as the list index. With 3 chapters of 20
		// levels, winning 2-7 gives 2-8, winning 2-20 gives 3-1, and winning 3-20 leaves 3-20.
		if(ecrPrincipal.ecranJogo.Nv<ecrPrincipal.arvoreCapNv.listaEP.get(ecrPrincipal.ecranJogo.Ep-1).listaNv.size()){
			novo_Nv=ecrPrincipal.ecranJogo.Nv+1;
			
		}else if(ecrPrincipal.ecranJogo.Ep < ecrPrincipal.arvoreCapNv.listaEP.size()){
			novo_Cap=ecrPrincipal.ecranJogo.Ep+1;
			novo_Nv=1;
		}
		
		// Progress only moves forward: a later chapter resets the level to 1, the same chapter
		// keeps the larger level, an earlier chapter changes nothing. Saved 2-5 and a target of
		// 2-8 give level 8; calling again leaves it unchanged.
		if (Settings.estadoEpisodio < novo_Cap) {
			Settings.estadoNivel = 1;
			Settings.estadoEpisodio = novo_Cap;
		}else if (Settings.estadoEpisodio == novo_Cap&& Settings.estadoNivel < novo_Nv){
			Settings.estadoNivel=novo_Nv;
		}

		// Persists the progress immediately.
		Settings.save(game.getFileIO());

		
	}
	
	/**
	 * Opens novo_Cap/novo_Nv, set by ExecutaVitoria. It returns to the level list when the level
	 * just won (Cp/Nv) is the last level of the last chapter, which has no next one.
	 */
	public void SegueEmFrente(){
		
		if(Cp==ecrPrincipal.arvoreCapNv.listaEP.size() && 
				(Nv==ecrPrincipal.arvoreCapNv.listaEP.get(ecrPrincipal.arvoreCapNv.listaEP.size()-1).listaNv.size()))
			voltarAtras();
		else
			if(!ExecutaFilme(Cp, Nv)){
				ecrPrincipal.Abremundo.ChamaMundo(novo_Cap,novo_Nv);
			}
	}

/**
 * Only chapter 1 level 21 maps to a film (number 2) and returns true; every other pair returns
 * false and leaves the screen unchanged.
 */
public boolean ExecutaFilme(int cap,int nv){
	int film=0;
	boolean resultado=false;
		 if(cap==1 && nv==21){film=2;resultado=true;}
		 
		 
		 if(resultado){

			 // The movie screen is created once and reused on later calls.
			 if(ecrPrincipal.ecranMovie==null)
				 ecrPrincipal.ecranMovie= new FormMovie(game,ecrPrincipal,film);

			 // The film number is set every time because a reused instance may still hold an
			 // earlier one.
			 ecrPrincipal.ecranMovie.filme=film;
			 ecrPrincipal.ecranMovie.Atualiza();
             game.setScreen(ecrPrincipal.ecranMovie);

		 }
		 
		 return resultado;
		
	}
	
	
	

	@Override
	public void present(float deltaTime) {
		GL10 gl = glGraphics.getGL();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		// Uses the grid-sized GUI camera, so drawing coordinates match the touch rectangles.
		guiCam.setViewportAndMatrices();

		gl.glEnable(GL10.GL_TEXTURE_2D);

		// Full-screen background drawn first, before blending is enabled.
		batcher.beginBatch(Assets.fundos_claros);
		batcher.drawSprite(glGame.sys_screen_W/2, glGame.sys_screen_H/2, glGame.sys_screen_W, glGame.sys_screen_H, Assets.FundoClaroVerde);
		batcher.endBatch();

	
		// Alpha blending lets the overlay sprites show the background through transparent pixels.
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	
		batcher.beginBatch(Assets.itensEcrans);
		// The batcher draws from a center, so each rectangle's center is lowerLeft plus half its
		// size.
		batcher.drawSprite(rctSplash.lowerLeft.x+rctSplash.width/2, rctSplash.lowerLeft.y+rctSplash.height/2, rctSplash.width, rctSplash.height, 0, Assets.Splash_Vitoria);
		batcher.drawSprite(rctRetry.lowerLeft.x+rctRetry.width/2, rctRetry.lowerLeft.y+rctRetry.height/2, rctRetry.width,rctRetry.height, 0, Assets.Bt_Retry);
		batcher.drawSprite(rctNv.lowerLeft.x+rctNv.width/2, rctNv.lowerLeft.y+rctNv.height/2, rctNv.width,rctNv.height, 0, Assets.Bt_GotoNv);
		batcher.drawSprite(rctPlayAgain.lowerLeft.x+rctPlayAgain.width/2, rctPlayAgain.lowerLeft.y+rctPlayAgain.height/2, rctPlayAgain.width,rctPlayAgain.height, 0, Assets.Bt_PlayAgain);
		// While estAnim is true the continue button grows 4 units in each dimension, giving a
		// pulse every 850 ms.
		batcher.drawSprite(rctemFrente.lowerLeft.x+rctemFrente.width/2, rctemFrente.lowerLeft.y+rctemFrente.height/2, rctemFrente.width+(estAnim?4:0),rctemFrente.height+(estAnim?4:0), 0, Assets.Bt_EmFrente);
		
		batcher.drawSprite(rctDisplay.lowerLeft.x+rctDisplay.width/2, rctDisplay.lowerLeft.y+rctDisplay.height/2, rctDisplay.width,rctDisplay.height, 0, Assets.Base_Verde);
		
	
		batcher.drawSprite(rctCptNv.lowerLeft.x+rctCptNv.width/2, rctCptNv.lowerLeft.y+rctCptNv.height/2, rctCptNv.width,rctCptNv.height, 0, Assets.Base_Verde);
		
		batcher.drawSprite(rctBaseAneis.lowerLeft.x+rctBaseAneis.width/2, rctBaseAneis.lowerLeft.y+rctBaseAneis.height/2, rctBaseAneis.width, rctBaseAneis.height, 0, Assets.Base_Verde);

		int g;
		Rectangle RcAuxi=null;

		// Ring g is yellow when g is at most aneispontos: 2 gives yellow, yellow, green; 0 or less
		// gives all green; above 3 gives all yellow.
		for(g=1;g<4;g++){
			if(g==1) RcAuxi=Anel1; else	if(g==2) RcAuxi=Anel2; else if(g==3) RcAuxi=Anel3;

			if(g<=aneispontos)
				batcher.drawSprite(RcAuxi.lowerLeft.x+RcAuxi.width/2, RcAuxi.lowerLeft.y+RcAuxi.height/2, RcAuxi.width, RcAuxi.height, 0, Assets.Anel_amarelo);
			else	
				batcher.drawSprite(RcAuxi.lowerLeft.x+RcAuxi.width/2, RcAuxi.lowerLeft.y+RcAuxi.height/2, RcAuxi.width, RcAuxi.height, 0, Assets.Anel_Verde);

		}

		batcher.endBatch();
		
		// The share button uses another texture, so it needs its own batch.
		batcher.beginBatch(Assets.items_varios);

		batcher.drawSprite(rctPartilhar.lowerLeft.x+rctPartilhar.width/2, rctPartilhar.lowerLeft.y+rctPartilhar.height/2, rctPartilhar.width,rctPartilhar.height, 0, Assets.EcrBasePartilhar);

		batcher.endBatch();

		// Text is drawn last so it sits above the green bases.
		batcher.beginBatch(Assets.texto);
		Assets.font.drawText(batcher,"Score:"+Integer.toString(actuaisPontos), rctCptNv.lowerLeft.x+rctCptNv.width/8, rctCptNv.lowerLeft.y+rctCptNv.height/1.4f, 45, 25, 20, 1);
		Assets.font.drawText(batcher,"HighScore:"+Integer.toString(highPontos),rctCptNv.lowerLeft.x+rctCptNv.width/8, rctCptNv.lowerLeft.y+rctCptNv.height/4.0f, 53, 40, 35, 1);
	
	
		Assets.font.drawText(batcher,"Victory!", rctDisplay.lowerLeft.x+rctDisplay.width/6, rctDisplay.lowerLeft.y+rctDisplay.height/1.7f, 40, 10, 10, 1);
		Assets.font.drawText(batcher,strCpNv, rctDisplay.lowerLeft.x+rctDisplay.width*0.75f, rctDisplay.lowerLeft.y+rctDisplay.height/4.5f, 53, 40, 35, 1);


		batcher.endBatch();

		gl.glDisable(GL10.GL_BLEND);

		// Advances the pulse timer once per drawn frame.
		animacaobotoes();
		
	}

	@Override
	public void pause() {

		// Saves settings so progress written by ExecutaVitoria survives the app pausing.
		Settings.save(game.getFileIO());

	}

	@Override
	public void resume() {
		Auxi.MudaMusica(Auxi.MUSICA_OFF);

		// Progress is recomputed on every resume; repeated calls give the same targets and leave
		// saved progress unchanged.
		ExecutaVitoria();

	}

	@Override
	public void dispose() {


	}

	@Override
	public void executaResultado(int resultado) {

	}


	@Override
	public void voltarAtras() {
		
		// Reached from the level button and from SegueEmFrente on the final level; logs the event
		// and shows the level list.
		Assets.playSound(Assets.SomBotaoClique, Auxi.volumeGeral);
		glGame.tracker.trackEvent("/form_Victoria_", "VoltaNvs",Auxi.NmCpNv(ecrPrincipal.ecranJogo.Ep, ecrPrincipal.ecranJogo.Nv), 0);
		glGame.MudaParaScreen(ecrPrincipal.ecranNiveis);

	}

}
