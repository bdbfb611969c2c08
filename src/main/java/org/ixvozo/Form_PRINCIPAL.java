/*
 * Runs the game's main menu screen. Each touch release is mapped to world coordinates and tested
 * against the menu buttons, which switch to sub-screens created on first use or launch Android
 * intents. Behind the buttons, a small Box2D scene of bars, motor-driven rotors and the hero ball
 * plays as a looping demonstration. update drives a 29-tick cycle, one tick per 500 ms, whose
 * ExecutaStep calls reveal the bodies one by one, start the simulation, and later stop it and hide
 * them. present advances physics in fixed 1/60 s steps only while estadoEcran is 1, then draws
 * backgrounds, scenery, bodies, the hero and the buttons, in that order. Each body's valores user
 * data, filled when CriaMundo builds the world from the constructor, holds its drawn size,
 * visibility and starting transform.
 */
package org.ixvozo;

import android.content.Intent;
import android.net.Uri;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.badlogic.gdx.physics.box2d.joints.WeldJointDef;
import com.invasionsoft.games.framework.Game;
import com.invasionsoft.games.framework.Input;
import com.invasionsoft.games.framework.Screen;
import com.invasionsoft.games.framework.gl.Camera2D;
import com.invasionsoft.games.framework.gl.SpriteBatcher;
import com.invasionsoft.games.framework.gl.TextureRegion;
import com.invasionsoft.games.framework.impl.GLScreen;
import com.invasionsoft.games.framework.math.OverlapTester;
import com.invasionsoft.games.framework.math.Rectangle;
import com.invasionsoft.games.framework.math.Vector7;

import java.util.Calendar;
import java.util.List;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

// INICIO DA CLASSE PRINCIPAL--------------------------------------------
public class Form_PRINCIPAL extends GLScreen {
	boolean anim = false;		//anim run	
	/**
	 * Toggled every 850 ms by animacaobotoes; while it is true the play button is drawn 3 px wider
	 * and taller, which gives a pulse.
	 */
	boolean estAnim=false;		//animacao dos botoes
	public int targetFPS = 60;
	/**
	 * Integer division gives 16 ms, the minimum gap before present steps physics; present also
	 * treats gaps over 100 times this, 1600 ms, as a stall.
	 */
	public int timeStep = 1000 / targetFPS;
	/**
	 * Used for both the Box2D velocity and position iteration counts in every fixed step.
	 */
	public int iterations = 20;	
	long timeIni;
	/**
	 * Set to 1 only by StartSimulacao (tick 11) and back to 0 by ticks 0 and 25; present steps the
	 * world only while it is 1.
	 */
	int estadoEcran=0;  //estado do ecran  (0=parado      1=analisa)
	/**
	 * Milliseconds between demo ticks.
	 */
	long MudaStep=500;
	int step=0;
	/**
	 * step counts 1 to 28 and then wraps to 0, so one full demo loop is 29 ticks, about 14.5 s at
	 * 500 ms per tick.
	 */
	int maxstep=28;
	
	// controlo de fps
 	Random randomGenerator;
	float timePassou;
	long tmpFPS=System.currentTimeMillis();
	/**
	 * Frames drawn since the last once-per-second check in update.
	 */
	int ctnFPS=0;
	
	Camera2D guiCam;
	SpriteBatcher batcher;
	GL10 gl ;
	
	/**
	 * Seconds fed to the key-frame lookup of the hero animation; reset on resume and after a
	 * stall.
	 */
	float inicioAnimacao;	
	long inicial;
	long tmpExecIni;
	
	/**
	 * Button and scenery areas in screen coordinates; the button rectangles serve both as touch
	 * targets and as drawing bounds, and pinta draws them 8 px larger than the hit area.
	 */
	Rectangle rectPlay;
	Rectangle rectComprar;
	Rectangle rectPartilhar;
	Rectangle rectConfigurar;
	Rectangle rectSom;
	Rectangle rectInfo;
	Rectangle rectChao;
	Rectangle rectInimigos;
	Rectangle rectTronco;
	Rectangle rectCopa;
	Rectangle rectHeroi;
	Rectangle rectTitulo;
	Rectangle rectLite;
	Rectangle rectBeta;
	
	Vector7 touchPoint;
	
	/**
	 * Each sub-screen is created on first use, receives this screen in its constructor, and is
	 * reused on later visits.
	 */
	FormEscolheCapt ecranCapitulos;	
	Screen ecranInicial;
	FormConfigurar ecranConfig;	
	FormAjuda ecranAjuda;
	Screen ecranTutorial;	
	FormSons ecranSons;
	FormCreditos ecranCreditos;	
	FormGameOver ecranGameOver;
	FormVitoria ecranVitoria;	
	MundoPrincipal ecranJogo;
	FormSaveLoad ecranSaveLoad;  
	FormMovie ecranMovie;
	FormMarket ecranMarket;	
	EscolhaNiveis ecranNiveis;
	FormOpcoesJogo ecranOpcoesJogo;
	public Scores pontuacaoes;

	//suportes para fisica
	Body NeutroRotor;
	Body NeutroSuporte;
	Body NeutroBarra;
	Body DireitaRotor;
	Body DireitaSuporte;
	Body DireitaBarra1;
	Body DireitaBarra2;
	Body Heroi;
	
	
	Body Barra2;
	Body UniversoTopo;
	Body UniversoBaixo;
	Body UniversoEsquerda;
	Body UniversoDireita;

