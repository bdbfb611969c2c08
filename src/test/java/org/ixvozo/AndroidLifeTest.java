/*
 * Drives the game with back, pause and resume commands and checks where each screen change lands,
 * what the settings file holds after a pause, and how the ad banner, loading dialog and analytics
 * lines follow a walk from the main screen into a level. The analytics check captures System.out
 * for the whole walk, so the printed lines can be matched once it is over. Each test begins from
 * the first-run settings that the base class sets.
 */
package org.ixvozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.ProgressDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The game's Android life (back key, pause and resume) and its outside services (analytics and
 * ads) through their stand-ins.
 */
public class AndroidLifeTest extends JogoTeste {

	@Test
	public void backKeyWalksBackFromTheLevelsToTheMainScreen() {
		Form_PRINCIPAL principal = arranca();
		toca(principal.rectPlay, principal.guiCam);
		FormEscolheCapt capitulos = esperaEcra(FormEscolheCapt.class);
		toca(capitulos.ListaBtsCap.get(0).rect, capitulos.guiCam);
		esperaEcra(EscolhaNiveis.class);

		// Back from the level screen gives the very same chapter screen object, and a second back
		// the same main screen, so the screens left behind are kept rather than rebuilt.
		device.executa("back");
		assertSame(capitulos, ecra());
		device.executa("back");
		assertSame(principal, ecra());
	}

	@Test
	public void pauseSavesTheSettingsAndResumeGoesOn() throws Exception {
		FormEscolheCapt capitulos = abreCapitulos();

		File ficheiro = device.activity.getFileStreamPath(Settings.ficheiro);
		// Deleting the file first makes its content come only from the pause's save; with
		// first-run settings that is sound true, chapter 1 and level 1, one per line.
		ficheiro.delete();
		device.executa("pause");
		assertEquals("true\n1\n1\n", new String(Files.readAllBytes(ficheiro.toPath())));

		// After resume the chapter screen still answers taps, so a pause does not leave it stuck.
		device.executa("resume");
		toca(capitulos.ListaBtsCap.get(0).rect, capitulos.guiCam);
		esperaEcra(EscolhaNiveis.class);
	}

	@Test
	public void walkToALevelPlacesTheAdReportsPagesAndShowsLoading() {
		// Level 2 must count as reached before the game starts, so its button on the level screen
		// opens it.
		Settings.estadoNivel = 2;
		PrintStream saida = System.out;
		ByteArrayOutputStream relato = new ByteArrayOutputStream();
		// Autoflush is on, so every analytics line printed is in the buffer when it is read after
		// the walk.
		System.setOut(new PrintStream(relato, true));
		try {
			device.inicia();
			// Lite mode is switched on right after start and before the main screen is awaited;
			// the ad checks below rely on it.
			device.activity.VERSAO_LITE = true;
			Form_PRINCIPAL principal = esperaEcra(Form_PRINCIPAL.class);
			assertTrue(device.activity.anuncio.visivel);
			assertFalse(device.activity.anuncio.topo);

			toca(principal.rectPlay, principal.guiCam);
			FormEscolheCapt capitulos = esperaEcra(FormEscolheCapt.class);
			assertTrue(device.activity.anuncio.visivel);
			assertTrue(device.activity.anuncio.topo);

			toca(capitulos.ListaBtsCap.get(0).rect, capitulos.guiCam);
			EscolhaNiveis niveis = esperaEcra(EscolhaNiveis.class);
			tocaNivel(niveis, 2);
			esperaEcra(MundoPrincipal.class);
			assertFalse(device.activity.anuncio.visivel);
			// The loading dialog was shown while the level was built, and is closed.
			assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
			assertFalse(ShadowDialog.getLatestDialog().isShowing());

			// Back from the level shows the ad again on the level screen.
			device.executa("back");
			assertSame(niveis, ecra());
			assertTrue(device.activity.anuncio.visivel);
		} finally {
			// The original stream comes back even when an assertion above fails.
			System.setOut(saida);
		}
		String log = relato.toString();
		// Each line must be followed by a newline in the log, so a line that is only the start of
		// a longer one does not pass.
		for (String linha : new String[] { "analytics page /form_PRINCIPAL", "analytics page /form_EscolheCap",
				"analytics event /fom_EscolheCap BtCapitulo 1 0", "analytics page /form_EscolheNiveis_01",
				"analytics event /form_EscolheNiveis_1 BtChamaNv 01_02 0", "analytics page /form_Jogo_01_02" })
			assertTrue(linha + " missing in:\n" + log, log.contains(linha + "\n"));
	}
}
