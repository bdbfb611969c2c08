/*
 * Chapter selection screen: one tall button per episode in the main screen's chapter tree, laid
 * out in a row, plus four tilted decorative sprites and a back button. The constructor builds the
 * button list once and locks every episode whose index is not below the saved episode progress.
 * update turns a released touch into world coordinates, then either opens a new level selection
 * screen for an unlocked first chapter or goes back. present draws the background, then the
 * decorations and buttons in one texture batch, then the back button. Resuming logs a page view,
 * shows ads in the lite build and switches the music.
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

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

// ===========================
// Escolhe o capitulo
// ===========================
public class FormEscolheCapt extends GLScreen
{

	int Modo;
	int Nv;
	int Ep;
	/**
	 * Loop counter used by present, which walks the buttons with this field rather than a local
	 * variable.
	 */
	int indiceBotao;
	int devi_X;
	int devi_Y;



	Rectangle rctDireita;
	Rectangle rctEsquerda;
	Rectangle rectSetaDireita;
	Rectangle rectSetaEsquerda;

	int posicao = 0;

	Camera2D guiCam;
	
	SpriteBatcher batcher;
	Vector7 touchPoint;

	Rectangle rctVoltar;
	Rectangle rctLaranjaPresa;
	Rectangle rctMacaPresa;
	Rectangle rctRoxoRei;
	Rectangle rctPassaroPreto;


	float W_Sobre16 = 0;
	float H_Sobre16 = 0;

	Form_PRINCIPAL ecrPrincipal;
	/**
	 * Filled in the constructor and read every frame. It has one entry per episode in listaEP
	 * order, so entry i holds chapter number i + 1.
	 */
	ArrayList<BotaoCapitulo> ListaBtsCap;





	public FormEscolheCapt(Game game, Form_PRINCIPAL ecr)
	{
		super(game);

		guiCam = new Camera2D(glGraphics, glGame.sys_screen_W, glGame.sys_screen_H);
		batcher = new SpriteBatcher(glGraphics, 100);
		touchPoint = new Vector7();

		W_Sobre16 = glGame.sys_screen_W / 16.0f;
		H_Sobre16 = glGame.sys_screen_H / 16.0f;

		rctVoltar = new Rectangle(W_Sobre16*4, H_Sobre16*0.5f, W_Sobre16*8, H_Sobre16 * 2.5f);

		// Decorative rectangles near three corners; they are only drawn, never hit-tested.
		rctLaranjaPresa = new Rectangle( W_Sobre16 * 0.2f, H_Sobre16 * 0.2f, W_Sobre16 * 3.0f, H_Sobre16 * 4.0f);

		rctMacaPresa = new Rectangle(W_Sobre16 * 14, H_Sobre16 * 12.5f, W_Sobre16 * 2.0f, H_Sobre16 * 3.0f);

		rctRoxoRei = new Rectangle(W_Sobre16 * 14, H_Sobre16 * 0.1f, W_Sobre16 * 2.0f, H_Sobre16 * 4.5f);

		rctPassaroPreto = new Rectangle(W_Sobre16 * 12.5f, H_Sobre16 * 0.1f, W_Sobre16 * 2.5f, H_Sobre16 * 3.3f);
		
		


		ecrPrincipal = ecr;
		// Registers itself on the main screen so other screens can reach this instance.
		ecrPrincipal.ecranCapitulos = this;

		// The chapter tree is created on first use and then shared through the main screen.
		if (ecrPrincipal.arvoreCapNv == null) ecrPrincipal.arvoreCapNv = new LigacaoNv();



		// Carrega a lista de botoes
		if (ListaBtsCap == null) ListaBtsCap = new ArrayList<BotaoCapitulo>();
		// Cleared before filling, so the list matches listaEP entry for entry.
		ListaBtsCap.clear();
		boolean bloqueado;

		float hb;
		float wb;
		float X = W_Sobre16;
		for(int i = 0; i < ecrPrincipal.arvoreCapNv.listaEP.size(); i++)
		{
			// Episodes below the saved progress count are open. With estadoEpisodio at 2, indices
			// 0 and 1 are unlocked and every later one is locked; at 0 all are locked.
			if (i < Settings.estadoEpisodio) bloqueado = false; else bloqueado = true;

			hb = 3.5f;
			wb = 4.5f;
			// Each button is 4.5 steps wide and starts 3.5 steps up. Its height is 10 steps in the
			// lite build and 11 otherwise, so its top reaches 13.5 or 14.5 steps.
			ListaBtsCap.add(new BotaoCapitulo(new Rectangle( X, H_Sobre16 * (hb), W_Sobre16 * (wb), H_Sobre16 * (glGame.VERSAO_LITE ? 10.0f : 11.0f)), i + 1, ecrPrincipal.arvoreCapNv.listaEP.get(i).nomeEpisodeo, ecrPrincipal.arvoreCapNv.listaEP.get(i).textura, ecrPrincipal.arvoreCapNv.listaEP.get(i).regiaDaTextura, bloqueado));
			// Advancing 4.6 steps per button leaves a 0.1-step gap; on an 800-pixel-wide screen
			// buttons start at x 50, 280, 510 and 740.
			X = X + (W_Sobre16 * 4.6f);
		}




	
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

			// Only releases are acted on; presses and drags are ignored.
			if (event.type == Input.TouchEvent.TOUCH_UP)
			{
				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);
				devi_X = (int) touchPoint.x;
				devi_Y = (int) touchPoint.y;


				// ================
				// Verifica se há alguma intenção em clicar em qualquer botão, e acciona-o
				// =============================
				// Verifica se Clicou em algum nivel

				for (int bts = 0; bts < ListaBtsCap.size(); bts++)
				{
					// Locked buttons are skipped, so a touch over one falls through to the
					// back-button check below.
					if (ListaBtsCap.get(bts).bloqueado == false && OverlapTester.pointInRectangle(ListaBtsCap.get(bts).rect, touchPoint) == true)
					{
						if (ListaBtsCap.get(bts).numeroCapitulo == 1)// Enquanto nao implementar os outros capitulos, clica sempre no primeiro
						{
							Assets.playSound(Assets.SomBotaoClique, Auxi.volumeGeral);
							// Reports the pressed chapter by its 1-based number.
							glGame.tracker.trackEvent("/fom_EscolheCap", "BtCapitulo", Integer.toString(bts + 1), 0);

							// A fresh level selection screen is built on each press and given the
							// 1-based chapter number.
							EscolhaNiveis escolhaNiveis = new EscolhaNiveis( game, ecrPrincipal, bts + 1);



							game.setScreen(escolhaNiveis);

							return;
						}
					}
				}


				// Reached only when no unlocked first-chapter button took the touch.
				if(OverlapTester.pointInRectangle(rctVoltar, touchPoint))
				{
					glGame.tracker.trackEvent("/fom_EscolheCap", "BtVoltar", "", 0);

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
		batcher.beginBatch(Assets.fundos_escuros);
		batcher.drawSprite(glGame.sys_screen_W / 2, glGame.sys_screen_H / 2, glGame.sys_screen_W, glGame.sys_screen_H, Assets.FundoEscuroAzulEscuro);
		batcher.endBatch();

		// ======================================
		// Aplica Mascara de Transparencia
		// ======================================
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);



		// ======================================
		// DA PRINT DE OS CONTORNOS E AS FOTOS DO EPISODEos
		// ======================================
		batcher.beginBatch(Assets.capitulos);
		// Each decoration is drawn centred in its rectangle with its own fixed rotation angle.
		batcher.drawSprite(rctLaranjaPresa.lowerLeft.x + rctLaranjaPresa.width / 2, rctLaranjaPresa.lowerLeft.y + rctLaranjaPresa.height / 2, rctLaranjaPresa.width, rctLaranjaPresa.height, 20f, Assets.laranjaPresa);
		batcher.drawSprite(rctMacaPresa.lowerLeft.x + rctMacaPresa.width / 2, rctMacaPresa.lowerLeft.y + rctMacaPresa.height / 2, rctMacaPresa.width, rctMacaPresa.height, 340f, Assets.macaPresa);
		batcher.drawSprite(rctPassaroPreto.lowerLeft.x + rctPassaroPreto.width / 2, rctPassaroPreto.lowerLeft.y + rctPassaroPreto.height / 2, rctPassaroPreto.width, rctPassaroPreto.height, 15f, Assets.passaroPreto);
		batcher.drawSprite(rctRoxoRei.lowerLeft.x + rctRoxoRei.width / 2, rctRoxoRei.lowerLeft.y + rctRoxoRei.height / 2, rctRoxoRei.width, rctRoxoRei.height, 340f, Assets.roxoRei);
		
		// Da Print aofs botoes de cada nivel
		for (indiceBotao = 0; indiceBotao < ListaBtsCap.size(); indiceBotao++)
		{
			if (ListaBtsCap.get(indiceBotao) != null)
			{
				// Buttons use the draw call without a rotation argument, in the same capitulos
				// batch as the decorations.
				batcher.drawSprite(ListaBtsCap.get(indiceBotao).rect.lowerLeft.x + (ListaBtsCap.get(indiceBotao).rect.width / 2), ListaBtsCap.get(indiceBotao).rect.lowerLeft.y + (ListaBtsCap.get(indiceBotao).rect.height / 2), ListaBtsCap.get(indiceBotao).rect.width, ListaBtsCap.get(indiceBotao).rect.height, ListaBtsCap.get(indiceBotao).texturaRegiao);
				if (ListaBtsCap.get(indiceBotao).numeroCapitulo != 1) // Enquanto nao existirem mais capitulos vai sobrepor este indicando que se encontra "brevemente"
				{
					// The overlay is a square whose side is the button height divided by 2.2. It
					// is centred about 27% across and at 65% of the height; for an 11-step button
					// 330 pixels high, that is 150 pixels square.
					batcher.drawSprite(ListaBtsCap.get(indiceBotao).rect.lowerLeft.x + (ListaBtsCap.get(indiceBotao).rect.width / 3.7f), ListaBtsCap.get(indiceBotao).rect.lowerLeft.y + (ListaBtsCap.get(indiceBotao).rect.height * 0.65f), ListaBtsCap.get(indiceBotao).rect.height / 2.2f, ListaBtsCap.get(indiceBotao).rect.height / 2.2f, Assets.CommingSoon);
				}
			}
		}


		batcher.endBatch();
		// ======================================
		// DA PRINT DE OUTROS ITEMS
		// ======================================
		batcher.beginBatch(Assets.items_varios);
		batcher.drawSprite(rctVoltar.lowerLeft.x + rctVoltar.width / 2, rctVoltar.lowerLeft.y + rctVoltar.height / 2, rctVoltar.width, rctVoltar.height,0, Assets.EcrVoltar);
		
		batcher.endBatch();
		// Blending is switched off so the next frame's background draws opaque.
		gl.glDisable(GL10.GL_BLEND);


	}


	@Override
	public void pause()
	{
		Settings.save(game.getFileIO());
	}

	@Override
	public void resume()
	{	
	
        // Send the name of the Screen to the Analytics.
        glGame.tracker.trackPageView("/form_EscolheCap");

		if (glGame.VERSAO_LITE)
		{
			// In the lite build, ads are shown and AdsCima is called every time the screen
			// resumes.
			glGame.AdsShow(true);
			glGame.AdsCima();
		}
		// Music is switched to the selection track on every resume.
		Auxi.MudaMusica(Auxi.MUSICA_MODO_ESCOLHA);
	}

	@Override
	public void dispose()
	{

	}

	@Override
	public void voltarAtras()
	{
		Assets.playSound(Assets.SomBotaoClique, Auxi.volumeGeral);

		// Before the main screen is shown again, its animation counter is zeroed and its three
		// timestamps are set to the current time.
		ecrPrincipal.inicioAnimacao = 0;
		ecrPrincipal.inicial = System.currentTimeMillis();
		ecrPrincipal.tmpExecIni = System.currentTimeMillis();
		ecrPrincipal.timeIni = System.currentTimeMillis();
		glGame.setScreen(ecrPrincipal);
	}

	@Override
	public void executaResultado(int resultado) {
		
	}


}