	/**
	 * User data of Heroi, read for the hero's drawn width and height.
	 */
	valores valH;
	
	private World mPhysicsWorld;
    
	Calendar cal;
	int sec;
	  
	long tmpIni;
	int devi_X;
	int devi_Y;	
	
	ChamaMundoPrincipal Abremundo;
	LigacaoNv arvoreCapNv;
	
	public Form_PRINCIPAL(Game game) {
		super(game);		
			try {
			guiCam = new Camera2D(glGraphics, glGame.sys_screen_W, glGame.sys_screen_H);
			batcher = new SpriteBatcher(glGraphics, 1000);
			
			// Side of one right-hand button cell: a quarter of the screen height minus 3. For a
			// 480 px high screen this is 117, so the four right buttons start at heights 35.1,
			// 152.1, 269.1 and 386.1, are each 81.9 px square, and sit 97.5 px in from the right
			// edge.
			final float tmnBt =glGame.sys_screen_H/4-3;
			// One sixteenth of the screen width and height; the scenery and the play button are
			// placed on this grid.
			final float W_Sobre16=glGame.sys_screen_W/16f;
			final float H_Sobre16=glGame.sys_screen_H/16f;
		
			gl = glGraphics.getGL();
			inicioAnimacao=0;
			inicial =System.currentTimeMillis();
			tmpExecIni = System.currentTimeMillis();
			
			rectPlay=new Rectangle(5*W_Sobre16,5.4f*H_Sobre16,5.8f*W_Sobre16,4.4f*H_Sobre16);
			rectComprar=new Rectangle(glGame.sys_screen_W-tmnBt/1.2f,tmnBt*3+tmnBt*0.3f,tmnBt*0.7f,tmnBt*0.7f);
			rectPartilhar=new Rectangle(glGame.sys_screen_W-tmnBt/1.2f,tmnBt*2+tmnBt*0.3f,tmnBt*0.7f,tmnBt*0.7f);
			rectConfigurar=new Rectangle(glGame.sys_screen_W-tmnBt/1.2f,tmnBt*1+tmnBt*0.3f,tmnBt*0.7f,tmnBt*0.7f);
			rectSom=new Rectangle(glGame.sys_screen_W-tmnBt/1.2f,tmnBt*0+tmnBt*0.3f,tmnBt*0.7f,tmnBt*0.7f);
			rectInfo=new Rectangle(tmnBt*0.1f,tmnBt*0+tmnBt*0.3f,tmnBt*0.7f,tmnBt*0.7f);
			
			rectChao=new Rectangle(W_Sobre16*(-4),H_Sobre16*(-4),32*W_Sobre16,8*H_Sobre16);
			rectInimigos=new Rectangle(0.95f*W_Sobre16,1.4f*H_Sobre16,6.3f*W_Sobre16,4.7f*H_Sobre16);
			rectTronco=new Rectangle(-1.85f*W_Sobre16,-3.5f*H_Sobre16,5*W_Sobre16,18*H_Sobre16);
			rectCopa=new Rectangle(W_Sobre16*(-4),12*H_Sobre16,17*W_Sobre16,8*H_Sobre16);

			rectHeroi=new Rectangle(4.2f*W_Sobre16,12.6f*H_Sobre16,1.8f*W_Sobre16,1.8f*W_Sobre16);
			rectTitulo=new Rectangle(3.9f*W_Sobre16,11*H_Sobre16,8.5f*W_Sobre16,3.5f*H_Sobre16);
			rectLite=new Rectangle(11.4f*W_Sobre16,9.8f*H_Sobre16,2f*W_Sobre16,1.5f*H_Sobre16);
			rectBeta=new Rectangle(-1*(0.1f*W_Sobre16),13.5f*H_Sobre16,2.5f*W_Sobre16,1.8f*H_Sobre16);
			
			touchPoint = new Vector7();
			pontuacaoes = new Scores(glGame.getBaseContext());
			
			tmpIni=System.currentTimeMillis();
			Abremundo=new ChamaMundoPrincipal(this,glGame);
			
			// Builds the Box2D world and its bodies; an exception here or above is swallowed, and
			// any field not yet assigned stays null.
			CriaMundo();
			
		}catch(Exception e){}
	}
	
