/*
 * Stores per-pair result records, loading them once from the app-private file "scores" and
 * rewriting that file in full after each recorded result. GravaResultado and every getter find
 * records through DevolveNo's linear scan on the Ep and Nv pair. Read and write errors are
 * swallowed, and the getters return 0 for an unknown pair.
 */
package org.ixvozo;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

public class Scores {

	String nomeFile;
	Lista lst;
	
	public Scores (Context ctx){
		nomeFile="scores";
		lst=null;

		// On first run the file is missing, which raises FileNotFoundException (an IOException),
		// so it lands in the outer catch and lst stays null.
		try (FileInputStream f_in=ctx.openFileInput(nomeFile))
		{
			ObjectInputStream obj_in=new ObjectInputStream(f_in);
			try
			{
				Object obj=obj_in.readObject();
				if (obj!=null){
					// Anything that is not a Lista is ignored, which leaves lst null for the
					// fallback below.
					if (obj instanceof Lista){
						lst=(Lista)obj;
					}
				}
			}
			catch (ClassNotFoundException e)
			{
			}
		}
		catch (IOException e)
		{
		}

		// Reached after any read failure, so the other methods never see a null lst.
		if (lst == null){
			lst = new Lista();
			lst.listaScores = new ArrayList< ScPrNv >();
		}
		

	}
	

	public void GravaResultado(Context ctx, int Ep, int Nv, int lastScore, int lastAneis, int lastInteraccoes, int lastNrElementos){
		
		// A null result means this pair has no record yet, so a new one is appended; otherwise the
		// record's last-result fields are overwritten in place.
		ScPrNv nC=DevolveNo(Ep, Nv);
		if (DevolveNo(Ep, Nv)==null)
		{
			  // nao existe nó: acrescenta...
			lst.listaScores.add(new ScPrNv(Ep, Nv,lastScore,lastAneis,lastInteraccoes,lastNrElementos));
		}
		else  //actualiza último resultado
		{
			nC.setLastScore(lastScore);
    		nC.setLastAneis(lastAneis);
    		nC.setLastInteraccoes(lastInteraccoes);
    		nC.setLastNrElementos(lastNrElementos);
		}

		// MODE_PRIVATE replaces the file, so the whole list is serialized on every call; if the
		// write fails, the in-memory change stays unsaved.
		try (FileOutputStream f_out=ctx.openFileOutput(nomeFile,Context.MODE_PRIVATE))
		{
			ObjectOutputStream obj_out=new ObjectOutputStream(f_out);
			obj_out.writeObject(lst);
		}
		catch (IOException e)
		{
		}
	}

	/**
	 * Scans from index 0 and stops at the first record whose Cap and Nv both match. For example,
	 * with records (1,1) and (1,2), asking for (1,2) checks index 0 and then returns index 1; it
	 * returns null when nothing matches.
	 */
	public ScPrNv DevolveNo(int Ep, int Nv){
		
		ScPrNv resultado = null;
		int i = 0;
		
		while (resultado==null && i<lst.listaScores.size()){
			
			if (lst.listaScores.get(i).Cap == Ep && lst.listaScores.get(i).Nv == Nv){
				resultado = lst.listaScores.get(i);
			}
			
			i++;
			
		}
		
		return resultado;
		
	}

	public int getHighScore(int Ep, int Nv){
		int resultado = 0;
		ScPrNv nC = DevolveNo(Ep, Nv);
		if (nC != null){
			resultado = nC.HScore;
		}
		return resultado;
	}

	public int getLastScore(int Ep, int Nv){
		int resultado = 0;
		ScPrNv nC = DevolveNo(Ep, Nv);
		if (nC != null){
			resultado = nC.lastScore;
		}
		return resultado;
	}

	public int getLastAneis(int Ep, int Nv){
		int resultado = 0;
		ScPrNv nC = DevolveNo(Ep, Nv);
		if (nC != null){
			resultado = nC.lastAneis;
		}
		return resultado;
	}

	public int getLastInteraccoes(int Ep, int Nv){
		int resultado = 0;
		ScPrNv nC = DevolveNo(Ep, Nv);
		if (nC != null){
			resultado = nC.lastInteraccoes;
		}
		return resultado;
	}

	public int getLastNrElementos(int Ep, int Nv){
		int resultado = 0;
		ScPrNv nC = DevolveNo(Ep, Nv);
		if (nC != null){
			resultado = nC.lastNrElementos;
		}
		return resultado;
	}

	public int getMaxAneis(int Ep, int Nv){
		int resultado = 0;
		ScPrNv nC = DevolveNo(Ep, Nv);
		if (nC != null){
			resultado = nC.maxAneis;
		}
		return resultado;
	}

	public int getMaxInteraccoes(int Ep, int Nv){
		int resultado = 0;
		ScPrNv nC = DevolveNo(Ep, Nv);
		if (nC != null){
			resultado = nC.maxInteraccoes;
		}
		return resultado;
	}

	public int getMaxNrElementos(int Ep, int Nv){
		int resultado = 0;
		ScPrNv nC = DevolveNo(Ep, Nv);
		if (nC != null){
			resultado = nC.maxNrElementos;
		}
		return resultado;
	}
	
	
}
