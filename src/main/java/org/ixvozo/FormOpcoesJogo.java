/*
 * Shows the in-game options screen: a header with level, score, highscore and ring counts, plus
 * buttons for help, clearing all progress, level choice, returning to the game and toggling sound.
 * The constructor lays out every area in sixteenths of the screen. Update maps a released touch
 * onto these areas in a fixed order and acts on the first match. Present draws the background,
 * characters, panels, rings, buttons and text in separate texture batches. Clearing takes two
 * steps: update opens a Yes/No message with this screen as receiver, and executaResultado acts on
 * the answer.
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

public class FormOpcoesJogo extends GLScreen {
		Camera2D guiCam = new Camera2D(glGraphics, glGame.sys_screen_W, glGame.sys_screen_H);
		SpriteBatcher batcher = new SpriteBatcher(glGraphics, 100);
		Vector7 touchPoint = new Vector7();
		Form_PRINCIPAL ecrPrincipal;
		
		int posicao=0;
		/**
		 * One sixteenth of the screen width and height; every rectangle is a multiple of these, so
		 * the layout scales with screen size. On an 800x480 screen they are 50 and 30.
		 */
		float W_Sobre16=0, H_Sobre16=0;
		
		Rectangle rctPaineltopoMenu, rctPaineltopoScores, 
		rctPaineltopoAneisScore, rctPaineltopoAneisHighScore, 
		rctBotaoDetalhesEstatisticos, rctBotaoSaveLoad, rctBotaoSoms,
		rctBotaoEstatisticasGerais, rctBotaoAjuda, rctBotaoRestart, rctBotaoEscolhaNv,
		rctBotaoVoltarJogo, rctBotaoLigaDesligaSom;
		/**
		 * Chapter, level, scores and ring counts shown in the header; nothing in this class
		 * assigns them, and present only reads them.
		 */
		int Cp, Nv, actuaisPontos, highPontos, aneispontos, aneispontosHigh;
		String textoCpNv;
		int devi_X, devi_Y;
		
		public FormOpcoesJogo(Game game, Form_PRINCIPAL ecr) {
			super(game);
			W_Sobre16 = glGame.sys_screen_W/16.0f;
			H_Sobre16 = glGame.sys_screen_H/16.0f;
			
			rctPaineltopoMenu = new Rectangle(W_Sobre16*0.2f, H_Sobre16*11.8f, W_Sobre16*5.0f, H_Sobre16*4.0f);
			rctPaineltopoScores = new Rectangle(W_Sobre16*5.5f, H_Sobre16*11.8f, W_Sobre16*10.3f, H_Sobre16*4.0f);
			rctPaineltopoAneisScore = new Rectangle(W_Sobre16*13.0f, H_Sobre16*13.9f, W_Sobre16*2.3f, H_Sobre16*1.5f);
			rctPaineltopoAneisHighScore = new Rectangle(W_Sobre16*13.0f, H_Sobre16*12.2f, W_Sobre16*2.3f, H_Sobre16*1.5f);
			// The height uses W_Sobre16, as for the three bottom buttons, so these areas are
			// square in pixels rather than in sixteenths.
			rctBotaoDetalhesEstatisticos = new Rectangle(W_Sobre16*13.4f, H_Sobre16*12.5f, W_Sobre16*2.0f, W_Sobre16*2.0f);
			//parte intermédia
			rctBotaoSaveLoad = new Rectangle(W_Sobre16*8f, H_Sobre16*8.5f, W_Sobre16*6.0f, H_Sobre16*3.0f);
			rctBotaoSoms = new Rectangle(W_Sobre16*1.7f, H_Sobre16*8.5f, W_Sobre16*6.0f, H_Sobre16*3.0f);
			rctBotaoEstatisticasGerais = new Rectangle(W_Sobre16*8f, H_Sobre16*5.0f, W_Sobre16*6.0f, H_Sobre16*3.0f);
			rctBotaoAjuda = new Rectangle(W_Sobre16*1.7f, H_Sobre16*5.0f, W_Sobre16*6.0f, H_Sobre16*3.0f);
			//parte de baixo
			rctBotaoRestart = rctBotaoSaveLoad;
			rctBotaoEscolhaNv = new Rectangle(W_Sobre16*5.8f, H_Sobre16*0.5f, W_Sobre16*2.5f, W_Sobre16*2.5f);
			rctBotaoVoltarJogo = new Rectangle(W_Sobre16*8.5f, H_Sobre16*0.5f, W_Sobre16*2.5f, W_Sobre16*2.5f);
			rctBotaoLigaDesligaSom = new Rectangle(W_Sobre16*13.5f, H_Sobre16*0.5f, W_Sobre16*2.0f, W_Sobre16*2.0f);
			
			ecrPrincipal = ecr;
		}
		
		@Override
		public void update(float deltaTime) {
			List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
			// Key events are fetched and dropped, so this screen handles no keys.
			game.getInput().getKeyEvents();
			int len = touchEvents.size();	
			for (int i = 0; i < len; i++) {
	            Input.TouchEvent event = touchEvents.get(i);
	            // Only releases are handled. The first release that lands on a button acts and
	            // returns, dropping the rest of this frame's events; a release outside every
	            // button is ignored and the loop goes on.
	            if(event.type == Input.TouchEvent.TOUCH_UP){
	            	touchPoint.set(event.x, event.y);
	            	guiCam.touchToWorld(touchPoint);
	            	devi_X=(int)touchPoint.x;
	            	devi_Y=(int)touchPoint.y;
	            	
	            	// Checked first, a tap in this top-right area returns with no action, which
	            	// also ends processing of the remaining events.
	            	if(OverlapTester.pointInRectangle(rctBotaoDetalhesEstatisticos, touchPoint)) {
	            		return;
	            	}else
            		if(OverlapTester.pointInRectangle(rctBotaoAjuda, touchPoint)) {
            			Assets.playSound(Assets.SomBotaoClique, Auxi.volumeGeral);
            			glGame.tracker.trackEvent("/form_Opcoes_Jogo", "Ajuda", Auxi.NmCpNv(ecrPrincipal.ecranJogo.Ep, ecrPrincipal.ecranJogo.Nv), 0);
	            		//chama a ajuda
	            		if(ecrPrincipal.ecranAjuda == null) ecrPrincipal.ecranAjuda = new FormAjuda(game, ecrPrincipal); 
	            		ecrPrincipal.ecranAjuda.ecrAjd = 1;
	            		ecrPrincipal.ecranAjuda.EcrVolta = 3;
	            		ecrPrincipal.ecranAjuda.AbreCp = -1;
	            		ecrPrincipal.ecranAjuda.AbreEp = -1; 
	    				game.setScreen(ecrPrincipal.ecranAjuda);
	            		return;
	            	}else
            		if(OverlapTester.pointInRectangle(rctBotaoRestart, touchPoint)) {
            			Assets.playSound(Assets.SomBotaoClique, Auxi.volumeGeral);
            			glGame.tracker.trackEvent("/form_Opcoes_Jogo", "ClearAll", Auxi.NmCpNv(ecrPrincipal.ecranJogo.Ep, ecrPrincipal.ecranJogo.Nv), 0);
            			// Nothing is cleared here: the message gets this screen as receiver, and
            			// the answer comes back through executaResultado.
            			glGame.mensagem("Clear all", "Do you want to clear everything?", "Yes", "No", "", glGame, this);
            			return;
	            	}else
	            	if(OverlapTester.pointInRectangle(rctBotaoEscolhaNv, touchPoint)){
	            		Assets.playSound(Assets.SomBotaoClique, Auxi.volumeGeral);
	            		glGame.tracker.trackEvent("/form_Opcoes_Jogo", "VoltaParaNv", Auxi.NmCpNv(ecrPrincipal.ecranJogo.Ep, ecrPrincipal.ecranJogo.Nv), 0);
	            		// Goes straight to the level choice screen without passing back through
	            		// the game screen.
	            		game.setScreen(ecrPrincipal.ecranNiveis);
	            		return;
	            	}else
	            	if(OverlapTester.pointInRectangle(rctBotaoVoltarJogo, touchPoint)){
	            		voltarAtras();
	            		return;
	            	}else
	            	if(OverlapTester.pointInRectangle(rctBotaoLigaDesligaSom, touchPoint)){
	            		// The click is played before the flag flips, and again after it when sound
	            		// has just been turned on.
	            		Assets.playSound(Assets.SomBotaoClique, Auxi.volumeGeral); 
	            		Settings.soundEnabled = !Settings.soundEnabled;
	            		if(Settings.soundEnabled){
	            			glGame.tracker.trackEvent("/form_Opcoes_Jogo", "LigaSom", Auxi.NmCpNv(ecrPrincipal.ecranJogo.Ep, ecrPrincipal.ecranJogo.Nv), 0);
	            			Assets.playSound(Assets.SomBotaoClique, Auxi.volumeGeral); 
	            			// Switches to the selection-mode music; the off branch passes
	            			// MUSICA_OFF instead.
	            			Auxi.MudaMusica(Auxi.MUSICA_MODO_ESCOLHA);
	            		}
	            		else {
	            			glGame.tracker.trackEvent("/form_Opcoes_Jogo", "DesligaSom", Auxi.NmCpNv(ecrPrincipal.ecranJogo.Ep, ecrPrincipal.ecranJogo.Nv), 0);
	            			Auxi.MudaMusica(Auxi.MUSICA_OFF);
	            		}
	            		return;
	            	} 
	            }
			}		
		}
		
		/**
		 * Draws a button: the base stretched over rct, then a square icon near the left edge, but
		 * only when alinhamento is 0. The icon side is rct.height minus 0.8 W_Sobre16, centred
		 * height/2.5 from the left. On 800x480 the help button is 90 px high, so its icon is 50 px
		 * wide and centred 36 px in. Labels are drawn by present.
		 */
		public void PintaBotao(Rectangle rct, TextureRegion base, TextureRegion icon, String texto, int alinhamento) {
			//base
			if(base != null)
			batcher.drawSprite(rct.lowerLeft.x + rct.width/2, 
							   rct.lowerLeft.y + rct.height/2, 
						       rct.width, 
						       rct.height, 
						       0,
						       base);	
			//icon
			if(icon != null && alinhamento==0)
			batcher.drawSprite(rct.lowerLeft.x + rct.height/2.5f, 
					   		   rct.lowerLeft.y + rct.height/2, 
					   		   rct.height-W_Sobre16*0.8f, 
					   		   rct.height-W_Sobre16*0.8f, 
					   		   0,
					   		   icon);
	    }
		
		@Override
		public void present(float deltaTime) {
			GL10 gl = glGraphics.getGL();
			gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
			guiCam.setViewportAndMatrices();
			gl.glEnable(GL10.GL_TEXTURE_2D);
			//fundo geral
			batcher.beginBatch(Assets.fundos_claros);
			// The background is drawn before blending is enabled, so it is opaque and fills the
			// whole screen.
			batcher.drawSprite(glGame.sys_screen_W/2, glGame.sys_screen_H/2, glGame.sys_screen_W, glGame.sys_screen_H, Assets.FundoClaroAzulEscuro);
			batcher.endBatch();		
	        gl.glEnable(GL10.GL_BLEND);
	        gl.glBlendFunc(GL10.GL_SRC_ALPHA,GL10.GL_ONE_MINUS_SRC_ALPHA);
	        //personagens 
	        batcher.beginBatch(Assets.personagens);
	        	// The sound and statistics areas are only decorated, each with the first frame of
	        	// a character animation at 1/2.5 of the area's width; update hit-tests neither of
	        	// them.
	        	batcher.drawSprite(rctBotaoSoms.lowerLeft.x + rctBotaoSoms.width/2, 
						   		   rctBotaoSoms.lowerLeft.y + rctBotaoSoms.height/2, 
						   		   rctBotaoSoms.width/2.5f, 
						   		   rctBotaoSoms.height, 
						   		   0,
						   		   Assets.InimigoPretoAnim.getKeyFrameByIndex(0));
	        	batcher.drawSprite(rctBotaoEstatisticasGerais.lowerLeft.x + rctBotaoEstatisticasGerais.width/2, 
						   		   rctBotaoEstatisticasGerais.lowerLeft.y + rctBotaoEstatisticasGerais.height/2, 
						   		   rctBotaoEstatisticasGerais.width/2.5f, 
						   		   rctBotaoEstatisticasGerais.height, 
						   		   0,
						   		   Assets.InimigoRoxoAnim.getKeyFrameByIndex(0));
	        batcher.endBatch();
	        batcher.beginBatch(Assets.itensEcrans);
		        //base para os scores
		        batcher.drawSprite(rctPaineltopoMenu.lowerLeft.x + rctPaineltopoMenu.width/2, 
						   		   rctPaineltopoMenu.lowerLeft.y + rctPaineltopoMenu.height/2, 
						   		   rctPaineltopoMenu.width, 
						   		   rctPaineltopoMenu.height, 
						   		   0,
						   		   Assets.Base_Verde);
		        batcher.drawSprite(rctPaineltopoScores.lowerLeft.x + rctPaineltopoScores.width/2, 
						   		   rctPaineltopoScores.lowerLeft.y + rctPaineltopoScores.height/2, 
						   		   rctPaineltopoScores.width, 
						   		   rctPaineltopoScores.height, 
						   		   0,
						   		   Assets.BaseVerde_longa);		
		        	batcher.drawSprite(rctPaineltopoAneisScore.lowerLeft.x + rctPaineltopoAneisScore.width/2, 
						   		   rctPaineltopoAneisScore.lowerLeft.y + rctPaineltopoAneisScore.height/2, 
						   		   rctPaineltopoAneisScore.width, 
						   		   rctPaineltopoAneisScore.height, 
						   		   0,
						   		   Assets.BaseVerde_longa);		
		        	batcher.drawSprite(rctPaineltopoAneisHighScore.lowerLeft.x + rctPaineltopoAneisHighScore.width/2, 
					   		   rctPaineltopoAneisHighScore.lowerLeft.y + rctPaineltopoAneisHighScore.height/2, 
					   		   rctPaineltopoAneisHighScore.width, 
					   		   rctPaineltopoAneisHighScore.height, 
					   		   0,
					   		   Assets.BaseVerde_longa);		
			//anéis
		        batcher.drawSprite(rctPaineltopoAneisScore.lowerLeft.x + rctPaineltopoAneisScore.width*0.18f, 
	   		   		   	   rctPaineltopoAneisScore.lowerLeft.y + rctPaineltopoAneisScore.height/2, 
	   		   		   	   20, 
	   		   		   	   20, 
	   		   		   	   0,
	   		   		   	   aneispontos>0?Assets.Anel_amarelo:Assets.Anel_Verde);
		        // Each panel shows three 20x20 rings at 18%, 50% and 82% of its width; ring i (0,
		        // 1, 2) is yellow when the count exceeds i, otherwise green. For example,
		        // aneispontos = 2 gives two yellow rings and one green.
		        batcher.drawSprite(rctPaineltopoAneisScore.lowerLeft.x + rctPaineltopoAneisScore.width*0.5f, 
	   		   		   		   rctPaineltopoAneisScore.lowerLeft.y + rctPaineltopoAneisScore.height/2, 
	   		   		   		   20, 
	   		   		   		   20, 
	   		   		   		   0,
	   		   		   		   aneispontos>1?Assets.Anel_amarelo:Assets.Anel_Verde);
		        batcher.drawSprite(rctPaineltopoAneisScore.lowerLeft.x + rctPaineltopoAneisScore.width*0.82f, 
	   		   		   		   rctPaineltopoAneisScore.lowerLeft.y + rctPaineltopoAneisScore.height/2, 
	   		   		   		   20, 
	   		   		   		   20, 
	   		   		   		   0,
	   		   		   		   aneispontos>2?Assets.Anel_amarelo:Assets.Anel_Verde);		        
		        // The highscore panel repeats the same three rings, driven by aneispontosHigh.
		        batcher.drawSprite(rctPaineltopoAneisHighScore.lowerLeft.x + rctPaineltopoAneisHighScore.width*0.18f, 
		   		   		   	   rctPaineltopoAneisHighScore.lowerLeft.y + rctPaineltopoAneisHighScore.height/2, 
		   		   		   	   20, 
		   		   		   	   20, 
		   		   		   	   0,
		   		   		   	   aneispontosHigh>0?Assets.Anel_amarelo:Assets.Anel_Verde);
		        batcher.drawSprite(rctPaineltopoAneisHighScore.lowerLeft.x + rctPaineltopoAneisHighScore.width*0.5f, 
		   		   		   	   rctPaineltopoAneisHighScore.lowerLeft.y + rctPaineltopoAneisHighScore.height/2, 
		   		   		   	   20, 
		   		   		   	   20, 
		   		   		   	   0,
		   		   		   	   aneispontosHigh>1?Assets.Anel_amarelo:Assets.Anel_Verde);
		        batcher.drawSprite(rctPaineltopoAneisHighScore.lowerLeft.x + rctPaineltopoAneisHighScore.width*0.82f, 
		   		   		   	   rctPaineltopoAneisHighScore.lowerLeft.y + rctPaineltopoAneisHighScore.height/2, 
		   		   		   	   20, 
		   		   		   	   20, 
		   		   		   	   0,
		   		   		   	   aneispontosHigh>2?Assets.Anel_amarelo:Assets.Anel_Verde);
		        //botões genéricos da Parte baixa
	            	PintaBotao(rctBotaoAjuda, Assets.base_botao_Gra, Assets.icon_Help, "",  0);
	            	PintaBotao(rctBotaoRestart, Assets.base_botao_Gra, Assets.icon_Delete, "",  0);
	            	// An alinhamento other than 0 skips the icon, so these three buttons show only
	            	// their base region; the sound button's base follows Settings.soundEnabled.
	            	PintaBotao(rctBotaoEscolhaNv, Assets.Bt_GotoNv, null, "",  -1);
		            PintaBotao(rctBotaoVoltarJogo, Assets.Bt_Retry, null, "",  -1);
	            	PintaBotao(rctBotaoLigaDesligaSom, Settings.soundEnabled?Assets.botao_SomOn:Assets.botao_SomOff, null, "",  -1);		        
		        
	        batcher.endBatch();

			//texto
	        batcher.beginBatch(Assets.texto);
	        	Assets.font.drawText(batcher, "Help",
	        			rctBotaoAjuda.lowerLeft.x + rctBotaoAjuda.height*1.1f, 
	        			rctBotaoAjuda.lowerLeft.y + rctBotaoAjuda.height/1.8f, 
	        			43, 23f, 10f, guiCam.zoom);
	        	Assets.font.drawText(batcher, "CLEAR",
	        			rctBotaoRestart.lowerLeft.x + rctBotaoRestart.height*1.1f, 
	        			rctBotaoRestart.lowerLeft.y + rctBotaoRestart.height/1.8f, 
	        			45, 25f, 10f, guiCam.zoom);	        	
	        	
	        	Assets.font.drawText(batcher, "OPTIONS",
	        			rctPaineltopoMenu.lowerLeft.x + 22, 
	        			rctPaineltopoMenu.lowerLeft.y + 50, 
	        			45, 30f, 15f, guiCam.zoom);
	        	// Chapter and level are padded to two digits and joined with a dash; for example,
	        	// Cp = 3 and Nv = 12 give 03-12.
	        	if(Cp<10)
	        		textoCpNv = "0" + Integer.toString(Cp);
	        	else
	        		textoCpNv = Integer.toString(Cp);
	         	if(Nv<10)
	        		textoCpNv += "-" + "0" + Integer.toString(Nv);
	        	else
	        		textoCpNv += "-" + Integer.toString(Nv);
	        	Assets.font.drawText(batcher, textoCpNv,
	        			rctPaineltopoMenu.lowerLeft.x + 100, 
	        			rctPaineltopoMenu.lowerLeft.y + 22, 
	        			55, 40f, 28f, guiCam.zoom);
	            	
	        	Assets.font.drawText(batcher, "Score:" + Integer.toString(actuaisPontos),
	        			rctPaineltopoScores.lowerLeft.x + 20, 
	        			rctPaineltopoScores.lowerLeft.y + 57, 
	        			51, 38f, 17f, guiCam.zoom);
	        	Assets.font.drawText(batcher, "Highscore:" + Integer.toString(highPontos),
	        			rctPaineltopoScores.lowerLeft.x + 20, 
	        			rctPaineltopoScores.lowerLeft.y + 26, 
	        			55, 44f, 27f, guiCam.zoom);
			
	        batcher.endBatch();
			// Blending is switched off at the end of each frame, so the next frame's background is
			// again drawn without it.
			gl.glDisable(GL10.GL_BLEND);		
		}

		@Override
		public void pause() {	Settings.save(game.getFileIO());	}

		/**
		 * Resuming calls Auxi.MudaMusica(Auxi.MUSICA_MODO_ESCOLHA), the same call made when sound is
		 * switched on.
		 */
		@Override
		public void resume() {	Auxi.MudaMusica(Auxi.MUSICA_MODO_ESCOLHA);	}

		@Override
		public void dispose() {}

		@Override
		public void voltarAtras() {
			glGame.tracker.trackEvent("/form_Opcoes_Jogo", "Voltar", Auxi.NmCpNv(ecrPrincipal.ecranJogo.Ep, ecrPrincipal.ecranJogo.Nv), 0);
			// Logs a Voltar event, then returns to the game screen held by ecrPrincipal.
			glGame.setScreen(ecrPrincipal.ecranJogo);
		}

		@Override
		public void executaResultado(int resultado) {
			//retorno de fomularios
			
			//Mensagem de escolha
			if(resultado == 0){//o jogador confirmou a reposição
				// Only result 0 clears everything and goes back to the game; any other result does
				// nothing and leaves the options screen open.
				ecrPrincipal.ecranJogo.ClearAll();
				game.setScreen(ecrPrincipal.ecranJogo);
			}
		}

}
