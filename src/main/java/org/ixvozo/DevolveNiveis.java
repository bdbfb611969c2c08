package org.ixvozo;

import com.invasionsoft.games.framework.impl.GLGame;

import java.util.ArrayList;
import java.util.Scanner;

/**
 * Reads a level's raw resource into ObjectoNivel records and walks them with First, Next, Actual.
 * Each line of the file is one object, five whole numbers split by spaces:
 * tipoObjecto pOSI_X pOSI_Y segmento texturaFrontal (-1 for no front texture). A level with no
 * file gives no records.
 */
class DevolveNiveis {
	ArrayList<ObjectoNivel> lista = new ArrayList<ObjectoNivel>();
	public int total = 0;
	int posicao = 0;

	public DevolveNiveis(int Ep, int Nv, GLGame glGame, Form_PRINCIPAL ecrPrincipal) {
		int id = ecrPrincipal.arvoreCapNv.DevolveId(Ep, Nv);
		if (id == -1) return;
		try (Scanner leitor = new Scanner(glGame.getResources().openRawResource(id))) {
			while (leitor.hasNextInt())
				lista.add(new ObjectoNivel(leitor.nextInt(), leitor.nextInt(), leitor.nextInt(), leitor.nextInt(), leitor.nextInt()));
		} catch (Exception e) {
			// recurso em falta ou ilegivel: nivel vazio
			lista.clear();
		}
		total = lista.size();
	}

	public int getTotal() {
		return total;
	}

	public void First() {
		posicao = 0;
	}

	public void Next() {
		posicao++;
	}

	public int getPosicao() {
		return posicao;
	}

	/**
	 * The record at the current position, or null past the end.
	 */
	public ObjectoNivel Actual() {
		if (posicao < 0 || posicao >= lista.size()) return null;
		return lista.get(posicao);
	}
}
