/*
 * Shows a paged help screen: a speech balloon, a hero figure and one of six panels chosen by
 * ecrAjd, with left and right arrows and, in some cases, a Back button. update moves ecrAjd within
 * 1..6 on released touches, and present draws the matching panel and only the buttons that update
 * will act on. EcrVolta, AbreCp and AbreEp set the page limit and where voltarAtras goes. With
 * EcrVolta = 1 the right arrow ends the help, and no Back button is shown. present calls
 * animacaobotoes on every frame, which makes the right arrow pulse.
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

public class FormAjuda extends GLScreen {
    /**
     * Time in milliseconds of the last pulse flip; it starts counting in the constructor.
     */
    long tmpIni = 0;
    Camera2D guiCam;
    SpriteBatcher batcher;
    Vector7 touchPoint;
    int posicao = 0;
    /**
     * Current help page, from 1 to 6; it starts at 1.
     */
    int ecrAjd;

    /**
     * Where voltarAtras goes: 1 opens a new MundoPrincipal for AbreCp and AbreEp, 2 the main form,
     * 3 the game options screen, and any other value the main form.
     */
    int EcrVolta;
    int AbreCp;
    int AbreEp;

    float W_Sobre16 = 0;
    float H_Sobre16 = 0;
    int devi_X;
    int devi_Y;
    /**
     * Pulse state of the right arrow; while true it is drawn 5 units larger each way.
     */
    boolean estAnim = true;

    Form_PRINCIPAL ecrPrincipal;
    Rectangle rctBalao;
    Rectangle rctHeroi;
    Rectangle rctPainel;
    Rectangle rctBtEsquerda;
    Rectangle rctBtDireita;
    Rectangle rctBtVoltar;

    public FormAjuda(Game game, Form_PRINCIPAL ecr) {
        super(game);
        W_Sobre16 = glGame.sys_screen_W / 16.0f;
        H_Sobre16 = glGame.sys_screen_H / 16.0f;

        guiCam = new Camera2D(glGraphics, glGame.sys_screen_W, glGame.sys_screen_H);
        batcher = new SpriteBatcher(glGraphics, 100);
        touchPoint = new Vector7();

        ecrAjd = 1;

        rctBalao = new Rectangle((W_Sobre16 * 0.7f), (H_Sobre16 * 2.2f), (W_Sobre16 * 14.5f), (H_Sobre16 * 13.0f));
        // The hero and arrow rectangles also use W_Sobre16 for their height, so they stay square
        // in pixels whatever the screen's aspect ratio.
        rctHeroi = new Rectangle((W_Sobre16 * 11.5f), (H_Sobre16 * 0.2f), (W_Sobre16 * 2.0f), (W_Sobre16 * 2.0f));
        rctPainel = new Rectangle((W_Sobre16 * 1), (H_Sobre16 * 4.6f), (W_Sobre16 * 13.8f), (H_Sobre16 * 9.7f));
        rctBtEsquerda = new Rectangle((W_Sobre16 * 0.3f), (H_Sobre16 * 0.3f), (W_Sobre16 * 2.0f), (W_Sobre16 * 2.0f));
        rctBtDireita = new Rectangle((W_Sobre16 * 13.7f), (H_Sobre16 * 0.3f), (W_Sobre16 * 2.0f), (W_Sobre16 * 2.0f));
        rctBtVoltar = new Rectangle((W_Sobre16 * 4.5f), (H_Sobre16 * 0.5f), (W_Sobre16 * 6.0f), (H_Sobre16 * 2.5f));

        tmpIni = System.currentTimeMillis();
        ecrPrincipal = ecr;
    }

    public void animacaobotoes() {
        // Flips the pulse once 850 ms have passed. Because it runs from present, the flip lands on
        // the first frame after that point, not exactly at it.
        if (System.currentTimeMillis() - tmpIni > 850) {
            estAnim = !estAnim;
            tmpIni = System.currentTimeMillis();
        }
    }

    @Override
    public void update(float deltaTime) {
        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        game.getInput().getKeyEvents();
        int len = touchEvents.size();

        for (int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);
            // Only released touches act, and only after mapping to camera space, where the
            // rectangles live.
            if (event.type == Input.TouchEvent.TOUCH_UP) {
                touchPoint.set(event.x, event.y);
                guiCam.touchToWorld(touchPoint);
                devi_X = (int) touchPoint.x;
                devi_Y = (int) touchPoint.y;

                if (OverlapTester.pointInRectangle(rctBtEsquerda, touchPoint)) {
                    Assets.playSound(Assets.SomBotaoClique, Auxi.volumeGeral);
                    // The sound plays first, so a tap on page 1 still clicks, but the page does
                    // not go below 1.
                    if (ecrAjd > 1)
                        ecrAjd -= 1;
                    return;
                }
                if (OverlapTester.pointInRectangle(rctBtDireita, touchPoint)) {
                    // With EcrVolta = 1 and AbreCp = 1, AbreEp sets the last page: 1 gives 2
                    // pages, 4 gives 3, 5 gives 5 and 7 gives 6. A tap on the last page calls
                    // voltarAtras instead of paging. For example, with AbreEp = 4 the pages go 1,
                    // 2, 3, and the next tap leaves.
                    if (EcrVolta == 1 && AbreCp == 1 && AbreEp == 1) {
                        if (ecrAjd < 2) {
                            Assets.playSound(Assets.SomBotaoClique, Auxi.volumeGeral);
                            ecrAjd += 1;
                        } else
                            voltarAtras();
                        return;
                    }  else if (EcrVolta == 1 && AbreCp == 1 && AbreEp == 4) {
                        if (ecrAjd < 3) {
                            Assets.playSound(Assets.SomBotaoClique, Auxi.volumeGeral);
                            ecrAjd += 1;
                        } else
                            voltarAtras();
                        return;
                    } else if (EcrVolta == 1 && AbreCp == 1 && AbreEp == 5) {
                        if (ecrAjd < 5) {
                            Assets.playSound(Assets.SomBotaoClique, Auxi.volumeGeral);
                            ecrAjd += 1;
                        } else
                            voltarAtras();
                        return;
                    } else if (EcrVolta == 1 && AbreCp == 1 && AbreEp == 7) {
                        if (ecrAjd < 6) {
                            Assets.playSound(Assets.SomBotaoClique, Auxi.volumeGeral);
                            ecrAjd += 1;
                        } else
                            voltarAtras();
                        return;
                    } else if (ecrAjd < 6) {
                        Assets.playSound(Assets.SomBotaoClique, Auxi.volumeGeral);
                        ecrAjd += 1;
                    }
                    return;
                }
                // Back answers only while it is drawn, which is when EcrVolta is not 1.
                if (EcrVolta != 1 && OverlapTester.pointInRectangle(rctBtVoltar, touchPoint)) {
                    voltarAtras();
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
        gl.glEnable(GL10.GL_TEXTURE_2D);
        // The backdrop fills the whole screen and is drawn before blending is switched on.
        batcher.beginBatch(Assets.fundos_claros);
        batcher.drawSprite(glGame.sys_screen_W / 2, glGame.sys_screen_H / 2, glGame.sys_screen_W, glGame.sys_screen_H, Assets.FundoClaroAzulEscuro);
        batcher.endBatch();

        /* -------- Objetos com transparencia (Transparent) -------- abaixo daqui */
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

        batcher.beginBatch(Assets.EcranAjuda);
        batcher.drawSprite(rctBalao.lowerLeft.x + rctBalao.width / 2, rctBalao.lowerLeft.y + rctBalao.height / 2,
                rctBalao.width, rctBalao.height, 0, Assets.ajdBalao);
        batcher.drawSprite(rctHeroi.lowerLeft.x + rctHeroi.width / 2, rctHeroi.lowerLeft.y + rctHeroi.height / 2,
                rctHeroi.width, rctHeroi.height, 0, Assets.ajdHeroi);

        // Panels ajd1 to ajd6 match pages 1 to 6; any other value draws no panel.
        if (ecrAjd == 1) {
            batcher.drawSprite(rctPainel.lowerLeft.x + rctPainel.width / 2, rctPainel.lowerLeft.y + rctPainel.height / 2,
                    rctPainel.width, rctPainel.height, 0, Assets.ajd1);
        } else if (ecrAjd == 2) {
            batcher.drawSprite(rctPainel.lowerLeft.x + rctPainel.width / 2, rctPainel.lowerLeft.y + rctPainel.height / 2,
                    rctPainel.width, rctPainel.height, 0, Assets.ajd2);
        } else if (ecrAjd == 3) {
            batcher.drawSprite(rctPainel.lowerLeft.x + rctPainel.width / 2, rctPainel.lowerLeft.y + rctPainel.height / 2,
                    rctPainel.width, rctPainel.height, 0, Assets.ajd3);
        } else if (ecrAjd == 4) {
            batcher.drawSprite(rctPainel.lowerLeft.x + rctPainel.width / 2, rctPainel.lowerLeft.y + rctPainel.height / 2,
                    rctPainel.width, rctPainel.height, 0, Assets.ajd4);
        } else if (ecrAjd == 5) {
            batcher.drawSprite(rctPainel.lowerLeft.x + rctPainel.width / 2, rctPainel.lowerLeft.y + rctPainel.height / 2,
                    rctPainel.width, rctPainel.height, 0, Assets.ajd5);
        } else if (ecrAjd == 6) {
            batcher.drawSprite(rctPainel.lowerLeft.x + rctPainel.width / 2, rctPainel.lowerLeft.y + rctPainel.height / 2,
                    rctPainel.width, rctPainel.height, 0, Assets.ajd6);
        }

        // The left arrow is drawn only when it can move back, the same limit update applies.
        if (ecrAjd > 1) {
            batcher.drawSprite(rctBtEsquerda.lowerLeft.x + rctBtEsquerda.width / 2,
                    rctBtEsquerda.lowerLeft.y + rctBtEsquerda.height / 2,
                    rctBtEsquerda.width,
                    rctBtEsquerda.height, 0, Assets.ajdEsquerda);
        }



        // On page 6 the right arrow stays visible only when EcrVolta = 1, because there it leaves
        // the help.
        if (ecrAjd < 6 || (EcrVolta == 1)) {
            batcher.drawSprite(rctBtDireita.lowerLeft.x + rctBtDireita.width / 2,
                    rctBtDireita.lowerLeft.y + rctBtDireita.height / 2,
                    rctBtDireita.width + (estAnim ? 5 : 0),
                    rctBtDireita.height + (estAnim ? 5 : 0), 0, Assets.ajdDireita);
        }

        // Back is hidden under the same condition that makes update ignore it.
        if (EcrVolta != 1)
            batcher.drawSprite(rctBtVoltar.lowerLeft.x + rctBtVoltar.width / 2, rctBtVoltar.lowerLeft.y + rctBtVoltar.height / 2,
                    rctBtVoltar.width, rctBtVoltar.height, 0, Assets.ajdVoltar);

        batcher.endBatch();
        gl.glDisable(GL10.GL_BLEND);

        // Runs after drawing, so a new pulse state shows from the next frame.
        animacaobotoes();
    }

    @Override
    public void pause() {
        Settings.save(game.getFileIO());
    }

    @Override
    public void resume() {
        glGame.tracker.trackPageView("/form_Ajuda");
        // Music is switched off while the help is shown.
        Auxi.MudaMusica(Auxi.MUSICA_OFF);
    }

    @Override
    public void dispose() {
    }

    @Override
    public void voltarAtras() {
        // The click plays here for every exit, including the right-arrow exit from update, which
        // plays no sound of its own.
        Assets.playSound(Assets.SomBotaoClique, Auxi.volumeGeral);

        if (EcrVolta == 1) {
            // A new MundoPrincipal is built on every exit this way, from AbreCp, AbreEp and
            // ecrPrincipal, with null as the last argument.
            MundoPrincipal FMundoPrincipal = new MundoPrincipal(game, AbreCp, AbreEp, ecrPrincipal, null);
            game.setScreen(FMundoPrincipal);
        } else if (EcrVolta == 2) {
            glGame.setScreen(ecrPrincipal);
        } else if (EcrVolta == 3) {
            glGame.setScreen(ecrPrincipal.ecranOpcoesJogo);
        } else
            glGame.setScreen(ecrPrincipal);
    }

    @Override
    public void executaResultado(int resultado) {
    }
}
