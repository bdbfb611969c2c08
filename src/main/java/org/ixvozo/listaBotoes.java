/*
 * Pairs a button's rectangle with its texture, its texture region and an int button id, and keeps
 * a separate copy of the rectangle's starting geometry.
 */
package org.ixvozo;

import com.invasionsoft.games.framework.gl.Texture;
import com.invasionsoft.games.framework.gl.TextureRegion;
import com.invasionsoft.games.framework.math.Rectangle;

    class listaBotoes {

		Rectangle rectangulo;
		Rectangle rectanguloOriginal;
		Texture textur;
		TextureRegion regiaoTextura;
		int botao;

		
		public listaBotoes(Rectangle rectangulo, Texture textur,
				TextureRegion regiaoTextura, int botao) {
			super();
			this.rectangulo = rectangulo;
			// Copies the corner and size field by field into a new Rectangle, so later in-place
			// changes to rectangulo leave rectanguloOriginal unchanged.
			this.rectanguloOriginal = new Rectangle(0,0,0,0);
			this.rectanguloOriginal.lowerLeft.x = this.rectangulo.lowerLeft.x;
			this.rectanguloOriginal.lowerLeft.y = this.rectangulo.lowerLeft.y;
			this.rectanguloOriginal.width = this.rectangulo.width;
			this.rectanguloOriginal.height = this.rectangulo.height;
			this.textur = textur;
			this.regiaoTextura = regiaoTextura;
			this.botao = botao;
		}
		


		public Rectangle getRectangulo() {
			return rectangulo;
		}



		/**
		 * Replaces only the current rectangle; rectanguloOriginal keeps the geometry passed to the
		 * constructor.
		 */
		public void setRectangulo(Rectangle rectangulo) {
			this.rectangulo = rectangulo;
		}



		public Texture getTextur() {
			return textur;
		}



		public void setTextur(Texture textur) {
			this.textur = textur;
		}



		public TextureRegion getRegiaoTextura() {
			return regiaoTextura;
		}



		public void setRegiaoTextura(TextureRegion regiaoTextura) {
			this.regiaoTextura = regiaoTextura;
		}



		public int getBotao() {
			return botao;
		}



		public void setBotao(int botao) {
			this.botao = botao;
		}

		

    }