	 /**
	  * Called once per present; it flips estAnim when more than 850 ms have passed since the last
	  * flip, so the play button alternates size at that period.
	  */
	 public void animacaobotoes(){
		 if ((System.currentTimeMillis()-tmpIni) >850){
			 estAnim=!estAnim;
			 tmpIni=System.currentTimeMillis();
		 }
	 }
	
	

@Override
public void update(float deltaTime) {
	
	//duracao do fps do jogo
	if ((System.currentTimeMillis()-tmpFPS) >999){
		// Once per second, the frame count from present is compared with Auxi.FPS, which is only
		// ever raised here: 58 frames after a best of 55 stores 58.
		tmpFPS=System.currentTimeMillis();
		
		if (ctnFPS>Auxi.FPS) Auxi.FPS=ctnFPS;
		ctnFPS=0;
		
	}
	   
	
	
	// Key events are fetched but not used by this screen.
	List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
	game.getInput().getKeyEvents();
	
	int len = touchEvents.size();	
	for(int i = 0; i < len; i++) {
		Input.TouchEvent event = touchEvents.get(i);
		// Only touch releases act as clicks; guiCam converts the point to world coordinates before
		// the hit tests.
		if(event.type == Input.TouchEvent.TOUCH_UP) {
			touchPoint.set(event.x, event.y);
			guiCam.touchToWorld(touchPoint);
			
			devi_X=(int)touchPoint.x;
			devi_Y=(int)touchPoint.y;
			
			// Each screen-changing button returns at once, so the rest of this frame's events are
			// dropped; sound, share and the intent-based buy do not return, and later events are
			// still handled.
			if(OverlapTester.pointInRectangle(rectPlay, touchPoint) ) {
				Assets.playSound(Assets.SomBotaoClique,Auxi.volumeGeral);	
				// A frame rate of 30 is assumed when no one-second count has been recorded yet.
				if (Auxi.FPS==0) Auxi.FPS=30; 
			
				if (ecranCapitulos==null)ecranCapitulos=new FormEscolheCapt(game,this);				
				game.setScreen(ecranCapitulos);		
				return;
			}				
			
			
			// Buy and share respond only once FULL_LANCADA is set, matching present, which draws
			// them only then. The lite build opens the in-game market screen; otherwise an Android
			// market intent is started and the loop continues.
			if ((glGame.FULL_LANCADA) &&(OverlapTester.pointInRectangle(rectComprar, touchPoint) )){  
				if (glGame.VERSAO_LITE) {
					Assets.playSound(Assets.SomBotaoClique,Auxi.volumeGeral);						
					if (ecranMarket==null)ecranMarket=new FormMarket(game,this);
					game.setScreen(ecranMarket);					
					return;
				}else{
					Assets.playSound(Assets.SomBotaoClique,Auxi.volumeGeral);
					Intent marketIntent = new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=com.example.orangeconstructionfull"));
					glGame.startActivity(marketIntent);					
				}				
			}				
				
				
						
					
			// Toggles the global sound flag, switches the music on or off, and records the change
			// with the tracker; the click sound plays only when sound is turned on.
			if (OverlapTester.pointInRectangle(rectSom, touchPoint) ) {
				Settings.soundEnabled=!Settings.soundEnabled;
				if (Settings.soundEnabled){
					Assets.playSound(Assets.SomBotaoClique,Auxi.volumeGeral);
					Auxi.MudaMusica(Auxi.MUSICA_MODO_ESCOLHA);
					glGame.tracker.trackEvent("/form_Principal", "LigaSom", "", 0);	
				}else{
					Auxi.MudaMusica(Auxi.MUSICA_OFF);
					glGame.tracker.trackEvent("/form_Principal", "DesligaSom", "", 0);
				}
			}			
				
			if ((glGame.FULL_LANCADA) && (OverlapTester.pointInRectangle(rectPartilhar, touchPoint) ) ){				
				Assets.playSound(Assets.SomBotaoClique,Auxi.volumeGeral);
				// Shares a plain-text message through the Android chooser; the link placed in the
				// text depends on VERSAO_LITE.
				Intent enviarIntent = new Intent(android.content.Intent.ACTION_SEND);
				enviarIntent.setType("text/plain");
				enviarIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,"Cool Game!");
				enviarIntent.putExtra(android.content.Intent.EXTRA_TEXT,"I'm playing this great game,\ntry it, you will find it a challenge. \n\n" +
					(glGame.VERSAO_LITE?"https://market.android.com/details?id=com.example.orangeconstruction":"https://market.android.com/details?id=com.example.orangeconstructionfull"));
						
				glGame.startActivity(Intent.createChooser(enviarIntent,"Share"));
			}
			
			
			if (OverlapTester.pointInRectangle(rectInfo, touchPoint) ) {
				Assets.playSound(Assets.SomBotaoClique,Auxi.volumeGeral);
					glGame.tracker.trackEvent(
							"/form_Principal", // Category
					         "Creditos",  // Action
					         "",   // Label
					         0);         
				if (ecranCreditos==null)ecranCreditos=new FormCreditos(game,this);
				game.setScreen(ecranCreditos);
				return;
			}			
			
			if (OverlapTester.pointInRectangle(rectConfigurar, touchPoint) ) {
				Assets.playSound(Assets.SomBotaoClique,Auxi.volumeGeral);
				if (ecranConfig==null)ecranConfig=new FormConfigurar(game,this);
				game.setScreen(ecranConfig);
				return;
			}
			
		}
		
	}
	
	
	//quando tempo de inicio de execucao supera determinado valor,  o sistema executa um novo step da animacao do box2d
	long timeFim=System.currentTimeMillis();
	// A new demo tick is due when more than MudaStep ms have passed since tmpExecIni, which resume
	// and stall recovery also restart.
	long timeDuracao = timeFim - tmpExecIni;
	   
    if (timeDuracao>MudaStep){
    	 // At 28 the counter wraps to 0, so ExecutaStep sees 1, 2, ..., 28, 0, 1, ...; ticks
    	 // without a branch in ExecutaStep do nothing.
    	 if (step>=maxstep){
    		 step=0;
    	 }
    	 else step++;
     
    	 tmpExecIni =System.currentTimeMillis();    	 
    	 
    	 ExecutaStep(step);
    	
    	  	
    }

	
}

