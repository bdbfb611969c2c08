package org.ixvozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StoryTest extends JogoTeste {
	// Level 1-1 plays film 1 first.
	private FormMovie abreFilme1() {
		tocaNivel(abreNiveis(), 1);
		FormMovie filme = esperaEcra(FormMovie.class);
		assertEquals(1, filme.filme);
		return filme;
	}

	private boolean musicaHistoria() {
		return Assets.MusicaHistoriaInicial != null && Assets.MusicaHistoriaInicial.isPlaying();
	}

	@Test
	public void aTapSkipsFilmOneIntoLevelOneOne() {
		FormMovie filme = abreFilme1();
		assertTrue(musicaHistoria());

		toca(filme.guiCam.position.x, filme.guiCam.position.y, filme.guiCam);
		assertFalse(musicaHistoria());
		// Level 1-1 is a tutorial level: its help pages 1 and 2 come first.
		FormAjuda ajuda = esperaEcra(FormAjuda.class);
		assertEquals(1, ajuda.ecrAjd);
		toca(ajuda.rctBtDireita, ajuda.guiCam);
		assertEquals(2, ajuda.ecrAjd);
		toca(ajuda.rctBtDireita, ajuda.guiCam);
		esperaNivel(1, 1);
	}

	@Test
	public void filmOneEndsByItselfIntoLevelOneOne() {
		abreFilme1();
		// It lasts about 13 s of ticks, longer in frames; esperaEcra's 20 s can be short.
		long fim = System.currentTimeMillis() + 40000;
		while (!(ecra() instanceof FormAjuda) && System.currentTimeMillis() < fim)
			device.espera(16);
		FormAjuda ajuda = esperaEcra(FormAjuda.class);
		assertEquals(1, ajuda.AbreEp);
		assertEquals(1, ajuda.ecrAjd);
	}

	@Test
	public void storyMusicStaysOffWithSoundOff() {
		Settings.soundEnabled = false;
		abreFilme1();
		assertFalse(musicaHistoria());
	}

	// Film 2 follows the win of level 1-21: the level's own victory routine stands in for the win.
	@Test
	public void filmTwoFollowsLevelOneTwentyOneAndReturnsToTheChapters() {
		Settings.estadoNivel = 21;
		tocaNivel(abreNiveis(), 21);
		esperaNivel(1, 21).ExecutaVitoria();

		FormVitoria vitoria = esperaEcra(FormVitoria.class);
		toca(vitoria.rctemFrente, vitoria.guiCam);
		assertEquals(2, esperaEcra(FormMovie.class).filme);
		esperaEcra(FormEscolheCapt.class);
	}
}
