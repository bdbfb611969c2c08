/*
 * Shows six save slots in two columns of three. Each slot has a save button, a label area that
 * loads the slot when touched, and a clear button, and each action is passed to the game screen
 * held by the main form. A slot's label is its file's last-modified time, or "Empty" when it has
 * no file; labels are filled in by the constructor and again after a clear. update acts on the
 * first lifted touch that hits a control and then returns. present draws the background, the
 * buttons and the labels in three sprite batches, one texture each.
 */
package org.ixvozo;

import android.text.format.DateUtils;

import com.invasionsoft.games.framework.Game;
import com.invasionsoft.games.framework.Input;
import com.invasionsoft.games.framework.gl.Camera2D;
import com.invasionsoft.games.framework.gl.SpriteBatcher;
import com.invasionsoft.games.framework.gl.TextureRegion;
import com.invasionsoft.games.framework.impl.GLScreen;
import com.invasionsoft.games.framework.math.OverlapTester;
import com.invasionsoft.games.framework.math.Rectangle;
import com.invasionsoft.games.framework.math.Vector7;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class FormSaveLoad extends GLScreen {

	/**
	 * Last lifted touch position in world units, cut to int, stored by update.
	 */
	int devi_X;
	int devi_Y;
	int posicao=0;

	/**
	 * One sixteenth of the screen width and height; every rectangle is built from these units so
	 * the layout scales with the screen.
	 */
	float W_Sobre16=0;
	float H_Sobre16=0;
	
	Camera2D guiCam;
	SpriteBatcher batcher;
	Vector7 touchPoint=new Vector7();
	
	Rectangle rctPainelTopo;	
	Rectangle rctBase;
			
	/**
	 * Holds six slots with indexes 1 to 6, in the order the constructor adds them.
	 */
	ArrayList<SLSlot> lstBts;
	
	Form_PRINCIPAL ecrPrincipal;
	
	Rectangle rctBotaoAjuda;
	Rectangle rctBotaoVoltar;
	
	public FormSaveLoad(Game game,Form_PRINCIPAL ecr) {
		super(game);
		this.guiCam=new Camera2D(glGraphics, glGame.sys_screen_W, glGame.sys_screen_H);
		this.batcher=new SpriteBatcher(glGraphics, 100);
		W_Sobre16=(glGame.sys_screen_W/16f);
		H_Sobre16=(glGame.sys_screen_H/16f);
	
		rctPainelTopo=new Rectangle(W_Sobre16*3.5f,H_Sobre16*12.5f,W_Sobre16*9f,H_Sobre16*3f);
		rctBase=new Rectangle(W_Sobre16*0.2f,H_Sobre16*3f,W_Sobre16*15.6f,H_Sobre16*9f);
		lstBts= new ArrayList<SLSlot>();
		this.ecrPrincipal=ecr;
		
		//preencher array
		float poX=W_Sobre16*0.5f;
		float poY=H_Sobre16*3.3f;
		// Slots 1 to 3 stack upward in the left column from y = 3.3 sixteenths, 3 sixteenths
		// apart. At i == 4 the position goes back to the bottom at x = 8.5 sixteenths for slots 4
		// to 6, so slot 3 and slot 6 both sit at y = 9.3 sixteenths.
		for(int i=1;i<7;i++){
			if(i==4)
			{
				poY=H_Sobre16*3.3f;
				poX=W_Sobre16*8.5f;
			}			
			String Epp="Empty";
			// The save square sits at poX, the label area 1.6 sixteenths of width to its right and
			// 4 wide, and the clear square 5.7 to its right; every height is 1.5 sixteenths of the
			// width.
			this.lstBts.add(new SLSlot(i,new Rectangle(poX,poY,W_Sobre16*1.5f,W_Sobre16*1.5f),
					                     new Rectangle(W_Sobre16*1.6f + poX,poY,W_Sobre16*4f,W_Sobre16*1.5f),
					                     new Rectangle(W_Sobre16*5.7f+ poX,poY,W_Sobre16*1.5f,W_Sobre16*1.5f), Epp));
			poY+= +H_Sobre16*3f;
		}		
		// Has to run after the loop, because it reads labels from the filled list.
		actualizaNomeSlots();		
		rctBotaoAjuda=new Rectangle(W_Sobre16*0.2f,H_Sobre16*0.2f,W_Sobre16*1.5f,W_Sobre16*1.5f);
		rctBotaoVoltar=new Rectangle(W_Sobre16*4f,H_Sobre16*0.5f,W_Sobre16*8f,H_Sobre16*2.5f);

	}
	
	/**
	 * Builds the slot file name from the game screen's prefix plus "grv" and the slot number (slot
	 * 2 gives prefix + "grv2") and looks it up with getFileStreamPath. It returns the file's
	 * last-modified time formatted by DateUtils with the flag value shown, or an empty string when
	 * there is no such file.
	 */
	public String NomeFicheiro(int grv){
		String resultado="";			
		String  nomeFile=ecrPrincipal.ecranJogo.DevolveCpNvFileName()+"grv"+Integer.toString(grv);

		File file = glGame.getBaseContext().getFileStreamPath(nomeFile);
			if(file.exists())
			{
				long last = file.lastModified();
				resultado=DateUtils.formatDateTime(glGame.getBaseContext(), last,524288);
			}
		return resultado;
	}
	
	public void actualizaNomeSlots()
	{
		//colocar os nomes dos slots
		for(int i=0;i<lstBts.size();i++)
		{	   
			String 	Epp=NomeFicheiro(lstBts.get(i).index);
			// An empty result means no file, so the slot shows "Empty".
			if(Epp=="")Epp="Empty";
			lstBts.get(i).Texto=Epp;
		}		
	}
	
	/**
	 * Has the game screen write slot idx and then shows the game screen again.
	 */
	public void Guardar(int idx)
	{
		ecrPrincipal.ecranJogo.GravaNvconstruido(idx);
		glGame.setScreen(this.ecrPrincipal.ecranJogo);		
	}
	
	/**
	 * Does nothing when slot idx has no save. Otherwise it clears the current game state before
	 * loading the saved one, then shows the game screen.
	 */
	public void Abrir(int idx)
	{
		//se existir gravacao e devolve verdadeiro
		if( this.ecrPrincipal.ecranJogo.VerificaExistenciaNv(idx))
		{
			ecrPrincipal.ecranJogo.ClearAll();
			ecrPrincipal.ecranJogo.CarregaNvGravado(idx);
			glGame.setScreen(this.ecrPrincipal.ecranJogo);
		}		
	}
	
	public void Limpar(int idx)
	{
	    // Has the game screen remove slot idx, then rereads every label so this slot shows "Empty"
	    // again.
	    ecrPrincipal.ecranJogo.LimpaGravacao(idx);
	    actualizaNomeSlots();
	}
	
	
	@Override
	public void update(float deltaTime) {
		List<Input.TouchEvent> touchEvents=game.getInput().getTouchEvents();
		// Key events are fetched but not used on this screen.
		game.getInput().getKeyEvents();
		
		int len = touchEvents.size();
		Input.TouchEvent event;
		for(int i=0;i<len;i++)
		{
			event=touchEvents.get(i);
			//toque terminado
			if(event.type == Input.TouchEvent.TOUCH_UP)
			{
				// Screen coordinates go through the camera so they can be compared with the
				// world-unit rectangles.
				touchPoint.set(event.x,event.y);
				guiCam.touchToWorld(touchPoint);
				devi_X=(int) touchPoint.x;
				devi_Y=(int) touchPoint.y;								
				for(int k=0;k<lstBts.size();k++)
				{
					// Within a slot the save button is tested first, then the label area, then
					// clear. The first hit acts and returns, so any later events in this frame's
					// list are left unhandled.
					if( OverlapTester.pointInRectangle(lstBts.get(k).getSave(), touchPoint))
					{
						Guardar(lstBts.get(k).getIndex());
						return;
					}
					
					if( OverlapTester.pointInRectangle(lstBts.get(k).getSlot(), touchPoint))
					{
						Abrir(lstBts.get(k).getIndex());
						return;
					}					
					
					if( OverlapTester.pointInRectangle(lstBts.get(k).getClear(), touchPoint))
					{
						Limpar(lstBts.get(k).getIndex());
						return;
						
					}
					
				}// fim do for			
				// A touch on the help button ends the handling without any action.
				if(OverlapTester.pointInRectangle(rctBotaoAjuda, touchPoint)){return;}
				if(OverlapTester.pointInRectangle(rctBotaoVoltar, touchPoint)){voltarAtras(); return;}				
			}
		}
	}

	/**
	 * Draws base stretched over rct, centred half a width and half a height from the lower-left
	 * corner. An icon is drawn only when alinhamento is 0, as a square half a height in from the
	 * left edge with a side of the height minus half a width-sixteenth; for a height of 75 with
	 * W_Sobre16 = 50 that gives a 50 square. texto is not used.
	 */
	public void PintaBotao(Rectangle rct,TextureRegion base,TextureRegion icon,String texto,int alinhamento)
	{
		if(base !=null)this.batcher.drawSprite(rct.lowerLeft.x+(rct.width/2), rct.lowerLeft.y+(rct.height/2),rct.width,rct.height,0, base);
		if(icon !=null && alinhamento==0)this.batcher.drawSprite(rct.lowerLeft.x+(rct.height/2), rct.lowerLeft.y+(rct.height/2),rct.height-(W_Sobre16*0.5f),rct.height-(W_Sobre16*0.5f), 0, icon);		
	}
	
	
	@Override
	public void present(float deltaTime) {
		GL10 gl= this.glGraphics.getGL();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		// The camera must set the viewport and matrices before any batch, so sprites map from
		// world units.
		this.guiCam.setViewportAndMatrices();
				
		gl.glEnable(GL10.GL_TEXTURE_2D);		
		
		//Fundo
		this.batcher.beginBatch(Assets.fundos_claros);		
		// Fills the screen with the background, drawn before blending is turned on.
		this.batcher.drawSprite(glGame.sys_screen_W/2, glGame.sys_screen_H/2,glGame.sys_screen_W,glGame.sys_screen_H,Assets.FundoClaroAzulEscuro);	
		this.batcher.endBatch();
					
		//transparencia
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
		// Panel and slot buttons come from the itensEcrans texture; sprites from another texture
		// need their own batch.
		this.batcher.beginBatch(Assets.itensEcrans);
		//painel topo
		PintaBotao(rctPainelTopo,Assets.BaseVerde_longa,null,"",0);
		
		int t=0;
		for(t=0;t<lstBts.size();t++)
		{
			PintaBotao(lstBts.get(t).Save,Assets.base_botao_Peq,Assets.icon_Save,"",0);
			PintaBotao(lstBts.get(t).Slot,Assets.slot_SaveLoad,null,"",0);
			PintaBotao(lstBts.get(t).Clear,Assets.base_botao_Peq,Assets.icon_Delete,"",0);
		}
		
		PintaBotao(rctBotaoAjuda,Assets.base_botao_Peq,Assets.icon_Help,"",0);		
		
		this.batcher.endBatch();

		
		// The back button and the slot labels are drawn in a batch on the items_varios texture.
		this.batcher.beginBatch(Assets.items_varios);		
		PintaBotao(rctBotaoVoltar,Assets.EcrVoltar,null,"",-1);
		
		//escrever Nomes dos Slots
		for(t=0;t<lstBts.size();t++)
		{
			// Each label starts 20 units right of and 30 units above its slot area's lower-left
			// corner.
			Assets.font.drawText(this.batcher,lstBts.get(t).Texto,lstBts.get(t).Slot.lowerLeft.x+20f,lstBts.get(t).Slot.lowerLeft.y+30f,55,45f,35f,1.0f);			
		}		
		this.batcher.endBatch();

        // Blending is switched off again once all alpha-blended sprites are drawn.
        gl.glDisable(GL10.GL_BLEND);
				
	}

	@Override
	public void pause() {
		// Settings are saved through the game's file IO whenever the screen pauses.
		Settings.save(game.getFileIO());
	}

	@Override
	public void resume() {
		
	}

	@Override
	public void dispose() {
		
	}

	@Override
	public void voltarAtras() {
		// Back leads to the main form's game options screen.
		glGame.setScreen(this.ecrPrincipal.ecranOpcoesJogo); 
		
	}

	@Override
	public void executaResultado(int resultado) {
		
	}	

}
