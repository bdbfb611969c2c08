/*
 * Records object changes as a stack and replays them newest first. CriaUndo saves the object
 * together with its type and its apagado flag at that moment. VoltaAtras pops the newest entry and
 * restores that flag. It then hands the object back to MundoPrincipal's bar handler or motor
 * handler, chosen by which Auxi range the saved type falls in.
 */
package org.ixvozo;


import java.util.ArrayList;

class ListaUndos{

	ArrayList<Undos> lstUndos;
	MundoPrincipal ecr;
	
	public ListaUndos(MundoPrincipal _ecra){
		lstUndos= new ArrayList<Undos>();
		ecr = _ecra;
	}
	
	public void CriaUndo(listaObjs elemt){
		Undos newUndo = new Undos(elemt,elemt.tipoObjecto,elemt.apagado);
		lstUndos.add(newUndo);
	}
	
	/**
	 * Does nothing on an empty stack. Types outside both ranges get only their apagado flag
	 * restored. Both handlers receive the body's first fixture, so the element's corpo must still
	 * exist and hold at least one fixture.
	 */
	public void VoltaAtras(){
			if(lstUndos.size() > 0){

				lstUndos.get(lstUndos.size()-1).elemento.apagado = (lstUndos.get(lstUndos.size()-1).apagado);	
				
				if((lstUndos.get(lstUndos.size()-1).tipo >= Auxi.BARRA_SOLIDA1) && (lstUndos.get(lstUndos.size()-1).tipo <= Auxi.BARRA_BORRACHA3)) 
				{
					ecr.precionaObjectoBarra(lstUndos.get(lstUndos.size()-1).elemento,lstUndos.get(lstUndos.size()-1).elemento.corpo.getFixtureList().get(0), lstUndos.get(lstUndos.size()-1).tipo,true); // faz undo de uma barra criada ou removida
				}
				else if((lstUndos.get(lstUndos.size()-1).tipo >= Auxi.ROTACAO1) && (lstUndos.get(lstUndos.size()-1).tipo <= Auxi.MOTOR_ESQUERDA3)) // faz undo de um motor criado ou removido
				{
					ecr.precionaObjectoMotor(lstUndos.get(lstUndos.size()-1).elemento,lstUndos.get(lstUndos.size()-1).elemento.corpo.getFixtureList().get(0), lstUndos.get(lstUndos.size()-1).tipo,true);
					
				}
				
				lstUndos.remove(lstUndos.size()-1);					
			}
	}
}