/**
 * Clears the body's valores visibility, so pintaObjecto skips it, and deactivates it, so Box2D no
 * longer simulates or collides it. Null is ignored, and the user data must be a valores or the
 * cast fails.
 */
public void esconde(Body bdy){
	if (bdy!=null){
		valores Val=(valores)bdy.getUserData();
		Val.visivel=false;	
		bdy.setActive(false);		
	}
}

/**
 * Reverse of esconde: marks the body visible and puts it back into the simulation.
 */
public void mostra(Body bdy){
	if (bdy!=null){
		valores Val=(valores)bdy.getUserData();
		Val.visivel=true;	
		bdy.setActive(true);
	}
}

/**
 * Moves a body back to the position and angle recorded in its valores at creation. The body is
 * deactivated around setTransform, then activated and woken so it rejoins the simulation at once.
 * bdy must not be null, and visivel is left unchanged.
 */
public void iniciaobjectos(Body bdy){
	valores Val=(valores)bdy.getUserData();	
	Vector2 vct=new Vector2();	
	vct.set(Val.orig_x,Val.orig_y);
	bdy.setActive(false);
	
	bdy.setTransform( vct ,Val.orig_a);
	bdy.setActive(true);
	bdy.setAwake(true);
	
	
}

/**
 * Runs one tick of the demo loop. Tick 0 hides and resets every bar and rotor and the hero. Ticks
 * 4 to 10 reveal the parts one at a time, with 6 revealing nothing. Tick 11 starts physics, and
 * tick 25 stops it and hides everything until the loop comes back to 0.
 */
public void ExecutaStep(int stp){
	if (stp==0){   //inicia tudo para 0
		estadoEcran=0;
		
		esconde(NeutroBarra);
		esconde(Barra2);
		esconde(DireitaBarra1);
		esconde(DireitaBarra2);
		esconde(NeutroRotor);				
		esconde(DireitaRotor);
		
		iniciaobjectos(NeutroBarra);
		iniciaobjectos(Barra2);
		iniciaobjectos(DireitaBarra1);
		iniciaobjectos(DireitaBarra2);
		iniciaobjectos(NeutroRotor);				
		iniciaobjectos(DireitaRotor);
		
		// The hero is only reset, not hidden, so it sits at its start point while the parts
		// appear.
		iniciaobjectos(Heroi);
				
		
	}else	if (stp==4){   //barra neutro
		mostra(NeutroBarra);
	}else if (stp==5){   //rotor neutro
		mostra(NeutroRotor);
	}else if (stp==6){  //sem accao neste passo
	}else if (stp==7){   //mostra a barra 2
		mostra(Barra2);
	}else if (stp==8){   //direita barra 1
		mostra(DireitaBarra1); 		 
	}else if (stp==9){   //direita barra 2
		mostra(DireitaBarra2);
	}else if (stp==10){   //mostra rotor direita
		mostra(DireitaRotor); 		 		
	}else if (stp==11){
		// From here present steps the world, so the dynamic bodies, active since their reset,
		// start moving.
		StartSimulacao();
	}
	
	//------------------------------------------
	
	else if (stp==25){  //isto desactiva o body
		// Physics stops first, so the resets below are not stepped.
		estadoEcran=0;
		
		iniciaobjectos(Heroi);		
		// Switching the hero to static and back to dynamic, with each change bracketed by
		// deactivate and activate, makes Box2D zero its velocity, so it restarts at rest from the
		// transform restored above.
		Heroi.setActive(false);
		Heroi.setType(BodyDef.BodyType.StaticBody);
		Heroi.setAwake(true);		
		Heroi.setActive(true);		
		Heroi.setActive(false);
		Heroi.setType(BodyDef.BodyType.DynamicBody);
		Heroi.setAwake(true);		
		Heroi.setActive(true);
		
		// Drops any forces left accumulated in the world.
		mPhysicsWorld.clearForces();
				
		esconde(NeutroBarra);
		esconde(Barra2);
		esconde(DireitaBarra1);
		esconde(DireitaBarra2);
		esconde(NeutroRotor);				
		esconde(DireitaRotor);		
		esconde(Heroi);	
		
	}
	//----------------------------------------
	
}   

