package org.ixvozo;

/**
 * Starting position, angle and size of an element. visivel is false unless set.
 */
class valores {
	
	public float orig_x;
	public float orig_y;
	public float orig_a;	//ângulo
	public float w;	//largura
	public float h;	//altura
	
	public boolean visivel;		//é para caso queira que não se veja, e já agora não interage, o elemento
}
