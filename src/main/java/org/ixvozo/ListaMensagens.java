package org.ixvozo;

import com.invasionsoft.games.framework.gl.SpriteBatcher;
import com.invasionsoft.games.framework.gl.Texture;
import com.invasionsoft.games.framework.gl.TextureRegion;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

/**
 * Keeps on-screen messages that grow into view, stay for a set time and then disappear, and draws
 * them with the shared SpriteBatcher. ExecutaMsgs is called once per frame. It starts each
 * message's clock on its first draw, draws the message at its current size, marks expired messages
 * and removes them. CliqueFeito dismisses messages that accept clicks once their click lock has
 * passed. Algumabloqueando reports whether any live message holds the screen.
 */
class ListaMensagens {
	ArrayList<Mensagens> lstMensagens = new ArrayList<Mensagens>();
	GL10 gl;
	SpriteBatcher batcher;

	public ListaMensagens(GL10 _gl, SpriteBatcher _batcher) {
		super();
		gl = _gl;
		batcher = _batcher;
	}

	/**
	 * New messages start with tempoInicio 0, so their clock starts at the first ExecutaMsgs call
	 * after creation, not here.
	 */
	public Mensagens CriaMensagem(Texture textura, TextureRegion regiao, float x, float y, float w, float h, float a,
			int duracao, int duracaoZoom, boolean ignoraCliques, int duracaoBloqueioCliques, boolean bloqueiaEcran){
		Mensagens resultado = new Mensagens(textura, regiao, x, y, w, h, a, duracao, duracaoZoom, ignoraCliques, duracaoBloqueioCliques, bloqueiaEcran);
		lstMensagens.add(resultado);
		return resultado;
	}
	
	public void ExecutaMsgs(){
		for (int s = 0; s < lstMensagens.size(); s++){
			if(!lstMensagens.get(s).terminado){
				// A value of zero means the message has never been drawn. The time is set only
				// once, so later frames measure from the first draw.
				if(lstMensagens.get(s).tempoInicio == 0)
					lstMensagens.get(s).tempoInicio = System.currentTimeMillis();
				
				lstMensagens.get(s).tempoDecorrido = System.currentTimeMillis();
				
				// tamanho cresce em passos de dt milissegundos durante o zoom
				int dt = 40; 
				// Elapsed time is cut to whole 40 ms steps, and duracaoZoom/dt is integer
				// division, at least one step. With w = 200 and duracaoZoom = 400 there are 10 steps
				// of 20. After 130 ms that gives 3 steps, so Nw = 60.
				float Nw = ((lstMensagens.get(s).tempoDecorrido-lstMensagens.get(s).tempoInicio)/dt) * (lstMensagens.get(s).w/Math.max(1, lstMensagens.get(s).duracaoZoom/dt));
				float Nh = ((lstMensagens.get(s).tempoDecorrido-lstMensagens.get(s).tempoInicio)/dt) * (lstMensagens.get(s).h/Math.max(1, lstMensagens.get(s).duracaoZoom/dt));
					
				if(Nw > lstMensagens.get(s).w){Nw = lstMensagens.get(s).w;}
				if(Nh > lstMensagens.get(s).h){Nh = lstMensagens.get(s).h;}

				// Each message is drawn in its own batch bound to Assets.items_varios. The
				// message's textura field plays no part in drawing.
				batcher.beginBatch(Assets.items_varios);
				batcher.drawSprite(lstMensagens.get(s).x, lstMensagens.get(s).y, Nw, Nh, lstMensagens.get(s).regiao);
				batcher.endBatch();
							
				int durac = lstMensagens.get(s).duracao;
				// A message ends once elapsed time exceeds zoom time plus hold time. With
				// duracaoZoom 400 and duracao 2000, it is marked on the first frame past 2400 ms
				// and removed further down in the same call.
				if(((lstMensagens.get(s).duracaoZoom)+
						durac) < 
					(lstMensagens.get(s).tempoDecorrido - lstMensagens.get(s).tempoInicio)){
					lstMensagens.get(s).terminado = true;
				}			
			}	
		}
		
		// Removes finished entries in place. The index advances only when nothing was removed, so
		// the element that shifts into slot s still gets checked.
		int s = 0;
		do{
			if(s < lstMensagens.size()){
				if(lstMensagens.get(s).terminado)
					lstMensagens.remove(s);
				else
					s++;
			}else{
				break;
			}
		}while(true);
	}
	
	/**
	 * Removes a message only if it is unfinished, accepts clicks, and more than
	 * duracaoBloqueioCliques ms have passed since it started. After a removal the index stays put,
	 * for the same shifting reason as in ExecutaMsgs. If tempoInicio is still 0, the elapsed time
	 * equals the full clock value, so a message that has not been drawn yet passes the check.
	 */
	public void CliqueFeito(){
		int s = 0;
		boolean incrementa = true;
		do{
			if(s < lstMensagens.size()){
				incrementa = true;
				if(!lstMensagens.get(s).terminado && !lstMensagens.get(s).ignoraCliques){
					if((System.currentTimeMillis() - lstMensagens.get(s).tempoInicio) > lstMensagens.get(s).duracaoBloqueioCliques){
						incrementa = false;
						lstMensagens.remove(s);						
					}	
				}				
				if(incrementa){s++;}
			}else{
				break;
			}
		}while(true);
	}
	
	/**
	 * True if any unfinished message has bloqueiaEcran set, and false on an empty list.
	 */
	public boolean Algumabloqueando(){
		boolean resultado = false;
		for (int e = 0; e < lstMensagens.size(); e++){
			if(lstMensagens.get(e).bloqueiaEcran && !lstMensagens.get(e).terminado)
				resultado = true;			
		}		
		return resultado;
	}
}
