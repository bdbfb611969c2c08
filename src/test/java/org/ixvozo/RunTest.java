package org.ixvozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.invasionsoft.games.framework.gl.TextureRegion;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Running a level: the countdown, the run in a fresh world, the stop, the win and the
 * losses. Level 1-9 adds a ring and level 1-10 an enemy on the ramp's path, at level position
 * (9, 7); level 1-4's friend stands where a rubber bar throws the hero.
 */
public class RunTest extends NivelTeste {
	// Level 1-1's caged friend, at level position (16, 14): 25 px a unit, y down from the top.
	private static final float AMIGO_X = 400, AMIGO_Y = 50;

	// The regions of the messages the world shows, in the order they first show, while the
	// condition holds.
	private List<TextureRegion> mensagens(MundoPrincipal mundo, BooleanSupplier enquanto) {
		List<TextureRegion> vistas = new ArrayList<>();
		long fim = System.currentTimeMillis() + 10000;
		while (enquanto.getAsBoolean() && System.currentTimeMillis() < fim) {
			for (Mensagens m : mundo.LstMsg.lstMensagens)
				if (!vistas.contains(m.regiao))
					vistas.add(m.regiao);
			device.espera(16);
		}
		return vistas;
	}

	@Test
	public void playCountsDownRunsAFreshWorldStopsOnPlayAndTheRampWins() throws Exception {
		MundoPrincipal construcao = abreNivel(1);
		constroiRampa(construcao);
		tocaBotao(construcao, PLAY);
		MundoPrincipal primeira = (MundoPrincipal) ecra();
		assertNotSame(construcao, primeira);
		// The world left behind has released its physics.
		Field fisica = MundoPrincipal.class.getDeclaredField("mPhysicsWorld");
		fisica.setAccessible(true);
		assertNull(fisica.get(construcao));
		assertNotNull(fisica.get(primeira));

		// Play during the countdown drops it: back to building.
		esperaQue("get ready", () -> !primeira.LstMsg.lstMensagens.isEmpty());
		tocaBotao(primeira, PLAY);
		assertEquals(0, primeira.estadoEcran);
		assertFalse(primeira.animacaoesArranqueSimulacao);
		assertTrue(primeira.cMDs.lstCmd.stream().noneMatch(c -> c.tipo == 4));

		tocaBotao(primeira, PLAY);
		MundoPrincipal corrida = (MundoPrincipal) ecra();
		assertNotSame(primeira, corrida);
		long inicio = System.currentTimeMillis();
		assertEquals(Arrays.asList(Assets.MsgGetReady, Assets.Msg3, Assets.Msg2, Assets.Msg1),
				mensagens(corrida, () -> corrida.estadoEcran == 0));
		assertTrue(System.currentTimeMillis() - inicio > 2000);
		assertEquals(1, corrida.estadoEcran);

		// Play during the run stops it: back to building, with the ramp kept for the next run.
		tocaBotao(corrida, PLAY);
		assertSame(corrida, ecra());
		assertEquals(0, corrida.estadoEcran);
		tocaBotao(corrida, PLAY);
		MundoPrincipal ultima = (MundoPrincipal) ecra();
		assertNotSame(corrida, ultima);
		FormVitoria vitoria = esperaEcra(FormVitoria.class);
		assertTrue(ultima.Ganhou);
		// 200 points for the friend freed, 10 for each bar the hero touched.
		assertTrue(vitoria.actuaisPontos > 200);
		assertEquals(ultima.points.pontosActuais, vitoria.actuaisPontos);
	}

	@Test
	public void withNothingBuiltTheHeroFallsOnTheFloorAndTheRunIsLost() {
		MundoPrincipal construcao = abreNivel(1);
		tocaBotao(construcao, PLAY);
		MundoPrincipal corrida = (MundoPrincipal) ecra();
		esperaQue("the loss", () -> corrida.estadoEcran == 4);
		assertFalse(corrida.EstaNaGrelha);

		// The camera visits the friend left caged, then the fail message shows.
		boolean[] visitou = {false};
		List<TextureRegion> vistas = mensagens(corrida, () -> {
			visitou[0] |= Math.abs(corrida.guiCam.position.x - AMIGO_X) < 1
					&& Math.abs(corrida.guiCam.position.y - AMIGO_Y) < 1;
			return corrida.estadoEcran == 4;
		});
		assertTrue(visitou[0]);
		assertTrue(vistas.contains(Assets.AlvoVerde));
		assertTrue(vistas.contains(Assets.MsgFail));

		// Back to building, in the same screen.
		assertSame(corrida, ecra());
		assertEquals(0, corrida.estadoEcran);
		assertFalse(corrida.Perdeu);
	}

	@Test
	public void aHeroAtRestLosesAndTheConstructionIsKept() throws Exception {
		MundoPrincipal construcao = abreNivel(1);
		// One flat bar right under the hero's start: it lands and comes to rest there.
		tocaGrelha(construcao, 2, 16);
		tocaBotao(construcao, PLAY);
		MundoPrincipal corrida = (MundoPrincipal) ecra();
		esperaQue("the loss", () -> corrida.estadoEcran == 4);
		assertTrue(corrida.EstaNaGrelha);
		esperaQue("back to building", () -> corrida.estadoEcran == 0);

		// Leaving the level saves the construction: the bar is still there.
		device.executa("back");
		esperaEcra(EscolhaNiveis.class);
		try (ObjectInputStream in = new ObjectInputStream(device.activity.openFileInput("nv0101grv0"))) {
			EstruturaNvGravado gravada = (EstruturaNvGravado) in.readObject();
			assertEquals(1, gravada.lista.size());
			NoJogo barra = gravada.lista.get(0);
			assertEquals(Arrays.asList(2, 16, 100), Arrays.asList(barra.PosX, barra.PosY, barra.tipoObjecto));
		}
	}

