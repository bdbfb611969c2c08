/*
 * Shows the level-selection screen for one chapter: a grid of numbered level buttons, some
 * decorative sprites and a Back button. The constructor fixes the camera and layout rectangles and
 * registers the screen as ecrPrincipal.ecranNiveis. Each resume rebuilds the buttons with
 * iniciaBotoes, so lock state follows the current Settings progress. update maps a released touch
 * to camera space and then opens the intro movie (ExecutaFilme), opens the chosen level through
 * ecrPrincipal.Abremundo, or returns to the chapters screen. present draws the same ListaBtsNv
 * that update hit-tests, so both need the list that resume builds first.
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

public class EscolhaNiveis extends GLScreen {
    Camera2D guiCam;
    SpriteBatcher batcher;
    Vector7 touchPoint;
    /**
     * Level buttons in level order; created on the first iniciaBotoes and refilled on each later
     * call, so it stays null until resume has run.
     */
    ArrayList<BotaoNivel> ListaBtsNv;

    int Modo;
    /**
     * One sixteenth of the screen width and height; every rectangle is expressed in these units,
     * so the layout scales with the screen.
     */
    float W_Sobre16;
    float H_Sobre16;
    int devi_X;
    int devi_Y;
    int b = 0;
    /**
     * One-based chapter number; it indexes listaEP as capitulo - 1 and is compared with
     * Settings.estadoEpisodio.
     */
    int capitulo;
    int Nv;

    Form_PRINCIPAL ecrPrincipal;
    Rectangle rctTmp;
    Rectangle rctVoltar;
    Rectangle rctmacaPresaOlharBaixo;
    Rectangle rctpretoUp;
    Rectangle rctlilasUp;

    public EscolhaNiveis(Game game, Form_PRINCIPAL ecrPri, int Episodeo) {
        super(game);
        guiCam = new Camera2D(glGraphics, glGame.sys_screen_W, glGame.sys_screen_H);
        batcher = new SpriteBatcher(glGraphics, 100);
        touchPoint = new Vector7();
        W_Sobre16 = glGame.sys_screen_W / 16.0f;
        H_Sobre16 = glGame.sys_screen_H / 16.0f;

        capitulo = Episodeo;
        ecrPrincipal = ecrPri;
        // Registering here lets the main form reach this instance as ecranNiveis.
        ecrPrincipal.ecranNiveis = this;

        // Rectangles take the lower-left x and y, then width and height; present turns them into
        // centres by adding half the size.
        rctVoltar = new Rectangle((W_Sobre16 * 4), H_Sobre16 * 0.5f, (W_Sobre16 * 8), H_Sobre16 * 2.5f);

        rctmacaPresaOlharBaixo = new Rectangle((W_Sobre16 * 14), H_Sobre16 * 12, (W_Sobre16 * 2), H_Sobre16 * 3);
        rctpretoUp = new Rectangle((W_Sobre16 * -0.5f), H_Sobre16 * -0.5f, (W_Sobre16 * 4), H_Sobre16 * 6);
        rctlilasUp = new Rectangle((W_Sobre16 * 13.5f), H_Sobre16 * -1, (W_Sobre16 * 3), H_Sobre16 * 5);
    }

    public void iniciaBotoes() {
        // Clearing rather than reallocating lets every resume reuse the same list.
        if (ListaBtsNv == null) ListaBtsNv = new ArrayList<>();
        ListaBtsNv.clear();

        // Buttons fill rows of seven, starting on row 3 and moving down; with H_Sobre16 = 20 the
        // rows sit at y = 240, 160 and 80, or 0.875 of that when VERSAO_LITE is set.
        int linha = 3;
        int coluna = 1;
        float X_inicial = W_Sobre16 * 1.0f;

        // One button per level of the chapter. With ten levels, buttons 1-7 go on row 3 at x = 1,
        // 3, ... 13 sixteenths of the width, and levels 8-10 go on row 2, starting again at x = 1.
        for (int r = 0; r < ecrPrincipal.arvoreCapNv.listaEP.get(capitulo - 1).listaNv.size(); r++) {
            // Column 8 would be an eighth button in the row, so the cursor wraps to the row below
            // and back to the left margin.
            if (coluna == 8) {
                linha -= 1;
                coluna = 1;
                X_inicial = W_Sobre16 * 1.0f;
            }
            boolean blq = false;

            // No episodio em curso, os niveis ainda nao atingidos ficam bloqueados
            if (capitulo == Settings.estadoEpisodio) {
                // With estadoNivel = 3, r = 0..2 stay open and level 4 onward is locked; in any
                // chapter other than the current one, blq stays false for every button.
                if (r >= Settings.estadoNivel) {
                    blq = true;
                } else {
                    blq = false;
                }
            }
            // Buttons are square, three sixteenths of the screen height on each side, and carry
            // the one-based level number r + 1.
            ListaBtsNv.add(new BotaoNivel(new Rectangle(X_inicial, (glGame.VERSAO_LITE ? 3.5f : 4.0f) * H_Sobre16 * linha, H_Sobre16 * 3, H_Sobre16 * 3), r + 1, Assets.items_varios, Assets.EcrBaseBotao, blq));

            coluna++;
            X_inicial += W_Sobre16 * 2.0f;
        }
    }

    @Override
    public void update(float deltaTime) {
        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        game.getInput().getKeyEvents();

        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);
            if (event.type == Input.TouchEvent.TOUCH_UP) {

                // Only TOUCH_UP acts, so each press counts once, when the finger lifts. The point
                // is mapped to camera space before any hit test because the rectangles live there.
                touchPoint.set(event.x, event.y);
                guiCam.touchToWorld(touchPoint);
                devi_X = (int) touchPoint.x;
                devi_Y = (int) touchPoint.y;

                for (int b = 0; b < ListaBtsNv.size(); b++) {
                    // Locked buttons are skipped, so a tap on one falls through to the Back test
                    // and otherwise does nothing.
                    if (ListaBtsNv.get(b).bloqueado == true) continue;
                    if (OverlapTester.pointInRectangle(ListaBtsNv.get(b).rect, touchPoint)) {
                        // When the movie takes over, return at once so the click sound, tracking
                        // and level opening below do not also run.
                        if (ExecutaFilme(capitulo, ListaBtsNv.get(b).numeroNivel) == true)
                            return;

                        Assets.playSound(Assets.SomBotaoClique, Auxi.volumeGeral);

                        glGame.tracker.trackEvent(
                                "/form_EscolheNiveis_" + Integer.toString(capitulo),
                                "BtChamaNv",
                                Auxi.NmCpNv(capitulo, ListaBtsNv.get(b).numeroNivel),
                                0);
                        ecrPrincipal.Abremundo.ChamaMundo(capitulo, ListaBtsNv.get(b).numeroNivel);
                        // Returning stops handling the rest of this frame's events once another
                        // screen has been requested.
                        return;
                    }
                }
                if (OverlapTester.pointInRectangle(rctVoltar, touchPoint)) {
                    glGame.tracker.trackEvent("/form_EscolheNiveis_" + Integer.toString(capitulo), "BtVoltar", "", 0);
                    voltarAtras();
                    return;
                }

            }
        }
    }

    // Mostra o filme antes do primeiro nivel; devolve true se o filme foi aberto
    public boolean ExecutaFilme(int cap, int nv) {
        // Only level 1 of chapter 1 selects movie 1; every other pair leaves film at 0 and returns
        // false with no side effects.
        boolean resultado = false;
        int film = 0;
        if (cap == 1 && nv == 1) {
            film = 1;
            resultado = true;
        }

        if (resultado == true) {
            Assets.playSound(Assets.SomBotaoClique, Auxi.volumeGeral);
            // The movie screen is created once and kept on ecrPrincipal; later calls only set
            // filme and call Atualiza before switching to it.
            if (ecrPrincipal.ecranMovie == null)
                ecrPrincipal.ecranMovie = new FormMovie(game, ecrPrincipal, film);

            ecrPrincipal.ecranMovie.filme = film;
            ecrPrincipal.ecranMovie.Atualiza();

            game.setScreen(ecrPrincipal.ecranMovie);
        }
        return resultado;
    }

    @Override
    public void present(float deltaTime) {
        GL10 gl = glGraphics.getGL();
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        guiCam.setViewportAndMatrices();

        gl.glEnable(GL10.GL_TEXTURE_2D);
        // The backdrop is drawn with blending still off; blending is switched on only for the
        // sprites after it and off again at the end of present.
        batcher.beginBatch(Assets.fundos_escuros);
        batcher.drawSprite(240, 160, 480, 320, Assets.FundoEscuroAzulEscuro);
        batcher.endBatch();

        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

        // The three decorative sprites share the capitulos texture and one batch; the last is
        // turned by 350 instead of 10.
        batcher.beginBatch(Assets.capitulos);
        batcher.drawSprite(rctmacaPresaOlharBaixo.lowerLeft.x + rctmacaPresaOlharBaixo.width / 2,
                rctmacaPresaOlharBaixo.lowerLeft.y + rctmacaPresaOlharBaixo.height / 2,
                rctmacaPresaOlharBaixo.width, rctmacaPresaOlharBaixo.height, 10, Assets.macaPresaOlharBaixo);
        batcher.drawSprite(rctpretoUp.lowerLeft.x + rctpretoUp.width / 2,
                rctpretoUp.lowerLeft.y + rctpretoUp.height / 2,
                rctpretoUp.width, rctpretoUp.height, 10, Assets.pretoUp);
        batcher.drawSprite(rctlilasUp.lowerLeft.x + rctlilasUp.width / 2,
                rctlilasUp.lowerLeft.y + rctlilasUp.height / 2,
                rctlilasUp.width, rctlilasUp.height, 10 + 340, Assets.lilasUp);
        batcher.endBatch();

        for (b = 0; b < ListaBtsNv.size(); b++) {
            if (ListaBtsNv.get(b) != null) {

                // Unlocked buttons get the base texture, shrunk by 2 units each way, plus their
                // number; locked ones show only the number.
                if (ListaBtsNv.get(b).bloqueado == false) {
                    batcher.beginBatch(Assets.items_varios);
                    batcher.drawSprite(ListaBtsNv.get(b).rect.lowerLeft.x + ListaBtsNv.get(b).rect.width / 2, ListaBtsNv.get(b).rect.lowerLeft.y + ListaBtsNv.get(b).rect.height / 2, ListaBtsNv.get(b).rect.width - 2, ListaBtsNv.get(b).rect.height - 2, ListaBtsNv.get(b).texturaRegiao);
                    batcher.endBatch();

                    batcher.beginBatch(Assets.texto);
                    // From the tenth button on (b > 8) the number has two digits, so the text
                    // moves left by a twentieth of the button width.
                    Assets.font.drawText(batcher, Integer.toString(ListaBtsNv.get(b).numeroNivel),
                            ListaBtsNv.get(b).rect.lowerLeft.x + ListaBtsNv.get(b).rect.width / 2 - ((b > 8) ? ListaBtsNv.get(b).rect.width / 20 : 0),
                            ListaBtsNv.get(b).rect.lowerLeft.y + ListaBtsNv.get(b).rect.height / 1.8f, 50, 25, 25, 1);
                    batcher.endBatch();
                } else {
                    batcher.beginBatch(Assets.texto);
                    Assets.font.drawText(batcher, Integer.toString(ListaBtsNv.get(b).numeroNivel),
                            ListaBtsNv.get(b).rect.lowerLeft.x + ListaBtsNv.get(b).rect.width / 2 - ((b > 8) ? ListaBtsNv.get(b).rect.width / 20 : 0),
                            ListaBtsNv.get(b).rect.lowerLeft.y + ListaBtsNv.get(b).rect.height / 1.8f, 50, 25, 25, 1);
                    batcher.endBatch();
                }
            }
        }
        batcher.endBatch();
        batcher.beginBatch(Assets.items_varios);

        // Drawn last, so the Back button sits above everything else.
        batcher.drawSprite(rctVoltar.lowerLeft.x + rctVoltar.width / 2, rctVoltar.lowerLeft.y + rctVoltar.height / 2, rctVoltar.width, rctVoltar.height, 0, Assets.EcrVoltar);

        batcher.endBatch();
        gl.glDisable(GL10.GL_BLEND);
    }

    @Override
    public void pause() {
        Settings.save(game.getFileIO());
    }

    @Override
    public void resume() {
        String nome;
        // Chapters below 10 are zero-padded in the page name: chapter 3 gives
        // "/form_EscolheNiveis_03".
        if (capitulo < 10) {
            nome = "0" + Integer.toString(capitulo);
        } else {
            nome = Integer.toString(capitulo);
        }
        glGame.tracker.trackPageView("/form_EscolheNiveis_" + nome);

        // Rebuilding here picks up any progress made since the screen was last shown.
        iniciaBotoes();

        // When VERSAO_LITE is set, the ad banner is shown at the top.
        if (glGame.VERSAO_LITE) {
            glGame.AdsShow(true);
            glGame.AdsCima();
        }

        Auxi.MudaMusica(Auxi.MUSICA_MODO_ESCOLHA);
    }

    @Override
    public void dispose() {

    }

    @Override
    public void voltarAtras() {
        Assets.playSound(Assets.SomBotaoClique, Auxi.volumeGeral);
        // Back leads to ecrPrincipal.ecranCapitulos, after the click sound.
        glGame.setScreen(ecrPrincipal.ecranCapitulos);
    }

    @Override
    public void executaResultado(int resultado) {
    }

}
