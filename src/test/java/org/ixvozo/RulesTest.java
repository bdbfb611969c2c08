/*
 * Checks three parts of the game's rules. Settings must survive a save and load, and a broken file
 * must change none of them. DevolveNiveis must hand out a level's records in order, with every
 * level of chapters 1 to 3 opening with a grid record and holding a friend. CameraMan must run its
 * queued camera tasks one after another, easing position and zoom over each task's time.
 */
package org.ixvozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.invasionsoft.games.framework.FileIO;
import com.invasionsoft.games.framework.gl.Camera2D;

import org.junit.Test;

import java.io.OutputStream;

public class RulesTest extends JogoTeste {
	@Test
	public void settingsSurviveSaveAndLoad() throws Exception {
		arranca();
		FileIO ficheiros = device.activity.getFileIO();
		// The splash loaded a missing file: a first run's values stay
		assertTrue(Settings.soundEnabled);
		assertEquals(1, Settings.estadoEpisodio);
		assertEquals(1, Settings.estadoNivel);

		Settings.soundEnabled = false;
		Settings.estadoEpisodio = 2;
		Settings.estadoNivel = 7;
		Settings.save(ficheiros);
		primeiraVez();
		Settings.load(ficheiros);
		assertFalse(Settings.soundEnabled);
		assertEquals(2, Settings.estadoEpisodio);
		assertEquals(7, Settings.estadoNivel);

		// A broken file changes nothing, not even its readable first line
		try (OutputStream out = ficheiros.writeFile(".settings")) {
			// The first line parses but the second does not, and the asserts below require load to
			// apply no value at all from such a file.
			out.write("true\nx\n".getBytes());
		}
		Settings.load(ficheiros);
		assertFalse(Settings.soundEnabled);
		assertEquals(2, Settings.estadoEpisodio);
		assertEquals(7, Settings.estadoNivel);
	}

	@Test
	public void levelFilesReadInOrder() {
		Form_PRINCIPAL principal = arranca();
		// The chapter screen builds the table of levels
		toca(principal.rectPlay, principal.guiCam);
		esperaEcra(FormEscolheCapt.class);

		// Level 1-1 holds two records: the grid (type 0) at (6, 4) and a type 7 at (16, 14).
		// Actual gives null once Next passes the last one.
		DevolveNiveis nivel = new DevolveNiveis(1, 1, device.activity, principal);
		assertEquals(2, nivel.getTotal());
		nivel.First();
		assertRecord(nivel.Actual(), 0, 6, 4, 0, -1);
		nivel.Next();
		assertRecord(nivel.Actual(), 7, 16, 14, 0, -1);
		nivel.Next();
		assertNull(nivel.Actual());

		// No level 22: no records
		DevolveNiveis nenhum = new DevolveNiveis(1, 22, device.activity, principal);
		assertEquals(0, nenhum.getTotal());
		assertNull(nenhum.Actual());

		// All 63 levels, chapters 1 to 3 with levels 1 to 21 each, are checked. Any record of type
		// 2 to 30 after the grid counts as a friend.
		for (int cap = 1; cap <= 3; cap++) {
			for (int nv = 1; nv <= 21; nv++) {
				DevolveNiveis n = new DevolveNiveis(cap, nv, device.activity, principal);
				String nome = cap + "-" + nv;
				assertTrue(nome, n.getTotal() > 0);
				n.First();
				assertEquals(nome + " starts with the grid", 0, n.Actual().tipoObjecto);
				boolean amigo = false;
				// The first Next skips the grid record, so only the records after it are scanned.
				for (n.Next(); n.Actual() != null; n.Next())
					amigo |= n.Actual().tipoObjecto >= 2 && n.Actual().tipoObjecto <= 30;
				assertTrue(nome + " has a friend", amigo);
			}
		}
	}

	/**
	 * Fields are compared in the order type, x, y, segment, front texture.
	 */
	private void assertRecord(ObjectoNivel o, int tipo, int x, int y, int segmento, int frontal) {
		assertEquals(tipo, o.tipoObjecto);
		assertEquals(x, o.pOSI_X);
		assertEquals(y, o.pOSI_Y);
		assertEquals(segmento, o.segmento);
		assertEquals(frontal, o.texturaFrontal);
	}

	@Test
	public void cameraManRunsItsTasksInTurn() throws Exception {
		arranca();
		Camera2D camara = new Camera2D(device.activity.getGLGraphics(), 480, 320);
		CameraMan homem = new CameraMan(camara);
		homem.criaTarefa(100, 50, 2f, 300, 100);
		homem.criaTarefa(300, 50, 1f, 1000, 0);
		homem.criaTarefa(0, 0, 3f, 0, 0);
		assertTrue(homem.executando);

		long inicio = System.currentTimeMillis();
		homem.ExecutaTarefas();
		// The first step starts from the camera's centre, 240 being half of its 480 width.
		assertEquals(240, camara.position.x, 0.001f);	// starts where the camera stands
		// tamanho stays 3 until the first task finishes. The 2000 ms guard fails the test if the
		// queue never advances.
		while (homem.tamanho == 3) {
			assertTrue(System.currentTimeMillis() - inicio < 2000);
			Thread.sleep(10);
			homem.ExecutaTarefas();
			// Moving from 240 toward 100 while zooming up to 2, neither value may overshoot its
			// target.
			assertTrue("never past the target", camara.position.x >= 99.999f && camara.zoom <= 2.001f);
		}
		// The first task was given 300 ms, so it cannot have finished sooner.
		assertTrue(System.currentTimeMillis() - inicio >= 300);
		assertCamera(camara, 100, 50, 2f);
		assertTrue(homem.executando);

		// The second task starts where the first ended
		homem.ExecutaTarefas();
		assertCamera(camara, 100, 50, 2f);
		// After 100 ms of the second task's 1000 ms, x and zoom sit strictly between the two
		// tasks' values.
		Thread.sleep(100);
		homem.ExecutaTarefas();
		assertTrue(camara.position.x > 100 && camara.position.x < 300);
		assertTrue(camara.zoom > 1 && camara.zoom < 2);
		while (homem.tamanho == 2) {
			assertTrue(System.currentTimeMillis() - inicio < 5000);
			Thread.sleep(10);
			homem.ExecutaTarefas();
		}
		assertCamera(camara, 300, 50, 1f);

		// A task of 0 ms jumps at once, and the queue ends
		homem.ExecutaTarefas();
		assertCamera(camara, 0, 0, 3f);
		assertFalse(homem.executando);
		assertEquals(0, homem.tamanho);
	}

	/**
	 * Floats are compared within 0.001.
	 */
	private void assertCamera(Camera2D camara, float x, float y, float zoom) {
		assertEquals(x, camara.position.x, 0.001f);
		assertEquals(y, camara.position.y, 0.001f);
		assertEquals(zoom, camara.zoom, 0.001f);
	}
}