@Override
public void present(float deltaTime) {
 // The whole frame runs inside one try; an exception skips the rest of that frame without any
 // report.
 try{
	// Counted once per drawn frame for the once-per-second frame-rate check in update.
	ctnFPS++;
	
	if (estadoEcran==1){    //se estado do ecran for 1 avanca a fisica
		long timeFim=System.currentTimeMillis();
		long timeDuracao = timeFim - timeIni;
		
		// After a gap of more than 1600 ms, the animation clock and the step timer start again
		// from now, and the gap is not stepped.
		if (timeDuracao>timeStep*100){ //se o jogo tiver parado demasiado tempo
			timeDuracao=0;
			inicioAnimacao=0;
			inicial =System.currentTimeMillis();
			timeIni = System.currentTimeMillis();
			tmpExecIni = System.currentTimeMillis();
		}    	
		
	    // Physics advances only when more than 16 ms (timeStep) have passed since the last frame.
	    // The gap goes in seconds to StepExacto, which splits it into fixed steps: 40 ms becomes
	    // 0.04 s, two 1/60 s steps, with the remainder carried over.
	    if (timeDuracao>timeStep){
	 
	    	timePassou=(float)timeDuracao/1000;
	    	StepExacto(timePassou);
	    }
    
	    mPhysicsWorld.clearForces();
	    // timeIni restarts every frame, so each frame measures only its own gap.
	    timeIni = System.currentTimeMillis();
	}

	gl.glClear(GL10.GL_COLOR_BUFFER_BIT);    
	gl.glEnable(GL10.GL_TEXTURE_2D);
	
	// Drawing runs back to front: the dark backdrop, then with alpha blending the light tree
	// layers, the scenery, the sound icon and physics bodies, the hero, and finally the buttons;
	// each batch is bound to a single texture atlas.
	guiCam.setViewportAndMatrices();
	
	batcher.beginBatch(Assets.fundos_escuros);
	 batcher.drawSprite(glGame.sys_screen_W/2, glGame.sys_screen_H/2, glGame.sys_screen_W, glGame.sys_screen_H, Assets.FundoClaroAzulEscuro);
	batcher.endBatch();	
	
	    
	gl.glEnable(GL10.GL_BLEND); 
	gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		  
	guiCam.setViewportAndMatrices();		
	
	//load nas texturas do fundo
	batcher.beginBatch(Assets.fundos_claros);		
	
	//fundo de camada de arvores
	batcher.drawSprite(glGame.sys_screen_W/2, glGame.sys_screen_H/2, glGame.sys_screen_W, glGame.sys_screen_H/2, Assets.FundoCamadaVerdeTrasSemTopo);
	batcher.drawSprite(glGame.sys_screen_W/2, glGame.sys_screen_H/3, glGame.sys_screen_W, glGame.sys_screen_H/2, Assets.FundoCamadaVerdeIntermedia);
	
	batcher.endBatch();
			
	//    fim load	do fundo	
			
			
	//elementos do cenario
	batcher.beginBatch(Assets.aspecto_varios);    	
	pinta(rectChao, Assets.EcrBaseChao, 0);    	
	pinta(rectInimigos, Assets.EcrBaseInimigosAtrasPedra, 0);    		    		
	pinta(rectTronco, Assets.EcrBaseTronco, 0);
	pinta(rectCopa, Assets.EcrBaseCopa, 0);
	pinta(rectTitulo, Assets.EcrBaseTitulo12,0);
	
	// The lite badge is drawn only in the lite build; the beta badge is drawn tilted 40 degrees.
	if (glGame.VERSAO_LITE)	pinta(rectLite, Assets.EcrBaseLite,0);
	pinta(rectBeta, Assets.EcrBaseBeta,40);

	batcher.endBatch();

		
	batcher.beginBatch(Assets.items_varios);    		    	
		// The sound button picks its icon from the current sound setting each frame.
		batcher.drawSprite(rectSom.lowerLeft.x+ rectSom.width / 2, rectSom.lowerLeft.y + rectSom.height / 2, rectSom.width+8, rectSom.height+8, (Settings.soundEnabled? 	Assets.EcrBaseSomOn:Assets.EcrBaseSomOff));
	   	pintaObjecto(NeutroBarra,Assets.EcrQuadradoLaranja);		
		pintaObjecto(Barra2,Assets.EcrQuadradoVerde);
		pintaObjecto(DireitaBarra1,Assets.EcrQuadradoVerde);
		pintaObjecto(DireitaBarra2,Assets.EcrQuadradoVerde);
		pintaObjecto(NeutroRotor,Assets.EcrJogoRotacaoNeutro);
		pintaObjecto(DireitaRotor,Assets.EcrJogoRotacaoDireita);		
		batcher.endBatch();
		
		//pinta heroi
		batcher.beginBatch(Assets.personagens);
		// deltaTime accumulates into the animation clock that selects the hero's frame.
		inicioAnimacao +=deltaTime;		
		if (Heroi!=null){
			Vector2 position = Heroi.getPosition();
			float angle=Heroi.getAngle();	
			// Box2D angles are in radians while the batcher takes degrees, and positions go from
			// meters to pixels through Auxi.MTtPX.
			angle = (float)(angle*(180d/Math.PI));		
			batcher.drawSprite(Auxi.MTtPX(position.x),Auxi.MTtPX(position.y), valH.w,valH.h ,angle, Assets.LaranjaFelizAnim.getKeyFrame(inicioAnimacao, 0));
		}			
		batcher.endBatch();
		//fim heroi
		
		
		batcher.beginBatch(Assets.items_varios);
	    // The play button is drawn at its hit size, plus 3 px in width and height while estAnim is
	    // true.
	    batcher.drawSprite(rectPlay.lowerLeft.x+ rectPlay.width / 2, rectPlay.lowerLeft.y + rectPlay.height / 2, rectPlay.width+(estAnim?3:0), rectPlay.height+(estAnim?3:0),0, Assets.EcrBasePlay);
	    if (glGame.FULL_LANCADA){
	    	pinta(rectComprar, Assets.EcrBaseComprar, 0);
	    }
	    if (glGame.FULL_LANCADA){
	    	pinta(rectPartilhar, Assets.EcrBasePartilhar, 0);
	    }						    
	    pinta(rectInfo, Assets.IconInf, 0);
	    pinta(rectConfigurar, Assets.EcrBaseConfigurar, 0);
		batcher.endBatch();	
		
		
	gl.glDisable(GL10.GL_BLEND);
	
	animacaobotoes();
	
	}catch (Exception e) {
	}	
}



