/*
 * Queues timed commands and runs them one at a time as ExecutaCMD is polled. A command can show a
 * message, move the camera, declare victory, declare defeat or start the simulation. Each command
 * waits its mlsEspera milliseconds, counted from when the previous command ran, or from when it
 * was added to an empty queue. Messages go to the shared ListaMensagens, camera moves go to
 * CameraMan, and the other three go to MundoPrincipal.
 */
package org.ixvozo;

import java.util.ArrayList;

class ListaComandos {

	ArrayList<Comandos> lstCmd = new ArrayList<Comandos>();
	/**
	 * Timestamp that the head command's delay is measured from. It is reset when a command runs or
	 * when one is added to an empty queue.
	 */
	long lastExec = System.currentTimeMillis();
	ListaMensagens lstM;
	CameraMan cmR;
	MundoPrincipal mP;
	
	public ListaComandos(ListaMensagens lstm, CameraMan cmr, MundoPrincipal mp) {
		super();
		this.lstM = lstm;
		this.cmR = cmr;
		this.mP = mp;
	}

	/**
	 * Clears pending commands, visible messages and camera tasks together and sets the camera's
	 * tamanho to 0, so nothing queued earlier can fire after the clear.
	 */
	public void LimpaComandos(){
		lstCmd.clear();
		lstM.lstMensagens.clear();
		cmR.limpaTarefas();
		cmR.tamanho = 0;
	}
	
	/**
	 * Type codes are 0 message, 1 camera task, 2 victory, 3 defeat and 4 start. The empty-queue
	 * check restarts the clock, so a command added after a long idle spell still waits its full
	 * msEsp instead of firing at once.
	 */
	public void AddVictoria(int msEsp){
		if(lstCmd.size()==0){
			lastExec = System.currentTimeMillis();
		}
		lstCmd.add(new Comandos(2,null, null, msEsp));
	}
	
	public void AddPerdeu(int msEsp){
		if(lstCmd.size()==0){
			lastExec = System.currentTimeMillis();
		}
		lstCmd.add(new Comandos(3,null, null, msEsp));
	}
	
	public void AddMsg(int msEsp, Mensagens msg){
		if(lstCmd.size()==0){
			lastExec = System.currentTimeMillis();
		}
		lstCmd.add(new Comandos(0,msg, null, msEsp));
	}
	
	public void AddTrfCam(int msEsp, TarefaCamera trf){
		if(lstCmd.size()==0){
			lastExec = System.currentTimeMillis();
		}
		lstCmd.add(new Comandos(1,null, trf, msEsp));
	}
	
	public void AddStartSimulacao(int msEsp){
		if(lstCmd.size()==0){
			lastExec = System.currentTimeMillis();
		}
		lstCmd.add(new Comandos(4,null, null, msEsp));
	}
	
	/**
	 * Only the head is ever examined, so at most one command runs per call, and later commands
	 * wait behind it even if their delays are shorter. Example: with lastExec 1000 and mlsEspera
	 * 500, the command runs on the first call made after time 1500, because the comparison is
	 * strict.
	 */
	public void ExecutaCMD(){
		if(lstCmd.size() > 0){
			if(lstCmd.get(0).mlsEspera < System.currentTimeMillis() - lastExec){
				try{
					if(lstCmd.get(0).tipo == 0){
						if(lstCmd.get(0).msg != null){
							lstM.CriaMensagem(lstCmd.get(0).msg.textura, 
									lstCmd.get(0).msg.regiao, 
											lstCmd.get(0).msg.x, 
											lstCmd.get(0).msg.y, 
											lstCmd.get(0).msg.w, 
											lstCmd.get(0).msg.h, 
											lstCmd.get(0).msg.a,
											lstCmd.get(0).msg.duracao,
											lstCmd.get(0).msg.duracaoZoom,
											lstCmd.get(0).msg.ignoraCliques,
											lstCmd.get(0).msg.duracaoBloqueioCliques,
											lstCmd.get(0).msg.bloqueiaEcran);
						}
					}else if(lstCmd.get(0).tipo == 1){
						if(lstCmd.get(0).trf!= null){
							cmR.criaTarefa(lstCmd.get(0).trf.new_x, 
										lstCmd.get(0).trf.new_y,
										lstCmd.get(0).trf.new_zoom,
										lstCmd.get(0).trf.Miliseg_duracao,
										lstCmd.get(0).trf.Miliseg_travao);
						}
					}else if(lstCmd.get(0).tipo == 2){
						mP.ExecutaVitoria();
					}else if(lstCmd.get(0).tipo == 3){
						mP.executaGameOver();
					}else if(lstCmd.get(0).tipo == 4){
						mP.StartSimulacao();
					}
					
					// This line is reached only when the action did not throw. The finally block
					// removes the head either way, so a command that fails is dropped, not
					// retried.
					lastExec = System.currentTimeMillis();
				}finally{
					lstCmd.remove(0);
				}				
			}			
		}
	}
}
