/*
 * Declares a class with only an empty public constructor and no state.
 */
package org.ixvozo;

public class FormStatsEspecifico {

	public FormStatsEspecifico()
	{
	}
	
	
}