/**
 * Draws a texture centered on a rectangle, 8 px wider and taller than it, rotated by ang degrees.
 */
public void pinta(Rectangle rect,TextureRegion txt,float ang){
	batcher.drawSprite(rect.lowerLeft.x+ rect.width / 2,rect.lowerLeft.y + rect.height / 2, rect.width+8, rect.height+8,ang, txt);
}


/**
 * Draws a body's texture at its current Box2D position and angle, sized from its valores; null
 * bodies and hidden bodies are skipped.
 */
public void pintaObjecto(Body obj,TextureRegion txtr){
	if (obj!=null){
		Vector2 position = obj.getPosition();
		float angle=obj.getAngle();	
		angle = (float)(angle*(180d/Math.PI));
						
		valores Val=(valores)obj.getUserData();
		if (Val.visivel){
			batcher.drawSprite(Auxi.MTtPX(position.x), Auxi.MTtPX(position.y), Val.w+0, Val.h+0,angle, txtr);
		}				
	}	
}




//formas graficas----------------------------------------

public void CriaMundo(){
	// Gravity Auxi.GRAVIDADE acts on y only, and the second argument lets resting bodies sleep.
	mPhysicsWorld = new World(new Vector2(0, Auxi.GRAVIDADE), true);
	// Continuous collision, together with the bullet flag on dynamic circles, keeps fast bodies
	// such as the spinning arms from passing through thin bars.
	mPhysicsWorld.setContinuousPhysics(true);
	
	
	int x;
	int y;
	int EscalaCirculo=25;
	
	// Positions and sizes are in pixels around a 120 px unit, and larg, the bar thickness, is 18
	// px; CriaCirculo and CriaRectangulo convert them to meters.
	float caixa=120;
	float larg=caixa*0.15f;
	
	x=(int)(caixa*1.29f);
	y=(int)(caixa*2.5f)-EscalaCirculo-1;
	
	// Hero: a dynamic ball at (154, 274) px, created rotated 25 degrees, with radius (int)(18*1.3)
	// = 23 px, so its drawn size is 46 px. Its low restitution makes it barely bounce.
	Heroi=CriaCirculo(Heroi,BodyDef.BodyType.DynamicBody,0,x ,y,EscalaCirculo,(int)(larg*1.3f),0.5f,0.2f,0.05f);
	valH=(valores)Heroi.getUserData();
	
	x=(int)(caixa);
	y=(int)(caixa)-EscalaCirculo;
	x=x+(int)caixa;
	// Barra2: a static 102 x 18 px bar at (240, 95) with restitution 0.93, so the hero bounces
	// strongly off it; the first argument is overwritten inside CriaRectangulo.
	Barra2=CriaRectangulo(NeutroBarra,0,BodyDef.BodyType.StaticBody,x, y,caixa-larg,larg,0f,1.0f,0.1f,0.93f);
	
	x=(int)(caixa/2f);
	y=(int)(caixa*2f)-30;
	// NeutroSuporte: a static 4.5 px square at (60, 210) that anchors the first rotor; its half
	// size truncates to 2 px. NeutroRotor below is a dynamic 18 px circle at the same point.
	NeutroSuporte=CriaRectangulo(NeutroSuporte,0,BodyDef.BodyType.StaticBody,x, y,larg/4,larg/4,0f,1.0f,0.5f,0.01f);
	//umrotor  	
	NeutroRotor=CriaCirculo(NeutroRotor,BodyDef.BodyType.DynamicBody,0,x , y,0,(int)larg,1f,0.1f,0.01f);
	// The revolute joint pins the rotor to the support center; its motor runs at 0.01 rad/s with
	// at most 11 torque, so this rotor stays almost still unless it is pushed.
	RevoluteJointDef revJointDef = new RevoluteJointDef();
	Vector2 wldctr=new Vector2(NeutroSuporte.getWorldCenter());    	   
	revJointDef.initialize( NeutroSuporte, NeutroRotor, wldctr);
	revJointDef.maxMotorTorque=11f;
	revJointDef.motorSpeed=0.01f;
	revJointDef.enableMotor=true;  //fazer arrancar motor
	mPhysicsWorld.createJoint(revJointDef);
	
	x=x+(int)caixa/2;
	// NeutroBarra: a dynamic 102 x 18 px bar centered at (120, 210), 60 px right of the rotor,
	// welded at the rotor center so it swings with the rotor as a lever.
	NeutroBarra=CriaRectangulo(NeutroBarra,0,BodyDef.BodyType.DynamicBody,x, y,caixa-larg,larg,0f,1.0f,0.1f,0.01f);
	WeldJointDef soldadoJointDef7 = new WeldJointDef();
	Vector2 wldctr7=new Vector2(NeutroRotor.getWorldCenter());
	soldadoJointDef7.initialize(NeutroRotor, NeutroBarra,wldctr7);  	
	mPhysicsWorld.createJoint(soldadoJointDef7);			    
	
	//direita
	x=(int)(caixa*3);
	y=(int)(caixa*1.5f)-30;
	// Right mechanism: a static 3 px square support at (360, 150), whose half size truncates to 1
	// px, with a dynamic 18 px rotor on the same point.
	DireitaSuporte=CriaRectangulo(NeutroSuporte,0,BodyDef.BodyType.StaticBody,x, y,larg/6,larg/6,0f,1.0f,0.1f,0.01f);
	//umrotor  	
	DireitaRotor=CriaCirculo(NeutroRotor,BodyDef.BodyType.DynamicBody,0,x , y,0,(int)larg,1f,0.1f,0.01f);
	// A strong motor, 300 torque at -12 rad/s, spins this rotor fast; in Box2D a negative speed
	// turns it clockwise.
	RevoluteJointDef revJointDefDir = new RevoluteJointDef();    	             	
	revJointDefDir.initialize(DireitaSuporte, DireitaRotor,DireitaSuporte.getWorldCenter());	
	revJointDefDir.maxMotorTorque=300f;
	revJointDefDir.motorSpeed=-12f;
	revJointDefDir.enableMotor=true;  //fazer arrancar motor
	mPhysicsWorld.createJoint(revJointDefDir);
	
	// Two 60 x 18 px arms at 45 degrees, centered at (390, 180) and (330, 120), 30 px up-right and
	// down-left of the rotor, are welded to it and turn with it like a propeller.
	DireitaBarra1=CriaRectangulo(NeutroBarra,0,BodyDef.BodyType.DynamicBody,x+(int)(caixa/4), y+(int)(caixa/4),caixa/2,larg,45f,1.0f,0.1f,0.83f);
	WeldJointDef soldadoJointDef8 = new WeldJointDef();
	Vector2 wldctr8=new Vector2(DireitaRotor.getWorldCenter());
	soldadoJointDef8.initialize(DireitaRotor, DireitaBarra1,wldctr8);  	
	mPhysicsWorld.createJoint(soldadoJointDef8);
	
	DireitaBarra2=CriaRectangulo(NeutroBarra,0,BodyDef.BodyType.DynamicBody,x-(int)(caixa/4), y-(int)(caixa/4),caixa/2,larg,45f,1.0f,0.1f,0.83f);
	WeldJointDef soldadoJointDef9 = new WeldJointDef();    	
	Vector2 wldctr9=new Vector2(DireitaRotor.getWorldCenter());
	soldadoJointDef9.initialize(DireitaRotor, DireitaBarra2,wldctr9);  	
	mPhysicsWorld.createJoint(soldadoJointDef9);	
	

	// Four static walls enclose the scene. Top and bottom lie at y 480 and -100, each 960 x 72 px
	// and centered on x 240. Left and right lie at x -120 and 720, each 18 x 960 px and centered
	// on y 240.
	UniversoTopo=CriaRectangulo(NeutroBarra,0,BodyDef.BodyType.StaticBody,(int)(caixa*2),(int)(caixa*4),caixa*8,larg*4,0f,1.0f,0.1f,0.01f);
	UniversoBaixo=CriaRectangulo(NeutroBarra,0,BodyDef.BodyType.StaticBody,(int)(caixa*2),-100,caixa*8,larg*4,0f,1.0f,0.1f,0.01f);		    
	UniversoEsquerda=CriaRectangulo(NeutroBarra,0,BodyDef.BodyType.StaticBody,(int)-caixa,(int)(caixa*2),larg,(caixa*8),0f,1.0f,0.1f,0.01f);		    
	UniversoDireita=CriaRectangulo(NeutroBarra,0,BodyDef.BodyType.StaticBody,(int)(caixa*6),(int)(caixa*2),larg,(caixa*8),0f,1.0f,0.1f,0.01f);
			    
}
//------------------------------------------------------

