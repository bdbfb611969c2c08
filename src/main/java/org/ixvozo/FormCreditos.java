/*
 * Credits screen that shows a full-screen background and a single back button along the bottom
 * edge; touching that button returns to the main screen. The constructor registers the instance on
 * the main screen, and the layout uses sixteenth-of-screen steps with touches converted through
 * the camera, as on the other menu screens.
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

public class FormCreditos extends GLScreen
{

	int devi_X;
	int devi_Y;
	int posicao = 0;

	Camera2D guiCam;
	SpriteBatcher batcher;
	Vector7 touchPoint;

	Rectangle rctVoltar;


	float W_Sobre16 = 0;
	float H_Sobre16 = 0;

	Form_PRINCIPAL ecrPrincipal;

	public FormCreditos(Game game, Form_PRINCIPAL ecr)
	{
		super(game);
		guiCam = new Camera2D(glGraphics, glGame.sys_screen_W, glGame.sys_screen_H);
		batcher = new SpriteBatcher(glGraphics, 100);
		touchPoint = new Vector7();

		W_Sobre16 = glGame.sys_screen_W / 16.0f;
		H_Sobre16 = glGame.sys_screen_H / 16.0f;

		// Starts at the bottom edge, eight steps wide from step 4, so it is centred horizontally;
		// on 800x480 it covers x 200 to 600 and y 0 to 60.
		rctVoltar = new Rectangle(W_Sobre16 * 4, 0, W_Sobre16 * 8, H_Sobre16 * 2);
		




		ecrPrincipal = ecr;
		// Stores itself on the main screen, so code holding that object can reach this instance
		// without creating another.
		ecrPrincipal.ecranCreditos = this;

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

			// Unlike the other menu screens this one reacts on press rather than release, so back
			// fires as soon as the finger touches the button.
			if (event.type == Input.TouchEvent.TOUCH_DOWN)
			{
				touchPoint.set(event.x, event.y);
				// Converts the pixel position in place into camera world space, the space
				// rctVoltar is defined in.
				guiCam.touchToWorld(touchPoint);
				devi_X = (int) touchPoint.x;
				devi_Y = (int) touchPoint.y;


				// ================
				// Verifica se há alguma intenção em clicar em qualquer botão, e acciona-o
				// =============================
				if(OverlapTester.pointInRectangle(rctVoltar, touchPoint))
				{
					voltarAtras();
					return;
				}
			}
		}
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
		// The background goes down before blending is enabled, so it fully replaces the previous
		// frame.
		batcher.drawSprite(glGame.sys_screen_W / 2, glGame.sys_screen_H / 2, glGame.sys_screen_W, glGame.sys_screen_H, Assets.FundoClaroVerde);
		batcher.endBatch();

		// ======================================
		// Aplica Mascara de Transparencia
		// ======================================
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);



	

		// ======================================
		// DA PRINT DE OUTROS ITEMS
		// ======================================
		batcher.beginBatch(Assets.items_varios);
		batcher.drawSprite(rctVoltar.lowerLeft.x + rctVoltar.width / 2, rctVoltar.lowerLeft.y + rctVoltar.height / 2, rctVoltar.width, rctVoltar.height, 0, Assets.EcrVoltar);
		batcher.endBatch();
		// Blending is turned off after the back button so the next frame starts with an opaque
		// background.
		gl.glDisable(GL10.GL_BLEND);
	}


	@Override
	public void pause()
	{
		// Settings are saved to storage on every pause.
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
		glGame.setScreen(ecrPrincipal);
	}

	@Override
	public void executaResultado(int resultado) {
		
	}


}
