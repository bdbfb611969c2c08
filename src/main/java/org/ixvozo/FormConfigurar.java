/*
 * Options menu screen with a title panel, four icon buttons in a two-by-two grid and a back
 * button, all sized in sixteenths of the screen so the layout scales with resolution. update maps
 * each released touch into camera world space and hands it to the first button rectangle that
 * contains it. The sounds and help buttons create their target screens on the shared main screen
 * object the first time and reuse them afterwards, and back returns to that main screen. present
 * draws the background opaque, then turns on alpha blending for the panel, buttons, back button
 * and labels.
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

public class FormConfigurar extends GLScreen
{

	int devi_X;
	int devi_Y;
	int posicao = 0;

	Camera2D guiCam;
	SpriteBatcher batcher;
	Vector7 touchPoint;

	Rectangle rctPaineltopoMenu;
	Rectangle rctBotaoGraficos;
	Rectangle rctBotaoSoms;
	Rectangle rctBotaoEstatisticasGerais;
	Rectangle rctBotaoAjuda;
	Rectangle rctBotaoVoltar;

	/**
	 * One sixteenth of the screen width and height in world units; every rectangle below is built
	 * in these steps, so on an 800x480 screen one step is 50 by 30.
	 */
	float W_Sobre16 = 0;
	float H_Sobre16 = 0;

	Form_PRINCIPAL ecrPrincipal;

	public FormConfigurar(Game game, Form_PRINCIPAL ecr)
	{
		super(game);
		guiCam = new Camera2D(glGraphics, glGame.sys_screen_W, glGame.sys_screen_H);
		batcher = new SpriteBatcher(glGraphics, 100);
		touchPoint = new Vector7();

		// Must be set before any rectangle is built, since every rectangle argument is a multiple
		// of these two values.
		W_Sobre16 = glGame.sys_screen_W / 16.0f;
		H_Sobre16 = glGame.sys_screen_H / 16.0f;


		rctPaineltopoMenu = new Rectangle( (W_Sobre16*6), ( H_Sobre16*11.8f), W_Sobre16*5, H_Sobre16 * 4);


		// All four grid buttons share this width of six steps. The left column starts at 1.7 steps
		// and the right at 8, leaving a 0.3-step gap, and the rows span 8.5 to 11.5 and 5.0 to 8.0
		// steps. On 800x480 the graphics button covers x 85 to 385 and y 255 to 345.
		float size2 = W_Sobre16 * 6;
		rctBotaoGraficos = new Rectangle( W_Sobre16*1.7f, H_Sobre16*8.5f, size2, H_Sobre16*3.0f);
		rctBotaoSoms = new Rectangle(W_Sobre16 * 8, H_Sobre16 * 8.5f, size2, H_Sobre16 * 3.0f);
		rctBotaoEstatisticasGerais = new Rectangle(W_Sobre16 * 1.7f, H_Sobre16 * 5.0f, size2, H_Sobre16 * 3.0f);
		rctBotaoAjuda = new Rectangle(W_Sobre16 * 8, H_Sobre16 * 5.0f, size2, H_Sobre16 * 3.0f);

		// Eight steps wide from step 4, so the back button sits centred horizontally between steps
		// 4 and 12.
		rctBotaoVoltar = new Rectangle(W_Sobre16*4, H_Sobre16*0.5f, W_Sobre16*8, H_Sobre16 * 2.5f);


		// The main screen is both the back target and the holder of the shared sounds and help
		// screens.
		ecrPrincipal = ecr;

	}

	@Override
	public void update(float deltaTime)
	{
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();


		int len = touchEvents.size();
		for (int i = 0; i < len; i++)
		{
			Input.TouchEvent event = touchEvents.get(i);

			// Only releases act, so a button reacts to where the finger lifts, not where it went
			// down.
			if (event.type == Input.TouchEvent.TOUCH_UP)
			{
				touchPoint.set(event.x, event.y);
				// Touch coordinates arrive in screen pixels; the camera converts them in place
				// into the world space the rectangles use.
				guiCam.touchToWorld(touchPoint);
				devi_X = (int) touchPoint.x;
				devi_Y = (int) touchPoint.y;
	

				// ================
				// Verifica se há alguma intenção em clicar em qualquer botão, e acciona-o
				// =============================

				if(OverlapTester.pointInRectangle(rctBotaoGraficos, touchPoint))
				{
					
					// Every branch returns on a hit, so at most one button reacts per update and
					// later events in this batch are not examined.
					return;
				}

				if(OverlapTester.pointInRectangle(rctBotaoSoms, touchPoint))
				{

					// Created once and stored on the main screen, so later visits reuse the same
					// sounds screen instance.
					if (ecrPrincipal.ecranSons == null) ecrPrincipal.ecranSons = new FormSons(game,ecrPrincipal );
					glGame.MudaParaScreen (ecrPrincipal.ecranSons);
					return;
				}

				if(OverlapTester.pointInRectangle(rctBotaoEstatisticasGerais, touchPoint))
				{
					
					return;
				}

				if(OverlapTester.pointInRectangle(rctBotaoAjuda, touchPoint))
				{

					Assets.playSound(Assets.SomBotaoClique, 1);
					if (ecrPrincipal.ecranAjuda == null) ecrPrincipal.ecranAjuda = new FormAjuda( game, ecrPrincipal);

					// These three fields are reset to -1 on every visit, before the help screen is
					// shown.
					ecrPrincipal.ecranAjuda.EcrVolta = -1;
					ecrPrincipal.ecranAjuda.AbreCp = -1;
					ecrPrincipal.ecranAjuda.AbreEp = -1;
					game.setScreen(ecrPrincipal.ecranAjuda);
					
					return;
				}

				if(OverlapTester.pointInRectangle(rctBotaoVoltar, touchPoint))
				{
					voltarAtras();
					return;
				}
			}
		}
	}

	/**
	 * Draws the base stretched over the whole rectangle. Only when alinhamento is 0, it also draws
	 * a square icon near the left edge, with side equal to the rectangle height minus 0.8 width
	 * steps. For a 90-high button with a 50-pixel step the icon is 50 square, centred 36 right of
	 * the left edge.
	 */
	public void PintaBotao(Rectangle rct, TextureRegion base, TextureRegion icon, String Texto, int alinhamento )
	{
		if (base != null)batcher.drawSprite(rct.lowerLeft.x+rct.width/2, rct.lowerLeft.y + rct.height / 2, rct.width, rct.height, 0, base);
		if (icon != null && alinhamento == 0) batcher.drawSprite(rct.lowerLeft.x + rct.height / 2.5f, rct.lowerLeft.y + rct.height / 2, rct.height-(W_Sobre16*.8f), rct.height - (W_Sobre16 * .8f), 0, icon);
	}


	@Override
	public void present(float deltaTime)
	{
		GL10 gl = glGraphics.getGL();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		guiCam.setViewportAndMatrices();

		gl.glEnable(GL10.GL_TEXTURE_2D);


		// ======================================
		// Da Print dos Fundos
		// ======================================
		batcher.beginBatch(Assets.fundos_claros);
		// Drawn before blending is enabled, so the full-screen background replaces the previous
		// frame opaquely.
		batcher.drawSprite(glGame.sys_screen_W / 2, glGame.sys_screen_H / 2, glGame.sys_screen_W, glGame.sys_screen_H, Assets.FundoClaroAzulEscuro);
		batcher.endBatch();

		// ======================================
		// Aplica Mascara de Transparencia
		// ======================================
		gl.glEnable(GL10.GL_BLEND);
		// Standard alpha blending for everything drawn after this, so transparent parts of sprites
		// show the background beneath.
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);



		// ======================================
		// DA PRINT DE ALGUNS ITEMS
		// ======================================
		batcher.beginBatch(Assets.itensEcrans);
		batcher.drawSprite(rctPaineltopoMenu.lowerLeft.x + rctPaineltopoMenu.width / 2, rctPaineltopoMenu.lowerLeft.y + rctPaineltopoMenu.height / 2, rctPaineltopoMenu.width, rctPaineltopoMenu.height, 0, Assets.Base_Verde);

		PintaBotao(rctBotaoGraficos, Assets.base_botao_Gra, Assets.icon_SaveLoad, "", 0);
		PintaBotao(rctBotaoSoms, Assets.base_botao_Gra, Assets.icon_Sound, "", 0);
		PintaBotao(rctBotaoEstatisticasGerais, Assets.base_botao_Gra, Assets.icon_Detalhes, "", 0);
		PintaBotao(rctBotaoAjuda, Assets.base_botao_Gra, Assets.icon_Help, "", 0);


		batcher.endBatch();


		// ======================================
		// DA PRINT DE OUTROS ITEMS
		// ======================================
		batcher.beginBatch(Assets.items_varios);
		// Passing -1 draws only the base, with no icon.
		PintaBotao(rctBotaoVoltar, Assets.EcrVoltar, null, "", -1);

		// NOmes dos botões
		Assets.font.drawText(batcher, "Grahpics", rctBotaoGraficos.lowerLeft.x + rctBotaoGraficos.height * 1.1f, rctBotaoGraficos.lowerLeft.y + rctBotaoGraficos.height / 1.8f, 51, 36, 10, guiCam.zoom);
		// Each label starts 1.1 button heights right of the button's left edge, past the icon, at
		// 1/1.8 of its height. For the 800x480 sounds button that is x 400 + 99 = 499, y 255 + 50
		// = 305.
		Assets.font.drawText(batcher, "Sounds", rctBotaoSoms.lowerLeft.x + rctBotaoSoms.height * 1.1f, rctBotaoSoms.lowerLeft.y + rctBotaoSoms.height / 1.8f, 43, 23, 10, guiCam.zoom);
		Assets.font.drawText(batcher, "Stats", rctBotaoEstatisticasGerais.lowerLeft.x + rctBotaoEstatisticasGerais.height * 1.1f, rctBotaoEstatisticasGerais.lowerLeft.y + rctBotaoEstatisticasGerais.height / 1.8f, 43, 23, 10, guiCam.zoom);
		Assets.font.drawText(batcher, "Help", rctBotaoAjuda.lowerLeft.x + rctBotaoAjuda.height * 1.1f, rctBotaoAjuda.lowerLeft.y + rctBotaoAjuda.height / 1.8f, 43, 23, 10, guiCam.zoom);
		Assets.font.drawText(batcher, "Options", rctPaineltopoMenu.lowerLeft.x + 20, rctPaineltopoMenu.lowerLeft.y + 50, 45, 30, 10, guiCam.zoom);



		batcher.endBatch();
		// Blending is switched off again so the next frame's background is drawn unblended.
		gl.glDisable(GL10.GL_BLEND);
	}


	@Override
	public void pause()
	{
		// Settings are written to storage whenever this screen is paused.
		Settings.save(game.getFileIO());
	}

	@Override
	public void resume()
	{	

	}

	@Override
	public void dispose()
	{

	}

	@Override
	public void voltarAtras()
	{

		// Returns straight to the main screen, with no sound and no reset of its state.
		glGame.setScreen(ecrPrincipal);
	}

	@Override
	public void executaResultado(int resultado) {
		
	}


}