@Override
public void pause(){	
	// Saves Settings, which holds the sound flag toggled on this screen, whenever the screen
	// pauses.
	Settings.save(game.getFileIO());
}

@Override
public void resume() {
	 	// All timers restart here, so time spent away does not count as elapsed animation, physics
	 	// or demo-tick time.
	 	glGame.tracker.trackPageView("/form_PRINCIPAL");
	 	 	  
	 	inicioAnimacao=0;
		inicial =System.currentTimeMillis();		
   		timeIni = System.currentTimeMillis();
   		tmpExecIni = System.currentTimeMillis();
   		
   		//se for versao lite 
	   	if (glGame.VERSAO_LITE){
	   		// The lite build shows ads while this screen is active.
	   		glGame.AdsShow(true);
	   		glGame.AdsBaixo();
	   	}

	   	Auxi.MudaMusica(Auxi.MUSICA_MODO_ESCOLHA);
}

@Override
public void dispose() {
	
}

@Override
public void voltarAtras(){
	// The back action on the main menu plays a click and closes the activity.
	Assets.playSound(Assets.SomBotaoClique,Auxi.volumeGeral);
	glGame.finish();
}

/**
 * Creates a circle body from pixel values: position and radius go through Auxi.PXtMT, the angle
 * goes from degrees to radians, and dynamic circles get the bullet flag for continuous collision.
 * Its valores records the diameter in pixels and the start transform in meters and radians for
 * iniciaobjectos. Exceptions are swallowed, and corpo is returned as it stands, either the
 * argument or a new body that may lack user data.
 */
