package org.ixvozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.ObjectInputStream;

public class BuildingTest extends NivelTeste {
	@Test
	public void tapsBuildWithTheSelectedPiece() throws Exception {
		Settings.estadoNivel = 6;
		MundoPrincipal mundo = abreNivel(6);

		tocaGrelha(mundo, 2, 12);
		assertPeca(mundo, 2, 12, 100);
		tocaGrelha(mundo, 2, 12);
		assertTrue("a second tap removes it", grelha(mundo, 2, 12).apagado);

		tocaBotao(mundo, BORRACHA);
		tocaGrelha(mundo, 6, 12);
		assertPeca(mundo, 6, 12, 103);

		tocaBotao(mundo, DIREITA);
		tocaGrelha(mundo, 4, 12);
		assertPeca(mundo, 4, 12, 109);
		tocaBotao(mundo, ESQUERDA);
		tocaGrelha(mundo, 8, 12);
		assertPeca(mundo, 8, 12, 112);
		// The left motor runs; the fixed wheel, a type of its own, has no motor.
		assertTrue(Auxi.GetTiposValores(Auxi.MOTOR_ESQUERDA1).motorLigado);
		assertFalse(Auxi.GetTiposValores(Auxi.RODAFIXA1).motorLigado);
		tocaBotao(mundo, NEUTRO);
		tocaGrelha(mundo, 4, 8);
		assertPeca(mundo, 4, 8, 106);

		// Undo takes the changes back one by one, the last first
		tocaBotao(mundo, UNDO);
		assertTrue(grelha(mundo, 4, 8).apagado);
		assertPeca(mundo, 8, 12, 112);
		tocaBotao(mundo, UNDO);
		assertTrue(grelha(mundo, 8, 12).apagado);
		assertPeca(mundo, 4, 12, 109);
	}

	@Test
	public void zoomAndDragMoveTheCamera() throws Exception {
		Settings.estadoNivel = 3;
		MundoPrincipal mundo = abreNivel(2);
		// The opening tour ends near the hero, who starts at (45, 445)
		assertEquals(155, mundo.guiCam.position.x, 0.01f);
		assertEquals(325, mundo.guiCam.position.y, 0.01f);
		float zoom = mundo.guiCam.zoom;
		tocaBotao(mundo, ZOOM_IN);
		assertEquals(zoom - 0.1f, mundo.guiCam.zoom, 0.001f);
		tocaBotao(mundo, ZOOM_OUT);
		assertEquals(zoom, mundo.guiCam.zoom, 0.001f);

		// Dragging up moves the view down to the friend, and places nothing
		float x = mundo.guiCam.position.x, y = mundo.guiCam.position.y;
		device.espera(100);
		device.executa("drag 240 300 240 60");
		assertEquals(x, mundo.guiCam.position.x, 0.001f);
		assertTrue(mundo.guiCam.position.y < y - 200);
		assertEquals(0, mundo.master_Undo.lstUndos.size());

		// The friend's cell is blocked; the one beside it is not
		tocaGrelha(mundo, 16, 2);
		assertTrue(grelha(mundo, 16, 2).apagado);
		tocaGrelha(mundo, 12, 2);
		assertPeca(mundo, 12, 2, 100);

		// Two fingers spreading zoom in (a smaller zoom); closing, they zoom out again
		zoom = mundo.guiCam.zoom;
		device.executa("pinch 240 160 80 240");
		float perto = mundo.guiCam.zoom;
		device.executa("pinch 240 160 240 80");
		assertTrue(perto < zoom);
		assertTrue(mundo.guiCam.zoom > perto);
	}

	@Test
	public void tutorialLocksButtons() throws Exception {
		// Level 1-1 as the game opens it: the film, then its help pages
		Settings.estadoNivel = 4;
		MundoPrincipal mundo = abreNivel(1);

		// Only the solid bar works: the rubber bar and motor buttons do nothing
		tocaBotao(mundo, BORRACHA);
		tocaGrelha(mundo, 2, 12);
		assertPeca(mundo, 2, 12, 100);
		tocaBotao(mundo, DIREITA);
		tocaGrelha(mundo, 4, 12);
		assertTrue(grelha(mundo, 4, 12).apagado);

		// Level 1-4 (after its help page) allows only the rubber bar, and selects it
		device.executa("back");
		EscolhaNiveis niveis = esperaEcra(EscolhaNiveis.class);
		tocaNivel(niveis, 4);
		FormAjuda ajuda = esperaEcra(FormAjuda.class);
		toca(ajuda.rctBtDireita, ajuda.guiCam);
		mundo = esperaVolta(esperaEcra(MundoPrincipal.class));
		tocaBotao(mundo, SOLIDA);
		tocaGrelha(mundo, 2, 12);
		assertPeca(mundo, 2, 12, 103);
		tocaBotao(mundo, DIREITA);
		tocaGrelha(mundo, 4, 12);
		assertTrue(grelha(mundo, 4, 12).apagado);
	}

	@Test
	public void constructionIsSavedAndComesBack() throws Exception {
		Settings.estadoNivel = 6;
		MundoPrincipal mundo = abreNivel(6);
		tocaGrelha(mundo, 2, 12);
		tocaBotao(mundo, DIREITA);
		tocaGrelha(mundo, 4, 12);

		// Pausing saves slot 0
		device.executa("pause");
		EstruturaNvGravado gravado;
		try (ObjectInputStream in = new ObjectInputStream(device.activity.openFileInput("nv0106grv0"))) {
			gravado = (EstruturaNvGravado) in.readObject();
		}
		assertEquals(2, gravado.lista.size());
		assertNo(gravado.lista.get(0), 2, 12, 100);
		assertNo(gravado.lista.get(1), 4, 12, 109);
		device.executa("resume");

		// Leaving saves it too, and the level opens with it
		tocaGrelha(mundo, 2, 12);
		device.executa("back");
		EscolhaNiveis niveis = esperaEcra(EscolhaNiveis.class);
		tocaNivel(niveis, 6);
		MundoPrincipal outro = esperaVolta(esperaEcra(MundoPrincipal.class));
		assertNotSame(mundo, outro);
		assertTrue(grelha(outro, 2, 12).apagado);
		assertPeca(outro, 4, 12, 109);
	}

	private void assertNo(NoJogo no, int gx, int gy, int tipo) {
		assertEquals(gx, no.PosX);
		assertEquals(gy, no.PosY);
		assertEquals(tipo, no.tipoObjecto);
	}

	private void assertPeca(MundoPrincipal mundo, int gx, int gy, int tipo) throws Exception {
		listaObjs peca = grelha(mundo, gx, gy);
		assertFalse("piece at " + gx + "," + gy, peca.apagado);
		assertEquals(tipo, peca.tipoObjecto);
		assertTrue(peca.corpo.isActive());
	}
}
