package org.ixvozo;

import com.invasionsoft.games.framework.impl.GLGame;

/**
 * Opens a level. The tutorial levels of chapter 1 (1, 4, 5 and 7) first show the help pages they
 * add; the right arrow on the last of them opens the level.
 */
class ChamaMundoPrincipal {
	Form_PRINCIPAL ecrPrincipal;
	GLGame glGame;

	public ChamaMundoPrincipal(Form_PRINCIPAL ecrPrincipal, GLGame glGame) {
		this.ecrPrincipal = ecrPrincipal;
		this.glGame = glGame;
	}

	public void ChamaMundo(int cap, int nv) {
		int pagina = PrimeiraPaginaAjuda(cap, nv);
		if (pagina > 0) {
			if (ecrPrincipal.ecranAjuda == null) ecrPrincipal.ecranAjuda = new FormAjuda(glGame, ecrPrincipal);
			ecrPrincipal.ecranAjuda.EcrVolta = 1;
			ecrPrincipal.ecranAjuda.AbreCp = cap;
			ecrPrincipal.ecranAjuda.AbreEp = nv;
			ecrPrincipal.ecranAjuda.ecrAjd = pagina;
			glGame.setScreen(ecrPrincipal.ecranAjuda);
		} else {
			// The constructor makes it ecrPrincipal.ecranJogo
			MundoPrincipal FMundoPrincipal = new MundoPrincipal(glGame, cap, nv, ecrPrincipal, null);
			glGame.setScreen(FMundoPrincipal);
		}
	}

	/**
	 * First help page a level adds, or 0 for none. FormAjuda holds the last page of each.
	 */
	private int PrimeiraPaginaAjuda(int cap, int nv) {
		if (cap != 1) return 0;
		if (nv == 1) return 1;
		if (nv == 4) return 3;
		if (nv == 5) return 4;
		if (nv == 7) return 6;
		return 0;
	}
}