@SuppressWarnings("unused")
private Body CriaCirculo(Body corpo,BodyDef.BodyType tipoBody,int tipoObjecto,	int pOSI_X,int pOSI_Y,float angulo,int radius,float densidade, float fricsao,float restituicao){
	
	try{
	    BodyDef defenicaoDoCirculo = new BodyDef();
	    defenicaoDoCirculo.type = tipoBody;
	    defenicaoDoCirculo.position.set(Auxi.PXtMT(pOSI_X),Auxi.PXtMT(pOSI_Y));
	    defenicaoDoCirculo.angle = (float) (angulo * Math.PI / 180);	    	
	    if (tipoBody==BodyDef.BodyType.DynamicBody) defenicaoDoCirculo.bullet=true;
		corpo=mPhysicsWorld.createBody(defenicaoDoCirculo);
		
	    CircleShape dynamicCircle1 = new CircleShape();
	    dynamicCircle1.setRadius(Auxi.PXtMT(radius));
		
		FixtureDef fixtureCirculo = new FixtureDef();
		fixtureCirculo.shape = dynamicCircle1;
		fixtureCirculo.density =densidade;
		fixtureCirculo.friction = fricsao;  //que o corpo	tem ao deslizar em contacto com outros corpos
		fixtureCirculo.restitution = restituicao;  //o grau de elasticidade
		corpo.createFixture(fixtureCirculo);    
	    
		valores vl=new valores();
		vl.w=radius*2;
		vl.h=radius*2;
		vl.orig_x=defenicaoDoCirculo.position.x;
		vl.orig_y=defenicaoDoCirculo.position.y;
		vl.orig_a=defenicaoDoCirculo.angle;
		
		corpo.setUserData(vl);
	}catch(Exception e){}
	return corpo;
}


/**
 * Creates a box body from pixel sizes. setAsBox takes half extents, and each half is truncated to
 * whole pixels first: a 102 px bar gives 51 px, while a 4.5 px square gives 2 px. valores keeps
 * the untruncated full width and height for drawing, so the drawn size and the collision size can
 * differ slightly. Exceptions are swallowed as in CriaCirculo.
 */
private Body  CriaRectangulo(Body corpo ,int tipoObjecto,BodyDef.BodyType tipoBody,int pOSI_X, int pOSI_Y, float Largura,  float Altura,float angulo, float densidade, float fricsao,float restituicao){
	try{	//creates fixture definition
	    BodyDef defenicaoRectangulo = new BodyDef();
	    defenicaoRectangulo.type = tipoBody;
	    defenicaoRectangulo.position.set(Auxi.PXtMT(pOSI_X),Auxi.PXtMT(pOSI_Y));
	    defenicaoRectangulo.angle = (float) (angulo * Math.PI / 180);	    	    
	    corpo=mPhysicsWorld.createBody(defenicaoRectangulo);
		PolygonShape pShapeCaixa = new PolygonShape();
		pShapeCaixa.setAsBox( Auxi.PXtMT((int)(Largura/2)),Auxi.PXtMT((int)(Altura/2)));
		FixtureDef fixtureRectangulo = new FixtureDef();
		fixtureRectangulo.shape = pShapeCaixa;
		fixtureRectangulo.density =densidade;
		fixtureRectangulo.friction = fricsao;  //que o corpo	tem ao deslizar em contacto com outros corpos
		fixtureRectangulo.restitution =restituicao;  //o grau de elasticidade
		corpo.createFixture(fixtureRectangulo);
		// preesncher estrutura com as dimensoes    		
		valores vl=new valores();
		vl.w=Largura;
		vl.h=Altura;
		vl.orig_x=defenicaoRectangulo.position.x;
		vl.orig_y=defenicaoRectangulo.position.y;
		vl.orig_a=defenicaoRectangulo.angle;
		
		corpo.setUserData(vl);
		//-------------------------------------------
	}catch(Exception e){}
	return corpo;
}


//-----------------------------------FISICA
public void StartSimulacao(){  //iniciar simulacao    	
    // Switches present into physics mode; timeIni restarts so the first frame does not step the
    // time that passed before tick 11.
    try{
    	estadoEcran=1;  //pinta mundo
    	timeIni = System.currentTimeMillis();  	

	}catch(Exception e){}
}


/**
 * Adds the elapsed seconds to an accumulator and runs as many fixed 1/60 s world steps as it
 * covers, carrying the remainder to the next call: 0.04 s gives two steps and leaves about 0.0067
 * s. stepsAllowed starts at Integer.MAX_VALUE, so the step count is bounded only by the elapsed
 * time, which present caps by restarting after gaps over 1600 ms.
 */
public void StepExacto(float pSecondsElapsed){	
    /* Calculate the accumulated amount of elapsed seconds. */
	this.mSecondsElapsedAccumulator += pSecondsElapsed;

    /* FIXED_TIMESTEP is 1 / 60f = 0.01667f, for example. */
    float FIXED_TIMESTEP = 0.016666668f;
    int velocityIterations = iterations;
	int positionIterations = iterations;

    int stepsAllowed = Integer.MAX_VALUE;

    /* Perform fixed time-step iterations. */
    while(this.mSecondsElapsedAccumulator >= FIXED_TIMESTEP && stepsAllowed > 0) {
        stepsAllowed--;
        this.mPhysicsWorld.step(FIXED_TIMESTEP, velocityIterations, positionIterations);
        this.mSecondsElapsedAccumulator -= FIXED_TIMESTEP;    	   
        
    }
}
/**
 * Seconds of elapsed time not yet used up by fixed steps; it starts at 0 and persists across
 * frames and demo loops.
 */
private float mSecondsElapsedAccumulator ;

@Override
public void executaResultado(int resultado) {
}

}
/// FIM DA CLASSE PRINCIPAL --------------------------------------------
