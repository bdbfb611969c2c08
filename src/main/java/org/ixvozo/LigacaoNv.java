/*
 * Builds a fixed catalogue of three chapters and answers lookups into it by one-based chapter and
 * level numbers. Each chapter holds twenty-one level resource ids. The constructor fills the
 * catalogue at once through SetEPNV, so DevolveId can be called right after construction. Each
 * chapter also carries a display name, the shared chapter texture and its own texture region, all
 * taken from Assets, so Assets must already hold those values when this object is built. A lookup
 * that falls outside the lists gives -1 instead of throwing.
 */
package org.ixvozo;

import com.invasionsoftware.orangeconstructionfull.R;

import java.util.ArrayList;

public class LigacaoNv {

	/**
	 * Chapters in play order, so index 0 is chapter 1. SetEPNV replaces the whole list each time
	 * it runs.
	 */
	ArrayList<Episodios> listaEP;
	
	public LigacaoNv(){
		SetEPNV();
	}

	/**
	 * Converts one-based numbers to list indexes, so DevolveId(2, 5) reads
	 * listaEP.get(1).listaNv.get(4), which is the id of e02n05. Any exception leaves resultado at
	 * -1, which the caller receives in place of an id. Examples are Ep or Nv of 0, or values past
	 * the list sizes such as Ep 4 or Nv 22.
	 */
	public int DevolveId(int Ep, int Nv){
		int resultado = -1;
		try{
		resultado = listaEP.get(Ep-1).listaNv.get(Nv-1).idFicheiro;	
		}catch(Exception ex){
		
		}
		return resultado;
	};
	
	
	
