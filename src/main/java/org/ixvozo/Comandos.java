package org.ixvozo;

/**
 * One queued command: tipo 0 message, 1 camera task, 2 victory, 3 game over, 4 start of the run.
 * mlsEspera is the wait in ms after the previous command.
 */
class Comandos {
	int tipo;
	Mensagens msg;
	TarefaCamera trf;
	int mlsEspera;

	public Comandos(int tipo, Mensagens msg, TarefaCamera trf, int mlsEspera) {
		this.tipo = tipo;
		this.msg = msg;
		this.trf = trf;
		this.mlsEspera = mlsEspera;
	}
}
