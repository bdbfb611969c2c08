/*
 * Taps through the main screen's info and configure buttons and checks that each return button
 * lands back on the same main screen object. From the configure screen, both the sounds screen and
 * the help screen return straight to the main screen rather than to the configure screen.
 */
package org.ixvozo;

import static org.junit.Assert.assertSame;

import org.junit.Test;

/**
 * The credits and the configure screens, reached from the main screen's buttons.
 */
public class ConfigureAndCreditsTest extends JogoTeste {

	@Test
	public void infoShowsTheCreditsAndBackReturns() {
		Form_PRINCIPAL principal = arranca();
		toca(principal.rectInfo, principal.guiCam);
		FormCreditos creditos = esperaEcra(FormCreditos.class);

		toca(creditos.rctVoltar, creditos.guiCam);
		assertSame(principal, ecra());
	}

	@Test
	public void configureOpensSoundsAndBothBackButtonsReturn() {
		Form_PRINCIPAL principal = arranca();
		toca(principal.rectConfigurar, principal.guiCam);
		FormConfigurar configurar = esperaEcra(FormConfigurar.class);

		toca(configurar.rctBotaoSoms, configurar.guiCam);
		FormSons sons = esperaEcra(FormSons.class);
		toca(sons.rctBotaoVoltar, sons.guiCam);
		// The sounds screen's return skips the configure screen and lands on the main screen.
		assertSame(principal, ecra());

		toca(principal.rectConfigurar, principal.guiCam);
		// The configure screen is fetched again rather than reusing the earlier object.
		configurar = esperaEcra(FormConfigurar.class);
		toca(configurar.rctBotaoVoltar, configurar.guiCam);
		assertSame(principal, ecra());
	}

	@Test
	public void configureOpensHelpAndBackReturnsToTheMainScreen() {
		Form_PRINCIPAL principal = arranca();
		toca(principal.rectConfigurar, principal.guiCam);
		FormConfigurar configurar = esperaEcra(FormConfigurar.class);

		toca(configurar.rctBotaoAjuda, configurar.guiCam);
		FormAjuda ajuda = esperaEcra(FormAjuda.class);
		toca(ajuda.rctBtVoltar, ajuda.guiCam);
		assertSame(principal, ecra());
	}
}