	/**
	 * Rebuilds the list from scratch and discards any earlier one, so calling it again yields the
	 * same three chapters. Insertion order defines the numbering DevolveId uses, so adding a level
	 * in the middle shifts every later level number by one.
	 */
	public void SetEPNV(){
		listaEP = new ArrayList<Episodios>();
		
		// Chapter 1 uses the region Assets.Cap1. Its levels are added from e01n01 to e01n21 in
		// order, so level n sits at index n-1.
		Episodios noEpTemp = new Episodios();
		noEpTemp.nomeEpisodeo = "Capitulo 1";
		noEpTemp.textura = Assets.capitulos;
		noEpTemp.regiaDaTextura = Assets.Cap1;
		noEpTemp.listaNv = new ArrayList<Niveis>();
		noEpTemp.listaNv.add(new Niveis(R.raw.e01n01));
		noEpTemp.listaNv.add(new Niveis(R.raw.e01n02));
		noEpTemp.listaNv.add(new Niveis(R.raw.e01n03));
		noEpTemp.listaNv.add(new Niveis(R.raw.e01n04));
		noEpTemp.listaNv.add(new Niveis(R.raw.e01n05));
		noEpTemp.listaNv.add(new Niveis(R.raw.e01n06));
		noEpTemp.listaNv.add(new Niveis(R.raw.e01n07));
		noEpTemp.listaNv.add(new Niveis(R.raw.e01n08));
		noEpTemp.listaNv.add(new Niveis(R.raw.e01n09));
		noEpTemp.listaNv.add(new Niveis(R.raw.e01n10));
		noEpTemp.listaNv.add(new Niveis(R.raw.e01n11));
		noEpTemp.listaNv.add(new Niveis(R.raw.e01n12));
		noEpTemp.listaNv.add(new Niveis(R.raw.e01n13));
		noEpTemp.listaNv.add(new Niveis(R.raw.e01n14));
		noEpTemp.listaNv.add(new Niveis(R.raw.e01n15));
		noEpTemp.listaNv.add(new Niveis(R.raw.e01n16));
		noEpTemp.listaNv.add(new Niveis(R.raw.e01n17));
		noEpTemp.listaNv.add(new Niveis(R.raw.e01n18));
		noEpTemp.listaNv.add(new Niveis(R.raw.e01n19));
		noEpTemp.listaNv.add(new Niveis(R.raw.e01n20));
		noEpTemp.listaNv.add(new Niveis(R.raw.e01n21));
		listaEP.add(noEpTemp);
		
		// Chapter 2 follows the same pattern with region Assets.Cap2 and the e02 resources, and is
		// added second, so it answers to Ep 2.
		Episodios noEpTemp1 = new Episodios();
		noEpTemp1.nomeEpisodeo = "Capitulo 2";		
		noEpTemp1.textura = Assets.capitulos;
		noEpTemp1.regiaDaTextura = Assets.Cap2;
		noEpTemp1.listaNv = new ArrayList<Niveis>();
		noEpTemp1.listaNv.add(new Niveis(R.raw.e02n01));
		noEpTemp1.listaNv.add(new Niveis(R.raw.e02n02));
		noEpTemp1.listaNv.add(new Niveis(R.raw.e02n03));
		noEpTemp1.listaNv.add(new Niveis(R.raw.e02n04));
		noEpTemp1.listaNv.add(new Niveis(R.raw.e02n05));
		noEpTemp1.listaNv.add(new Niveis(R.raw.e02n06));
		noEpTemp1.listaNv.add(new Niveis(R.raw.e02n07));
		noEpTemp1.listaNv.add(new Niveis(R.raw.e02n08));
		noEpTemp1.listaNv.add(new Niveis(R.raw.e02n09));
		noEpTemp1.listaNv.add(new Niveis(R.raw.e02n10));
		noEpTemp1.listaNv.add(new Niveis(R.raw.e02n11));
		noEpTemp1.listaNv.add(new Niveis(R.raw.e02n12));
		noEpTemp1.listaNv.add(new Niveis(R.raw.e02n13));
		noEpTemp1.listaNv.add(new Niveis(R.raw.e02n14));
		noEpTemp1.listaNv.add(new Niveis(R.raw.e02n15));
		noEpTemp1.listaNv.add(new Niveis(R.raw.e02n16));
		noEpTemp1.listaNv.add(new Niveis(R.raw.e02n17));
		noEpTemp1.listaNv.add(new Niveis(R.raw.e02n18));
		noEpTemp1.listaNv.add(new Niveis(R.raw.e02n19));
		noEpTemp1.listaNv.add(new Niveis(R.raw.e02n20));
		noEpTemp1.listaNv.add(new Niveis(R.raw.e02n21));
		listaEP.add(noEpTemp1);
		
		// Chapter 3 is added last, so it answers to Ep 3. Any chapter appended after it would
		// answer to Ep 4.
		Episodios noEpTemp2 = new Episodios();
		noEpTemp2.nomeEpisodeo = "Capitulo 3";
		noEpTemp2.textura = Assets.capitulos;
		noEpTemp2.regiaDaTextura = Assets.Cap3;
		noEpTemp2.listaNv = new ArrayList<Niveis>();
		noEpTemp2.listaNv.add(new Niveis(R.raw.e03n01));
		noEpTemp2.listaNv.add(new Niveis(R.raw.e03n02));
		noEpTemp2.listaNv.add(new Niveis(R.raw.e03n03));
		noEpTemp2.listaNv.add(new Niveis(R.raw.e03n04));
		noEpTemp2.listaNv.add(new Niveis(R.raw.e03n05));
		noEpTemp2.listaNv.add(new Niveis(R.raw.e03n06));
		noEpTemp2.listaNv.add(new Niveis(R.raw.e03n07));
		noEpTemp2.listaNv.add(new Niveis(R.raw.e03n08));
		noEpTemp2.listaNv.add(new Niveis(R.raw.e03n09));
		noEpTemp2.listaNv.add(new Niveis(R.raw.e03n10));
		noEpTemp2.listaNv.add(new Niveis(R.raw.e03n11));
		noEpTemp2.listaNv.add(new Niveis(R.raw.e03n12));
		noEpTemp2.listaNv.add(new Niveis(R.raw.e03n13));
		noEpTemp2.listaNv.add(new Niveis(R.raw.e03n14));
		noEpTemp2.listaNv.add(new Niveis(R.raw.e03n15));
		noEpTemp2.listaNv.add(new Niveis(R.raw.e03n16));
		noEpTemp2.listaNv.add(new Niveis(R.raw.e03n17));
		noEpTemp2.listaNv.add(new Niveis(R.raw.e03n18));
		noEpTemp2.listaNv.add(new Niveis(R.raw.e03n19));
		noEpTemp2.listaNv.add(new Niveis(R.raw.e03n20));
		noEpTemp2.listaNv.add(new Niveis(R.raw.e03n21));
		listaEP.add(noEpTemp2);
	}
	
}