	@Test
	public void theRampCollectsTheRingOnTheWayToTheWin() {
		Settings.estadoNivel = 9;
		long inicio = System.currentTimeMillis();
		MundoPrincipal construcao = abreNivel(9);
		constroiRampa(construcao);
		PrintStream saida = System.out;
		ByteArrayOutputStream relato = new ByteArrayOutputStream();
		System.setOut(new PrintStream(relato, true));
		FormVitoria vitoria;
		MundoPrincipal corrida;
		try {
			tocaBotao(construcao, PLAY);
			corrida = (MundoPrincipal) ecra();
			vitoria = esperaEcra(FormVitoria.class);
		} finally {
			System.setOut(saida);
		}
		assertTrue(corrida.Ganhou);
		assertEquals(1, corrida.points.aneisApanhados);
		assertEquals(1, vitoria.aneispontos);
		// 200 for the friend, 100 for the ring, 10 for each body touched.
		assertTrue(vitoria.actuaisPontos > 300);

		// The attempt's length goes to analytics in seconds: no more than the test has run.
		String log = relato.toString();
		String evento = "analytics event /form_Jogo_01_09 TentSegundos  ";
		int em = log.indexOf(evento);
		assertTrue(log, em >= 0);
		int segundos = Integer.parseInt(log.substring(em + evento.length(), log.indexOf('\n', em)));
		assertTrue("TentSegundos " + segundos, segundos >= 0 && segundos <= (System.currentTimeMillis() - inicio) / 1000);
	}

	@Test
	public void aRubberBarThrowsTheHeroOntoTheFriend() {
		// Level 1-4 (after its help page) selects the rubber bar: one on the slot the tutorial's
		// hand points at, low on the left, throws the falling hero right onto the friend.
		Settings.estadoNivel = 10;
		tocaNivel(abreNiveis(), 4);
		FormAjuda ajuda = esperaEcra(FormAjuda.class);
		toca(ajuda.rctBtDireita, ajuda.guiCam);
		MundoPrincipal construcao = esperaVolta(esperaEcra(MundoPrincipal.class));
		device.executa("drag 240 280 240 100");
		tocaGrelha(construcao, 1, 3);
		tocaBotao(construcao, PLAY);
		MundoPrincipal corrida = (MundoPrincipal) ecra();
		FormVitoria vitoria = esperaEcra(FormVitoria.class);
		assertTrue(corrida.Ganhou);

		// Level 1-10: one higher up throws the hero past the enemy and onto the friend.
		toca(vitoria.rctNv, vitoria.guiCam);
		tocaNivel(esperaEcra(EscolhaNiveis.class), 10);
		construcao = esperaVolta(esperaNivel(1, 10));
		tocaBotao(construcao, BORRACHA);
		tocaGrelha(construcao, 1, 7);
		tocaBotao(construcao, PLAY);
		MundoPrincipal outra = (MundoPrincipal) ecra();
		esperaEcra(FormVitoria.class);
		assertTrue(outra.Ganhou);
		assertFalse(outra.tocouEmInimigo);
	}

	@Test
	public void motorsWeldedInALoopCostTenOnceAtTheWin() {
		// Two corner motors and the one between them weld the bars (10, 12), (9, 13) and (11, 13):
		// a closed loop above the ramp that the hero never touches.
		Settings.estadoNivel = 6;
		MundoPrincipal construcao = abreNivel(6);
		tocaBotao(construcao, NEUTRO);
		tocaGrelha(construcao, 8, 12);
		tocaGrelha(construcao, 12, 12);
		tocaGrelha(construcao, 10, 14);
		constroiRampa(construcao);
		tocaBotao(construcao, PLAY);
		FormVitoria vitoria = esperaEcra(FormVitoria.class);
		// The ramp alone scores 280; the loop, one group of untouched pieces, costs 10.
		assertEquals(270, vitoria.actuaisPontos);
	}

	@Test
	public void theRampRunsIntoTheEnemyAndTheRunIsLost() {
		Settings.estadoNivel = 10;
		MundoPrincipal construcao = abreNivel(10);
		constroiRampa(construcao);
		tocaBotao(construcao, PLAY);
		MundoPrincipal corrida = (MundoPrincipal) ecra();
		esperaQue("the loss", () -> corrida.estadoEcran == 4);
		// On the enemy, not a wall: still on the grid, and the friend not freed.
		assertTrue(corrida.tocouEmInimigo);
		assertTrue(corrida.EstaNaGrelha);
		assertFalse(corrida.Ganhou);
		assertTrue(mensagens(corrida, () -> corrida.estadoEcran == 4).contains(Assets.MsgFail));
		assertSame(corrida, ecra());
		assertEquals(0, corrida.estadoEcran);
	}
}
