package org.ixvozo;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ArranqueTest extends JogoTeste {
	@Test
	public void playOpensTheChapters() {
		Form_PRINCIPAL principal = arranca();
		toca(principal.rectPlay, principal.guiCam);
		esperaEcra(FormEscolheCapt.class);
		assertEquals(principal.ecranCapitulos, ecra());
	}
}
