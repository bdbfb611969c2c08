/*
 * Runs one level of a physics puzzle as a screen. It builds a Box2D world from level data, lets
 * the player place bars and motors on a fixed grid while constructing, then steps the world during
 * a run and scores contacts until the caged characters are freed or the hero is lost. lstElementos
 * and grelhaObjs hold the construction state. CriaRectangulo and CriaCirculo fill them in a fixed
 * order, and the rest of the code relies on the index ranges that order produces. update turns
 * touches into pans, pinch zoom, button clicks and grid taps, while present steps physics through
 * StepExacto, applies deferred contacts through trataContacto, checks win and loss, runs queued
 * camera and message commands, and draws. Placed layouts are saved per level and slot with Java
 * serialization in app-private files.
 */
package org.ixvozo;

import android.util.FloatMath;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJoint;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.badlogic.gdx.physics.box2d.joints.WeldJointDef;
import com.invasionsoft.games.framework.FileIO;
import com.invasionsoft.games.framework.Game;
import com.invasionsoft.games.framework.Input;
import com.invasionsoft.games.framework.gl.Camera2D;
import com.invasionsoft.games.framework.gl.SpriteBatcher;
import com.invasionsoft.games.framework.gl.Texture;
import com.invasionsoft.games.framework.gl.TextureRegion;
import com.invasionsoft.games.framework.impl.GLScreen;
import com.invasionsoft.games.framework.math.OverlapTester;
import com.invasionsoft.games.framework.math.Rectangle;
import com.invasionsoft.games.framework.math.Vector7;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * A construction screen and a run screen are both instances of this class. The first is built with
 * no parent, loads the saved layout and plays the intro camera. The second is built with the first
 * as parent, copies its pieces and starts the run at once. estadoEcran selects between
 * ESTADO_CONSTRUINDO, ESTADO_SIMULANDO and the two ending states, and most input and drawing paths
 * test it.
 */
public class MundoPrincipal extends GLScreen {
	

	 /**
	  * Trail of the hero during a run. GravaNoCaminho appends a point at most every 150 ms, and
	  * only when the hero moved more than 0.3 since the previous sample. OnClick_BTN_PLAY clears
	  * it when a run starts, and PintaGrelha draws each point as a 15 by 15 star.
	  */
	 ArrayList<NoCaminho> Caminho;
	

	private ArrayList<listaObjs> lstPersonagens;
	private ArrayList<listaObjs> lstAneis;
	/**
	 * Every created element in creation order, with numeroElementos entries used out of 2500
	 * slots. The grid pieces and the four walls occupy lim_inicio_grelha up to lim_fim_grelha, and
	 * level objects start at lim_inicio_personagens. The hero is the last element ConstroiMundo
	 * adds, so loops pick their part of the world by index range as well as by type.
	 */
	private listaObjs[] lstElementos;
	private listaBotoes[] lstBotoes;
	/**
	 * The hero element: the circle ConstroiMundo creates last, compared by reference against
	 * contact bodies and elements.
	 */
	private listaObjs heroiCamera; 
	/**
	 * Midpoint of the two touches that opened a pinch, in raw touch coordinates; pinch drags
	 * measure distances from it.
	 */
	private Vector2 mid;
	
	// ListaDe objectos de Universo
	private listaObjs objecto_UNIVERSO_PAREDE_TOPO; 
	/**
	 * The four boundary walls sit in lstElementos below lim_inicio_personagens, so the character
	 * scan in trataContacto does not find them; these fields let it recognise a wall body
	 * directly.
	 */
	private listaObjs objecto_UNIVERSO_PAREDE_CHAO;
	private listaObjs objecto_UNIVERSO_PAREDE_ESQUERDA;
	private listaObjs objecto_UNIVERSO_PAREDE_DIREITA;
	//
	private listaObjs ContactoBegin_A ; // Acede no tocando do BEGIN contact;
	/**
	 * Scratch results of trataContacto: the elements matched to the two bodies of the pair being
	 * handled, reset to null at the start of each pair.
	 */
	private listaObjs ContactoBegin_B ;
	/**
	 * Body pairs recorded by beginContact while the world steps; StepExacto drains the list after
	 * every step, oldest pair first.
	 */
	private final ArrayList<Body[]> contactosAdiados = new ArrayList<Body[]>();
	// The bodies one joint search of NaoTemElementosTocadosAssociadosENaoContado has reached.
	private final ArrayList<Body> corposVisitados = new ArrayList<Body>();
	/**
	 * Handles one deferred contact pair. It is built in Cria_e_IniciaMundo so it can reach this
	 * instance's fields, and StepExacto is its only caller.
	 */
	private java.util.function.BiConsumer<Body, Body> trataContacto;
	
	/**
	 * Queue of timed camera tasks, messages and state changes (start of run, victory, loss);
	 * present runs it each frame through ExecutaCMD.
	 */
	ListaComandos cMDs;
	
	/**
	 * Runs camera tasks created with criaTarefa; present calls ExecutaTarefas each frame and
	 * clears arrancando once it reports no task executing.
	 */
	private CameraMan HomemCamara;
	ListaMensagens LstMsg;
		// Lista Undos
	ListaUndos master_Undo;
	/**
	 * Grid of pieces indexed by [grlx][grly] in quarter-intervalo steps: with intervalo 100, cell
	 * (2,0) is the horizontal bar at x 50, y 0, and cell (1,3) is a diagonal at x 25, y 75.
	 * Diagonals sit on odd/odd cells; motors and straight bars sit on even/even cells, each
	 * straight bar two cells from a motor along one axis. Cells never assigned stay null.
	 */
	private listaObjs[][] grelhaObjs;// grelhaElementos
	/**
	 * Body most recently scored by ExecutaPontosObjecto; a repeat contact with the same body
	 * scores nothing until some other body scores.
	 */
	Body lastCrp;
	float deltaTime;
	private int intervalo;
	int maxX;
	int maxY;
	int larguraBotoes;
	/**
	 * Screen state, one of the Auxi.ESTADO_ constants; update, present, the button rules and the
	 * drawing code all branch on it.
	 */
	int estadoEcran;
	/**
	 * Time of the last trail sample; present adds a point when more than 150 ms have passed.
	 */
	long tempoCaminho;
	boolean tocandoAltaVelocidade=false;
	/**
	 * Set on a construction screen just before it hands over to a run, so pause, voltarAtras and
	 * OnClick_BTN_OPCOES skip writing its layout to slot 0.
	 */
	boolean naoGrava=false;
	Camera2D guiCam;
	Vector2 lastPosi;
	
	SpriteBatcher batcher;
	Classificacao points ;
	int espacamento ;
	FileIO fileIO;
	/**
	 * True while the constructor runs, which makes update ignore touches. OnClick_BTN_PLAY reads
	 * it. On a run screen the constructor's own call arrives while it is still true and starts the
	 * run. A later click on a construction screen finds it false and creates a run screen instead.
	 */
	boolean arrancando=true;
	/**
	 * Bar type that a tap on a grid bar places. It is set by the bar buttons and by
	 * ExecutaMensagensDetutorial for Ep 1, Nv 4, and copied from the parent in
	 * CarregaValoresConstrucao.
	 */
	int tipoBarraSeleccionado=Auxi.BARRA_SOLIDA1;
	int tipoRotacaoSeleccionado=Auxi.MOTOR_DIREITA1;
	long lastFrameStart;
	/**
	 * 0 when no zoom button is held, 1 while the ZOOM_IN button is held and 2 for ZOOM_OUT, as
	 * VerificaSePrecionouZoom returns. ExecutorDeZoom changes the zoom while it is non-zero, and
	 * each TOUCH_UP sets it back to 0.
	 */
	int executaZoom=0;
	/**
	 * When true, stopping a run leaves the camera where it is instead of restoring the pre-run
	 * camera and the tutorial messages; the stop then clears it.
	 */
	public boolean ModoReplay=false;
	/**
	 * Camera position and zoom saved by GravaPosicaoCamera when a run starts and restored by
	 * RestableceCameraParaPreSimulacao when it stops.
	 */
	float BeforeSimular_Cam_X=0;
	float BeforeSimular_Cam_Y=0;
	float Beforesimular_Cam_Zoom=0;
	Rectangle rctAlvoVerde;
	Rectangle rctFrase1Nv1; // Tutorial
	Rectangle rctFrase2Nv1; // Tutorial
	Rectangle rctQuadradoErrado; // Tutorial
	Rectangle rctFrase1Nv7; // Tutorial
	Rectangle rctFrase1Nv8;
	private World mPhysicsWorld;
	long timeDuracao;
	long timeFim;
	long timeIni;
	
	long passagemactual;
	
    /**
     * Set when the player pans during a run; from then until ReniciaObjectos the camera stops
     * following the hero.
     */
    boolean quebrouSegueLaranja=false;
    long lastpassagem;
    /**
     * True for a drag that comes within 100 ms of the last TOUCH_UP; that drag does not pan.
     */
    private boolean naoExecutarDragg;
    
    float timePassou;
    /**
     * Seconds of elapsed time not yet spent on fixed steps; StepExacto carries the remainder from
     * one call to the next.
     */
    private float mSecondsElapsedAccumulator;
	/**
	 * Stays true unless the hero hit a boundary wall, in which case ComandosGameOver skips
	 * freezing the hero and the burst message.
	 */
	boolean EstaNaGrelha=true;
	TextureRegion textBarras = Assets.GrlAzulBarra;
	TextureRegion textCirculares = Assets.GrlAzulCircular;  
	
	/**
	 * Set when a contact makes the hero lose; verificaSeGameOver turns it into Perdeu.
	 */
	boolean tocouEmInimigo=false;
	boolean Ganhou=false;
	boolean Perdeu=false;
	GL10  gl;
	/**
	 * True once a gesture has panned or pinched. It suppresses the button and grid actions of the
	 * closing TOUCH_UP and is cleared after every TOUCH_UP.
	 */
	boolean arrastou=false;
	
	int n_colunas;
	int n_linhas;
	long tmpFPS=System.currentTimeMillis();
	Form_PRINCIPAL ecrPrincipal;
	/**
	 * The first and second fingers of a possible pinch, copied from TOUCH_DOWN events; any
	 * TOUCH_UP clears both, and so does a third TOUCH_DOWN.
	 */
	private Input.TouchEvent oldEvent;
	private Input.TouchEvent newEvent ;
	public float oldDist;
	public int targetFPS = 60;
	/**
	 * Minimum wall-clock gap before present steps physics: 1000/60 in integer arithmetic is 16 ms.
	 */
	public int timeStep = 1000/targetFPS;
	/**
	 * Used as both the velocity and the position iteration count of every world step.
	 */
	public int iterations=20;
	private boolean modeZOOM;

	/**
	 * Index bounds into lstElementos set while the world is built: lim_inicio_grelha to
	 * lim_fim_grelha covers the grid and walls, and lim_inicio_personagens marks the first level
	 * object after them.
	 */
	int lim_inicio_grelha;
	int lim_fim_grelha;
	int lim_inicio_personagens;
	int lim_fim_personagens;
	
	/**
	 * Defaults that the constructor replaces with the system screen size; IniciaScore,
	 * RectanguloNaPosicao and the background drawing use them.
	 */
	int screen_W=480;
	int screen_H=320;
	
	int device_screen_W=400;
	int device_screen_H=240;

	// VAriáveis para a comparação
	int devi_X;
	/**
	 * World point under the finger at TOUCH_DOWN, the anchor that drag panning measures from; a
	 * jump of 50 zoom-scaled units on both axes moves the anchor.
	 */
	int devi_Y;
	int Ep;
	int Nv;
	/**
	 * Highest grid indices filled by ConstroiObjectosUniversaisNivel; with n_colunas 8 and
	 * n_linhas 6 they are 32 and 24. Saving, clearing and the level's hidden cells rely on them.
	 */
	int maxGrlX;
	int maxGrlY;
	/**
	 * Time of the last TOUCH_UP; a drag arriving within 100 ms of it is not treated as a pan.
	 */
	private long last_TOUCH_UP=System.currentTimeMillis();
	boolean animacaoesArranqueSimulacao=false;
	/**
	 * Flags for the tool buttons the current level turns off; VerificaBtsDesactivados reads them
	 * for clicks, taps and drawing.
	 */
	BotoesADesactivar btsDesactivar=new BotoesADesactivar();
	/**
	 * Toggled every 850 ms by animacaobotoes; while it is true the Play button is drawn 4 units
	 * larger, so it pulses.
	 */
	boolean estAnim=false;
	int maxButoes;
	/**
	 * Side of the next release jump; AplicaJumpDeLibertacao flips it so successive released bodies
	 * go left and right in turn.
	 */
	boolean lastJump=false;
	/**
	 * World point of the last grid tap, tested against motor and bar fixtures.
	 */
	int preci_Rend_X;
	int preci_Rend_Y;
	int divisorVelocidade=1;
	private Body corpoRectangulo;
	/**
	 * False from a TOUCH_DOWN until ExecutorDeZoom's next tick, which lets a TOUCH_UP run a button
	 * even while executaZoom is still set.
	 */
	boolean execZommAfterTouch=true;
	int numeroElementos; 
	int ModoDeJogo;
	boolean executouBotaoElemento=false;
	
	/**
	 * Last click time of each tool button; clicking the already selected tool again within 250 ms
	 * only updates the time, with no sound and no event.
	 */
	long lastBARRA_SOLIDA1=System.currentTimeMillis();
	long lastBARRA_BORRACHA=System.currentTimeMillis();
	long lastROTACAO_DIREITA=System.currentTimeMillis();
	long lastROTACAO_ESQUERDA=System.currentTimeMillis();
	long lastROTACAO_NEUTRA=System.currentTimeMillis();
	long tmpIniBts;
	/**
	 * Start of the current attempt. It is set when a construction screen opens and carried into
	 * each run screen; EventoduracaoTentactiva reports the seconds since then.
	 */
	long inicioTentativa;
	
	/**
	 * Builds either a construction screen (PaiDasimulacao null) or a run screen that copies
	 * PaiDasimulacao. Only a construction screen reports a page view, sets inicioTentativa and
	 * opens the loading indicator. The finally block closes that indicator and clears arrancando
	 * even when construction throws.
	 */
	public MundoPrincipal(Game game, int Episodeo, int Nivel, Form_PRINCIPAL ecrPri, MundoPrincipal PaiDasimulacao) {
		super(game);
		try{
			arrancando=true;
			ecrPrincipal	=	ecrPri;
			// The main form points at the screen built most recently, so executaGameOver and the
			// options screen reach the running instance.
			ecrPrincipal.ecranJogo=this;
			try{
			if (PaiDasimulacao==null){
				
				
				glGame.tracker.trackPageView("/form_Jogo_" + Auxi.NmCpNv(Episodeo, Nivel));
				 inicioTentativa=System.currentTimeMillis();
				glGame.LoadingAbrir();
			}
			Auxi.MudaMusica(Auxi.MUSICA_MODO_JOGO);
			screen_W=glGame.sys_screen_W;
			screen_H=glGame.sys_screen_H;
			this.Ep=Episodeo;
			this.Nv=Nivel;
						
			// Order matters. Cria_Botoes sets larguraBotoes through RectanguloNaPosicao, and
			// ConstroiMundo uses that value to place the hero. IniciaValores creates the grid
			// array, message list and command queue that world building fills.
			IniciaValores();
			Cria_Botoes();
			
			 IniciaScore();
			Cria_e_IniciaMundo(PaiDasimulacao);
			
			AtribuiRectangulosParaTutorial();
			
			if (PaiDasimulacao!=null){
				// A run screen starts at once: arrancando is still true here, so OnClick_BTN_PLAY
				// takes its start branch.
				this.OnClick_BTN_PLAY();//Arranca Simulação
			}	
			
			}catch(Exception e){
				 
			}
			
		}finally{
			 
			if (PaiDasimulacao==null){
			glGame.LoadingFechar();
			}
			this.arrancando=false;
		}
	}

	

	
	
	/**
	 * Restarts every shared character, enemy and ring animation from its first frame; called at
	 * screen creation and when a run starts or stops.
	 */
	public void ReeniciaTimesAnimacoes(){
		Assets.LaranjaFelizAnim.SetLastTimeToStart();
		Assets.LaranjaTristeAnim.SetLastTimeToStart();
		Assets.LaranjaZangadaAnim.SetLastTimeToStart();
		Assets.LaranjaMrHyde.SetLastTimeToStart();
		
		Assets.AmigoMacaFelizAnim.SetLastTimeToStart();
		Assets.AmigoMacaTristeAnim.SetLastTimeToStart();
		
		Assets.AmigoTomateFelizAnim.SetLastTimeToStart();
		Assets.AmigoTomateTristeAnim.SetLastTimeToStart();
		
		Assets.AmigoCerejaFelizAnim.SetLastTimeToStart();
		Assets.AmigoCerejaZangadoAnim.SetLastTimeToStart();
		
		Assets.InimigoTopoAnim.SetLastTimeToStart();
		Assets.InimigoVermelhoAnim.SetLastTimeToStart();
		Assets.InimigoRoxoAnim.SetLastTimeToStart();
		Assets.InimigoPretoAnim.SetLastTimeToStart();
		Assets.InimigoCerejaAnim.SetLastTimeToStart();
		
		Assets.Anim_Anel.SetLastTimeToStart();
	}
	
	
	public void animacaobotoes(){
		// Flips estAnim once more than 850 ms have passed since the last flip; present calls this
		// every frame.
		if((System.currentTimeMillis()-tmpIniBts)>850){
			estAnim=!estAnim;
			tmpIniBts=System.currentTimeMillis();
		}
	}
	/**
	 * Inicia variáveis mundo
	 */
	public void IniciaValores(){
		try{
			// Resets per-screen state and creates the helpers the rest of the class uses.
			// Exceptions are caught and dropped, so a failure part-way leaves the later fields
			// unset.
			mid = new Vector2();
			executouBotaoElemento=false;
			tmpIniBts=System.currentTimeMillis();
			animacaoesArranqueSimulacao=false;
			this.EstaNaGrelha=true;
			lastPosi=new Vector2();
			
			ReeniciaTimesAnimacoes();
			master_Undo		=	new ListaUndos(this);
			Caminho			=	new ArrayList<NoCaminho>();
			
			estadoEcran=Auxi.ESTADO_CONSTRUINDO; // 0-Construção; 1-Simulação; 3-Vitória; 4-Derrota
			guiCam = new Camera2D(glGraphics, screen_W, screen_H);
			batcher = new SpriteBatcher(glGraphics, 1000);
			tocouEmInimigo = false;
			Ganhou=false;  Perdeu=false;
			// Room for up to 2500 elements; the number of grid pieces grows with the level size.
			int tamanholista=2500;
			int[] dimensoes = new int[]{100,100};// Cria Matriz para Tabuleiro de jogo
			// A 100 by 100 grid of listaObjs with every cell starting null; only the cells
			// ConstroiObjectosUniversaisNivel assigns hold pieces.
			grelhaObjs = (listaObjs[][]) Array.newInstance(listaObjs.class, dimensoes);
			numeroElementos=0;
			lstElementos= new listaObjs[tamanholista]; // Cria Lista para armazenar os elementos do mundo
			timeIni=System.currentTimeMillis();
			tempoCaminho=timeIni;
			gl    = glGraphics.getGL();
			HomemCamara		=	new CameraMan(guiCam);
			HomemCamara.MPr	=	this;
			LstMsg			=	new ListaMensagens(gl, batcher);
			
			this.tocandoAltaVelocidade = false;
			cMDs	=	new ListaComandos(LstMsg,HomemCamara,this);
		}catch(Exception e){
			 
		}
	}

	public void AtribuiRectangulosParaTutorial(){
		
		// Tutorial overlays exist only for Ep 1 levels 1, 7 and 8, the same levels
		// PintaElementotutorial draws for.
		if (this.Ep==1 && this.Nv==1){
			// Level 1's two phrase rectangles get their real size and place from the Play button
			// on every ActualizaControlos call.
			this.rctFrase1Nv1			=	new Rectangle(1, 1, 1, 1);
			this.rctFrase2Nv1			=	new Rectangle(1, 1, 1, 1);
			for (int i=this.lim_inicio_personagens;i<numeroElementos;i++){
				// The green target frames the last object of type 2 to 99 in the level list. It is
				// a square three times that object's ValorW, centred on its start point, so a
				// ValorW of 40 gives a 120 square offset by 60.
				if (this.lstElementos[i].tipoObjecto>1 && this.lstElementos[i].tipoObjecto<=99){
					this.rctAlvoVerde=new Rectangle((Auxi.MTtPX(lstElementos[i].posicaoInicial.x) - (lstElementos[i].ValorW*1.5f)), 
													(Auxi.MTtPX(lstElementos[i].posicaoInicial.y) - (lstElementos[i].ValorW*1.5f)),
													lstElementos[i].ValorW*3.0f,
													lstElementos[i].ValorW*3.0f);
				}
			}
		}else if (this.Ep==1 && this.Nv==7){
		
			// With intervalo 100 this is a 400 by 140 box whose lower left corner is at (500,
			// 400).
			this.rctFrase1Nv7=	new Rectangle(this.intervalo*5, this.intervalo*4, this.intervalo*4, this.intervalo*1.4f );
		
		}else if (this.Ep==1 && this.Nv==8){
			
			this.rctFrase1Nv8=	new Rectangle(this.intervalo*4, this.intervalo*5, this.intervalo*4, this.intervalo*1.4f );
		
		}
		
	}
	
	/**
	 * Inicializa o score e a posição do texto
	 */
	public void IniciaScore(){
		
		// Score text position from the screen size: a 480 by 320 screen gives espacamento 8, with
		// the text at x 288 and y 304. ActualizaControlos maps these to the camera each frame.
		points 			= new Classificacao();
		espacamento 	= screen_H/40;
		points.TextoX_Original	= screen_W-(espacamento*24);
		points.TextoY_Original	= screen_H-(espacamento*2);
		points.TextoW_Original	= 30;
		points.TextoH_Original	= 30;
		points.espacamentoR		= 46;
	}
 	
	public void ExecutaPontosAmigo(Body crp){
		// Adds 200 for a freed character; the floating message appears above the hero, not above
		// the freed body.
		points.pontosActuais = points.pontosActuais+200;
	 
		LstMsg.CriaMensagem(Assets.items_varios, 
							Assets.MsgPoints200, 
							Auxi.MTtPX(heroiCamera.corpo.getPosition().x), 
							Auxi.MTtPX(heroiCamera.corpo.getPosition().y)+heroiCamera.ValorW, 
							45, 45, 0, 
							250, 
							100, 
							true,0,false);
	
	}
	
	public void colocaTocado(Body crp){
		// Marks every element bound to crp as touched; ComandosVitoria skips touched elements when
		// it takes points off.
		for (int i=0;i<numeroElementos;i++){
			if (lstElementos[i].corpo==crp){
				lstElementos[i].tocado=true;
			}
		}
	}
	
	public void ReniciaTocados(){
		// Clears touched and counted on all elements, so each run scores and penalises from
		// scratch.
		for (int i=0;i<numeroElementos;i++){
				lstElementos[i].tocado=false;
				lstElementos[i].contado=false;
		}
	}
	
	public void ExecutaPontosObjecto(Body crp, Body executorMSG){
		
		// Guard against repeated scoring: contacts with A, A, B, A score three times, because the
		// second A is skipped.
		if (lastCrp!=crp){
			
				lastCrp=crp;
				colocaTocado(crp);
				
					points.pontosActuais = points.pontosActuais+10;
					LstMsg.CriaMensagem(Assets.items_varios, 
								Assets.MsgPoints10, 
								Auxi.MTtPX(executorMSG.getPosition().x), 
								Auxi.MTtPX(executorMSG.getPosition().y)+heroiCamera.ValorW, 
								26, 26, 0, 
								250, 
								100, 
								true,0,false);
			
		}
	}
	
	
	/**
	 * Adds 100 points and one ring; the floating +100 message is placed above the hero.
	 */
	public void ExecutaPontosAneis(){
		
		
	
		// referir visualmente
		points.pontosActuais = points.pontosActuais+100;
		points.aneisApanhados=points.aneisApanhados+1;
		
		LstMsg.CriaMensagem(Assets.items_varios, 
							Assets.MsgPoints100, 
							Auxi.MTtPX(heroiCamera.corpo.getPosition().x), 
							Auxi.MTtPX(heroiCamera.corpo.getPosition().y)+heroiCamera.ValorW, 
							40, 40, 0, 
							250, 
							100, 
							true,0,false);
		
	}
	
/**
 * Scores a body hit while modoMrHyde is on, making the same +100 and ring-counter change as
 * ExecutaPontosAneis.
 */
public void ExecutaPontosMrHydePassaros(){
		
		
	
		// referir visualmente
		points.pontosActuais = points.pontosActuais+100;
		points.aneisApanhados=points.aneisApanhados+1;
		
		LstMsg.CriaMensagem(Assets.items_varios, 
							Assets.MsgPoints100, 
							Auxi.MTtPX(heroiCamera.corpo.getPosition().x), 
							Auxi.MTtPX(heroiCamera.corpo.getPosition().y)+heroiCamera.ValorW, 
							40, 40, 0, 
							250, 
							100, 
							true,0,false);
		
	}
	
	/**
	 * Releases a ring only while it is still static. The ring then becomes dynamic and jumps, so
	 * later hero contacts with it score nothing more.
	 */
	public void LibertaAnel(Body bdy){
		if (bdy.getType() == BodyType.StaticBody){
			Assets.playSound(Assets.SomHeroiRecolheAnel, 1);
			bdy.setType(BodyType.DynamicBody);
			bdy.setAwake(true);
			AplicaJumpDeLibertacao(bdy);
			ExecutaPontosAneis();
			
		}
	}
	
	/**
	 * Moves amg onto the hero's centre with angle 0 and makes it static, so it stays there.
	 */
	public void BloqueiaAmigo(listaObjs amg){
		amg.corpo.setTransform(this.heroiCamera.corpo.getWorldCenter(),	0);
		amg.corpo.setType(BodyType.StaticBody);
		amg.corpo.setAwake(true);
	}
	
	/**
	 * Freezes the hero where it is by making it static, with its rotation reset to 0.
	 */
	public void BloqueiaHeroi(){
		heroiCamera.corpo.setTransform(this.heroiCamera.corpo.getWorldCenter(),	0);
		heroiCamera.corpo.setType(BodyType.StaticBody);
		heroiCamera.corpo.setAwake(true);
	}
	
	
	/**
	 * Counts modoMrHyde down by the milliseconds passed; at 20 ms per step, the 6000 ms set by
	 * ExecutaMrHyde last 300 steps. The hero's normal animation and a burst message then return,
	 * and the counters are reset for the next use.
	 */
	public void ContadorMrHyde(long tmpPassou){
		if (heroiCamera.modoMrHyde==true){
			
			heroiCamera.cntgMrHyde=heroiCamera.cntgMrHyde-tmpPassou;
			if (heroiCamera.cntgMrHyde<=0){
				heroiCamera.modoMrHyde=false;
				heroiCamera.contagemMrHyde = 6;
				heroiCamera.cntgMrHyde=6000L;
			
				heroiCamera.animacaoExecutar	=	Assets.LaranjaFelizAnim;
				this.LstMsg.CriaMensagem(Assets.items_varios, 
						Assets.NuvemBoom, 
						Auxi.MTtPX(heroiCamera.corpo.getPosition().x), 
						Auxi.MTtPX(heroiCamera.corpo.getPosition().y), 
						60, 60, 0, 
						300, 
						150, 
						true,0,false);
			}
			
		}
	}
	
	/**
	 * Starts modoMrHyde for 6000 ms with its own animation; while it lasts, enemy contacts call
	 * TocadoPorMrHyde instead of ending the run.
	 */
	public void ExecutaMrHyde(){
		Assets.playSound(Assets.SomMrHyde, 1);
		heroiCamera.modoMrHyde=true;
		heroiCamera.contagemMrHyde = 6;
		heroiCamera.cntgMrHyde=6000L;
		
		heroiCamera.animacaoExecutar	=	Assets.LaranjaMrHyde;
		this.LstMsg.CriaMensagem(Assets.items_varios, 
				Assets.NuvemBoom, 
				Auxi.MTtPX(heroiCamera.corpo.getPosition().x), 
				Auxi.MTtPX(heroiCamera.corpo.getPosition().y), 
				60, 60, 0, 
				300, 
				150, 
				true,0,false);
		
	}
	
	/**
	 * Releases a static caged character; a body that is already dynamic is left alone, which keeps
	 * it to one release per run.
	 */
	public void LibertaAmigos(Body bdy){
		listaObjs obj=(listaObjs) bdy.getUserData();
		if (bdy.getType() == BodyType.StaticBody){
			// The purple cage shows its own message in place of the burst.
			if (obj.tipoFrontal!=Auxi.GAIOLA_PURPULE){
				LstMsg.CriaMensagem(Assets.items_varios, 
						Assets.NuvemBoom, 
						Auxi.MTtPX(bdy.getPosition().x), 
						Auxi.MTtPX(bdy.getPosition().y), 
						60, 60, 0, 
						300, 
						150, 
						true,0,false);
			}else{
				
				LstMsg.CriaMensagem(Assets.items_varios, 
						Assets.MsgOranjeyde, 
						Auxi.MTtPX(bdy.getPosition().x), 
						Auxi.MTtPX(bdy.getPosition().y), 
						200, 
						80, 0, 
						300, 
						150, 
						true,0,false);
				
			}
			
			// A gold cage just drops: it becomes dynamic with no sound and no jump. Once dynamic,
			// its gold-caged body frees characters and scores on contact the way the hero does.
			if (obj.tipoFrontal==Auxi.GAIOLA_OURO){ // Bloqueado
				bdy.setType(BodyType.DynamicBody);
				bdy.setAwake(true);
				
			}else{
			Assets.playSound(Assets.SomHeroiLibertaAmigo, 1);
			
			if (obj.tipoFrontal==Auxi.GAIOLA_PURPULE){// executa Mr Hyde
				ExecutaMrHyde();
			}
			
			bdy.setType(BodyType.DynamicBody);
			bdy.setAwake(true);
			
			AplicaJumpDeLibertacao(bdy);
			
			
			}
			
			// Every release scores 200 and rechecks the win, gold cages included.
			ExecutaPontosAmigo(bdy);
			verificaSeGanhou();
		}
	}
	
	public void EventoduracaoTentactiva(){
		// Reports the attempt's length in whole seconds since inicioTentativa.
		glGame.tracker.trackEvent("/form_Jogo_" + Auxi.NmCpNv(this.Ep,this.Nv), "TentSegundos", "", (int) ((System.currentTimeMillis()-inicioTentativa)/1000));
	}
	
	public void AplicaJumpDeLibertacao(Body bdy){
		
		// Applies an impulse of (±0.5, 2) at the centre plus a small spin, with the x sign
		// alternating through lastJump. The first call goes left (-0.5) because lastJump starts
		// false.
		float Ydir=0.5f;
		bdy.applyLinearImpulse(new Vector2(lastJump?Ydir:-Ydir, 2), bdy.getWorldCenter(), true);
		lastJump=!lastJump;
	    bdy.applyAngularImpulse(0.3f, true);
	    	    
	}
	
	/**
	 * Knocks out an enemy touched during modoMrHyde. Its first fixture moves to category 0x0004
	 * with mask 0x0001, so it collides only with fixtures in category 0x0001. tocadoPorHyde stops
	 * it from ending the run, and it falls under a red cage that ReniciaObjectos removes.
	 */
	public void TocadoPorMrHyde(listaObjs obj){
		
		Assets.playSound(Assets.SomHeroiMorteInimigo, 1);
		Fixture fix = obj.corpo.getFixtureList().get(0);
		Filter f = fix.getFilterData();
		f.categoryBits = 0x0004;
		f.maskBits =0x0001;
		fix.setFilterData(f);
		obj.tocadoPorHyde=true;
		
		obj.corpo.setType(BodyType.DynamicBody);
		obj.corpo.setAwake(true);
		AplicaJumpDeLibertacao(obj.corpo);
		obj.RegiaoTexturaFrontal	=	Assets.GaiolaVermelha;
		obj.tipoFrontal = Auxi.GAIOLA_VERMELHA;
		ExecutaPontosMrHydePassaros();
		
	}

	
	/**
	 * Constroi mundo de jogo
	 */
	public void Cria_e_IniciaMundo(MundoPrincipal PaiDasimulacao){
		// Builds the physics world, its contact handling, the level and the opening camera; any
		// exception ends the build quietly.
		try{
			// Fills the type table that every GetTiposValores lookup below depends on.
			Auxi.AssociaTiposValores();
			// The second argument, true, lets bodies sleep; verificaSeGameOver treats a sleeping
			// hero as a loss.
			mPhysicsWorld = new World(new Vector2(0, Auxi.GRAVIDADE), true);
			// Enables Box2D's continuous collision, which the bullet bodies from CriaCirculo use
			// against tunnelling.
			mPhysicsWorld.setContinuousPhysics(true); 
			mPhysicsWorld.setContactListener(new ContactListener(){
				@Override
				public void beginContact(Contact pContact) {
					// Records the body pair in contact order; endContact, preSolve and postSolve
					// do nothing.
					contactosAdiados.add(new Body[] {pContact.getFixtureA().getBody(), pContact.getFixtureB().getBody()});
				}
				
				@Override
				public void endContact(Contact pContact) {
				
				}

				@Override
				public void preSolve(Contact pContact, Manifold oldManifold) {
				}

				@Override
				public void postSolve(Contact pContact, ContactImpulse impulse) {
				}
			});
			// Box2D allows no body change while the world steps: StepExacto hands each pair
			// that beginContact kept to this once the step is over.
			trataContacto = (corpoA, corpoB) -> {
					// Cleared for each pair so a match left from the previous pair cannot leak
					// into this one.
					ContactoBegin_A	=  null;
					ContactoBegin_B	=  null;
										
					// Pairs of two non-dynamic bodies are ignored, so every pair handled below
					// involves at least one dynamic body.
					if(corpoA.getType() == BodyType.DynamicBody || corpoB.getType() == BodyType.DynamicBody){
						
						// Matches bodies only from lim_inicio_personagens on. Grid bars and walls
						// therefore stay null here, though they still earn score in the lines
						// below.
						for (int i=lim_inicio_personagens;i<numeroElementos;i++){
						if (lstElementos[i].corpo		==	corpoA){
							ContactoBegin_A	=  lstElementos[i];
						}
						if (lstElementos[i].corpo		==	corpoB){
							ContactoBegin_B	=  lstElementos[i];
						}
						}
							
					
						
						// Scoring: the hero, or a gold-caged character, scores the other body
						// through ExecutaPontosObjecto, whatever that body is.
						if(corpoA == heroiCamera.corpo){
							ExecutaPontosObjecto(corpoB,heroiCamera.corpo);
						}
						else if (ContactoBegin_A!=null && ContactoBegin_A.tipoFrontal==Auxi.GAIOLA_OURO){
							ExecutaPontosObjecto(corpoB,ContactoBegin_A.corpo);
						}
						
						if(corpoB == heroiCamera.corpo){
							ExecutaPontosObjecto(corpoA,heroiCamera.corpo);
						}
						else if (ContactoBegin_B!=null && ContactoBegin_B.tipoFrontal==Auxi.GAIOLA_OURO){
							ExecutaPontosObjecto(corpoA,ContactoBegin_B.corpo);
						}
						
					
					
				
			
						/*
						 * Verifica Limites Universo
						 * */
						if (ContactoBegin_A==null){
							// Walls sit below lim_inicio_personagens and were not matched above;
							// they are recognised by body here, so hero-wall contacts still reach
							// the checks below.
							if( corpoA	==	objecto_UNIVERSO_PAREDE_DIREITA.corpo){
								ContactoBegin_A	=  objecto_UNIVERSO_PAREDE_DIREITA;	
							}else if (corpoA	==	objecto_UNIVERSO_PAREDE_ESQUERDA.corpo){
								ContactoBegin_A	=  objecto_UNIVERSO_PAREDE_ESQUERDA;	
							}else if (corpoA	==	objecto_UNIVERSO_PAREDE_CHAO.corpo){
								ContactoBegin_A	=  objecto_UNIVERSO_PAREDE_CHAO;	
							}else if (corpoA	==	objecto_UNIVERSO_PAREDE_TOPO.corpo){
								ContactoBegin_A	=  objecto_UNIVERSO_PAREDE_TOPO;	
							}
						}
						if (ContactoBegin_B==null){
							if( corpoB	==	objecto_UNIVERSO_PAREDE_DIREITA.corpo){
								ContactoBegin_B	=  objecto_UNIVERSO_PAREDE_DIREITA;	
							}else if (corpoB	==	objecto_UNIVERSO_PAREDE_ESQUERDA.corpo){
								ContactoBegin_B	=  objecto_UNIVERSO_PAREDE_ESQUERDA;	
							}else if (corpoB	==	objecto_UNIVERSO_PAREDE_CHAO.corpo){
								ContactoBegin_B	=  objecto_UNIVERSO_PAREDE_CHAO;	
							}else if (corpoB	==	objecto_UNIVERSO_PAREDE_TOPO.corpo){
								ContactoBegin_B	=  objecto_UNIVERSO_PAREDE_TOPO;	
							}
						}
						
						
						// Acção a executar
						if (ContactoBegin_A!=null && ContactoBegin_B!=null){
							
							// Both sides must be matched for any action. A character of type 2 to
							// 30 is freed when the other side is the hero or a gold cage.
							listaObjs obj=(listaObjs) ContactoBegin_A.corpo.getUserData();
							if (obj!=null && obj.tipoObjecto>1 && obj.tipoObjecto<31){
								
								if (ContactoBegin_B.corpo==heroiCamera.corpo // Colisao Camera
										|| (ContactoBegin_B.tipoFrontal==Auxi.GAIOLA_OURO)){
									LibertaAmigos(ContactoBegin_A.corpo);
								}
								
								
							}
							obj=(listaObjs) ContactoBegin_B.corpo.getUserData();
							if (obj!=null && obj.tipoObjecto>1 && obj.tipoObjecto<31){
								
								if (ContactoBegin_A.corpo==heroiCamera.corpo //Colisao Camera
										|| (ContactoBegin_A.tipoFrontal==Auxi.GAIOLA_OURO)){
									LibertaAmigos(ContactoBegin_B.corpo);// Remove objecto colidido "Libertar"
								}
							}
							
							
							obj=(listaObjs) ContactoBegin_A.corpo.getUserData();
							// Rings are released only by the hero.
							if (obj!=null && obj.tipoObjecto==Auxi.ITEM_ANEL_BASE ){
								if (ContactoBegin_B.corpo==heroiCamera.corpo ){
									LibertaAnel(obj.corpo);
								}
							}
							obj=(listaObjs) ContactoBegin_B.corpo.getUserData();
							if (obj!=null && obj.tipoObjecto==Auxi.ITEM_ANEL_BASE ){
								if (ContactoBegin_A.corpo==heroiCamera.corpo ){
									LibertaAnel(obj.corpo);
								}
							}
							// Verificar se colidiu em algum inimigo
							if (ContactoBegin_A.tipoObjecto>49 && ContactoBegin_A.tipoObjecto<62){ 
								
								// An enemy (type 50 to 61) touched by the hero ends the run,
								// unless modoMrHyde is on or this enemy was already knocked out;
								// with modoMrHyde on, the enemy is knocked out instead. An enemy
								// touching a gold cage pins that cage onto the hero's spot.
								if (ContactoBegin_B==heroiCamera){ // Caso tenha tocado em algum Mau
									if (heroiCamera.modoMrHyde==false){// Caso não esteja no modo Mr Hyde
										if (ContactoBegin_A.tocadoPorHyde==false){
											tocouEmInimigo=true; 
											verificaSeGameOver();
										}
										
									}else{
										TocadoPorMrHyde(ContactoBegin_A);
									}
								}else if (ContactoBegin_B.tipoFrontal==Auxi.GAIOLA_OURO){ //Amigo Bloqueado
									BloqueiaAmigo(ContactoBegin_B);
								}
							}
							
							// Verificar se colidiu em algum inimigo
							if (ContactoBegin_B.tipoObjecto>49 && ContactoBegin_B.tipoObjecto<62){ 
								if (ContactoBegin_A==heroiCamera){ // Caso tenha tocado em algum Mau
									if (heroiCamera.modoMrHyde==false){// Caso não esteja no modo Mr Hyde
										if (ContactoBegin_B.tocadoPorHyde==false){
											tocouEmInimigo=true;
											verificaSeGameOver();
										}
									}else{
										TocadoPorMrHyde(ContactoBegin_B);
									}
								}else if (ContactoBegin_A.tipoFrontal==Auxi.GAIOLA_OURO){ //Amigo Bloqueado
									BloqueiaAmigo(ContactoBegin_A);
								}
							}
							
							
							
							// Types 10000 to 10003 are the boundary walls. If the hero touches
							// one, the run is lost and the hero is marked off the grid; any other
							// body touching one is frozen and hidden.
							if (ContactoBegin_A.tipoObjecto>9999 && ContactoBegin_A.tipoObjecto<10004){
								if (ContactoBegin_B==heroiCamera){
									tocouEmInimigo=true; // Tocou nos limites do universo
									EstaNaGrelha=false;
									verificaSeGameOver();
									
								}else {
									BloqueiaObjectosACair(ContactoBegin_A);
								}
							}
							if (ContactoBegin_B.tipoObjecto>9999 && ContactoBegin_B.tipoObjecto<10004){
								if (ContactoBegin_A==heroiCamera){
									tocouEmInimigo=true; // Tocou nos limites do universo
									EstaNaGrelha=false;
									verificaSeGameOver();
								}else{
									BloqueiaObjectosACair(ContactoBegin_B);
								}
							}
							
							
						}
						
					}
			};
			
			// Builds the grid, walls, level objects and hero, in that order, which fixes the
			// lstElementos index ranges.
			ConstroiMundo(Ep, Nv);
			int maxiz=0;
			
			// Overview zoom basis: n_colunas when it is larger, otherwise n_linhas+1. 8 columns by
			// 6 lines gives 8 and a first zoom of 2.8; 6 by 6 gives 7 and 2.45.
			if (n_colunas>n_linhas) maxiz=n_colunas;
			if (n_linhas>=n_colunas) maxiz=n_linhas+1;				
			
			// Must come before loading: it marks grid pieces under characters, and
			// CriaEstruturaNivel skips marked cells.
			DesactivaBarrasProibidas();
			if (PaiDasimulacao==null){
			
				// A construction screen loads slot 0 and plays the intro. The camera shows the
				// full level, then a slightly closer view after 1000, then zooms near the hero at
				// 1.2, or at 1.1 when PodeArrastarZoom rejects 1.2.
				CarregaNvGravado(0);
				HomemCamara.criaTarefa(maxX/2-intervalo/2, maxY/2-intervalo/2+(intervalo*0.75f),
						0.35f*(maxiz),0,0);
				
				HomemCamara.criaTarefa(maxX/2-intervalo/2, maxY/2-intervalo/2+(intervalo*0.75f),
						0.34f*(maxiz),1000,0);
			
			
				if (PodeArrastarZoom(Auxi.MTtPX(heroiCamera.corpo.getWorldCenter().x)+(int)(intervalo*1.1), 
						 				Auxi.MTtPX(heroiCamera.corpo.getWorldCenter().y)-(int)(intervalo*1.2), 1.2f)){
					
					HomemCamara.criaTarefa(Auxi.MTtPX(heroiCamera.corpo.getWorldCenter().x)+(int)(intervalo*1.1), 
						Auxi.MTtPX(heroiCamera.corpo.getWorldCenter().y)-(int)(intervalo*1.2), 
						1.2f,600,0);
				}else{
					HomemCamara.criaTarefa(Auxi.MTtPX(heroiCamera.corpo.getWorldCenter().x)+(int)(intervalo*1.1), 
							Auxi.MTtPX(heroiCamera.corpo.getWorldCenter().y)-(int)(intervalo*1.2), 
							1.1f,600,0);
				}
				
				ExecutaMensagensDetutorial();
			}else{
				// A run screen takes its pieces, undo list and camera from the parent instead.
				CarregaValoresConstrucao(PaiDasimulacao);
			}
		}catch(Exception e){
			 
		}
	}
	
	/**
	 * Bloqueia objectos dinâmicos que tocam nos limites do universo
	 */
	private void BloqueiaObjectosACair(listaObjs cnt){
		// A body that falls out of the level is frozen asleep and marked removed, so the drawing
		// passes skip it.
		cnt.corpo.setType(BodyType.StaticBody);
		cnt.corpo.setAwake(false);
		cnt.apagado=true;
	}
	
	/**
	 * Activa todos os botões (Usar no tutorial) anulando a opção de activar o botão
	 */
public void ActivaTodosBotoesAntiTutorial(){
	// Re-enables every tool button; ExecutaMensagensDetutorial calls this first so only the
	// current level's limits apply.
	btsDesactivar.BarraBase=false;
	btsDesactivar.BarraBorracha=false;
	btsDesactivar.CirculoDireita=false;
	btsDesactivar.CirculoEsquerda=false;
	btsDesactivar.CirculoNeutro=false;
	
}	
	
public void ExecutaMensagensDetutorial(){
	ActivaTodosBotoesAntiTutorial();
	// Ep 1 levels 1 to 3 allow only solid bars; level 4 allows only rubber bars and selects them.
	if (this.Ep==1 && (this.Nv==1 || this.Nv==2 || this.Nv==3)){
		
		btsDesactivar.BarraBorracha=true;
		btsDesactivar.CirculoDireita=true;
		btsDesactivar.CirculoEsquerda=true;
		btsDesactivar.CirculoNeutro=true;
		
	}
	
	if (this.Ep==1 && this.Nv==4){
		
		btsDesactivar.BarraBase=true;
		btsDesactivar.CirculoDireita=true;
		btsDesactivar.CirculoEsquerda=true;
		btsDesactivar.CirculoNeutro=true;
		this.tipoBarraSeleccionado=Auxi.BARRA_BORRACHA1;
		
	}
	
	
	
	// Level 1 points a hand five times at grid cell (1, n_linhas*4-1), the diagonal slot just
	// under the top row at the left; 6 lines give cell (1, 23) at x 25, y 575. Each message is
	// queued with a delay of 2000.
	if (this.Ep==1 && this.Nv==1){
		
		for (int rr=0;rr<5;rr++){
		Mensagens	msg;
		msg	=		new Mensagens(Assets.items_varios, 
			 				   Assets.iTVarMaoApontador, 
			 				   Auxi.MTtPX(grelhaObjs[1][n_linhas*4-1].corpo.getWorldCenter().x),
			 				   Auxi.MTtPX(grelhaObjs[1][n_linhas*4-1].corpo.getWorldCenter().y)-20,
			 				   50*guiCam.zoom, 
			 				   65*guiCam.zoom, 
			 				   0,
			 				   1500,
			 				   200,
			 				   true,0,false);
		
		cMDs.AddMsg(2000, msg);
		}
		
		
	}else if (this.Ep==1 && this.Nv==4){
		
		// Level 4 points at cell (1, 3), the diagonal at x 25, y 75.
		for (int rr=0;rr<5;rr++){
		Mensagens	msg;
		msg	=		new Mensagens(Assets.items_varios, 
			 				   Assets.iTVarMaoApontador, 
			 				   Auxi.MTtPX(grelhaObjs[1][3].corpo.getWorldCenter().x),
			 				   Auxi.MTtPX(grelhaObjs[1][3].corpo.getWorldCenter().y)-20,
			 				   50*guiCam.zoom, 
			 				   65*guiCam.zoom, 
			 				   0,
			 				   1500,
			 				   200,
			 				   true,0,false);
		
		cMDs.AddMsg(2000, msg);
		}
	}
	
	
	
}	
	
	
	public void CriaEstruturaNivel(EstruturaNvGravado esNv){
		// Places each saved node on this grid. A node whose cell a character disables is skipped,
		// and a node that throws is dropped without stopping the rest.
		if  (esNv!=null)
		for (int cc=0;cc<esNv.lista.size();cc++){
			try{
			
			
			
			
		// Grid cells start removed, so precionaObjectoBarra's toggle places the saved type; the
		// fixture passed is the cell's own first fixture.
		if  (esNv.lista.get(cc).tipoObjecto>=Auxi.BARRA_SOLIDA1 && esNv.lista.get(cc).tipoObjecto<=Auxi.BARRA_BORRACHA3 && esNv.lista.get(cc).tipoObjecto!=-1 && grelhaObjs[esNv.lista.get(cc).PosX][esNv.lista.get(cc).PosY].desactivadoPorPersonagem==false){
				//Cria Barra
				precionaObjectoBarra(grelhaObjs[esNv.lista.get(cc).PosX][esNv.lista.get(cc).PosY],
						grelhaObjs[esNv.lista.get(cc).PosX][esNv.lista.get(cc).PosY].corpo.getFixtureList().get(0), 
						esNv.lista.get(cc).tipoObjecto, 
				   			false);
			}
		
		
		  // Motors are placed the same way; precionaObjectoMotor does not use the fixture
		  // argument.
		  if  (esNv.lista.get(cc).tipoObjecto>=Auxi.ROTACAO1 && esNv.lista.get(cc).tipoObjecto<=Auxi.MOTOR_ESQUERDA3 && esNv.lista.get(cc).tipoObjecto!=-1  && grelhaObjs[esNv.lista.get(cc).PosX][esNv.lista.get(cc).PosY].desactivadoPorPersonagem==false){
				//Cria Motor
				precionaObjectoMotor(grelhaObjs[esNv.lista.get(cc).PosX][esNv.lista.get(cc).PosY],
								null, 
								esNv.lista.get(cc).tipoObjecto, 
								false);
			}
		
		
		
			
			}catch(Exception e){
				
			}
		}
	}
	
	
	public void ClearAll(){
		
		// Removes every placed bar and motor: passing the element's own type makes the toggle rule
		// take it off.
		for (int xx=0;xx<=maxGrlX;xx++){
		for (int yy=0;yy<=maxGrlY;yy++){
			//Remover  Objectos
			
			if  (grelhaObjs[xx][yy]!=null && grelhaObjs[xx][yy].apagado==false){
				if  (grelhaObjs[xx][yy].tipoObjecto>=Auxi.BARRA_SOLIDA1 && grelhaObjs[xx][yy].tipoObjecto<=Auxi.BARRA_BORRACHA3 && grelhaObjs[xx][yy].tipoObjecto!=-1){
					//Remove Barra
					precionaObjectoBarra(grelhaObjs[xx][yy],
							grelhaObjs[xx][yy].corpo.getFixtureList().get(0), 
							grelhaObjs[xx][yy].tipoObjecto, 
					   false);
			}
			
			
			  if  (grelhaObjs[xx][yy].tipoObjecto>=Auxi.ROTACAO1 && grelhaObjs[xx][yy].tipoObjecto<=Auxi.MOTOR_ESQUERDA3 && grelhaObjs[xx][yy].tipoObjecto!=-1){
				//Remove Motor
					precionaObjectoMotor(grelhaObjs[xx][yy],
										null, 
										grelhaObjs[xx][yy].tipoObjecto, 
										false);
			}
			}
		
			
			
		}
	}
	}
	
	
	/**
	 * Deletes this level's saved layout in slot gravacao; a missing file or any failure is
	 * ignored.
	 */
	public void LimpaGravacao(int gravacao){
		
		
	
		String nomeFile	= DevolveCpNvFileName()+"grv"+Integer.toString(gravacao);
		
		try {
			    
			glGame.getBaseContext().deleteFile(nomeFile);
			
			} catch (Exception e) {
		}
		
		
	}
	
/**
 * Reports whether slot gravacao holds a saved layout for this level.
 */
public boolean VerificaExistenciaNv(int gravacao){
		
		
		String nomeFile	= DevolveCpNvFileName()+"grv"+Integer.toString(gravacao);
	boolean resultado=false;
		
			File file = glGame.getBaseContext().getFileStreamPath(nomeFile);
			
			if(file.exists()){
				resultado=true;
				
				}
		
			return resultado;	
	}
	
	/**
	 * Loads slot gravacao and places its pieces. A missing or unreadable file prints a stack trace
	 * and leaves the grid empty, and a file holding another class is ignored.
	 */
	public void CarregaNvGravado(int gravacao){
		
		
		
		String nomeFile	= DevolveCpNvFileName()+"grv"+Integer.toString(gravacao);
		
		try {
			    
			FileInputStream f_in = glGame.getBaseContext().openFileInput(nomeFile);
			try{
				
				ObjectInputStream obj_in = new ObjectInputStream (f_in);
			
				try { 
					Object obj = obj_in.readObject();

					if (obj instanceof EstruturaNvGravado)
					{
						EstruturaNvGravado GvNv = (EstruturaNvGravado) obj;
						CriaEstruturaNivel(GvNv);
						
					}
				} catch (ClassNotFoundException e){
					e.printStackTrace();
				}
			} finally {
				f_in.close();
			}
			} catch (IOException e) {
			e.printStackTrace ();
		}
		
		
	}
	
	/**
	 * Level prefix of the save names, two digits each for Ep and Nv. Ep 1, Nv 7 gives nv0107, and
	 * its slot 0 file is nv0107grv0; Ep 12, Nv 3 gives nv1203.
	 */
	public String DevolveCpNvFileName(){
		
		String resultado="nv";
		if (this.Ep<10){
			resultado=resultado+"0"+Integer.toString(this.Ep);
		}else{
			resultado=resultado+Integer.toString(this.Ep);
		}
		
		if (this.Nv<10){
			resultado=resultado+"0"+Integer.toString(this.Nv);
		}else{
			resultado=resultado+Integer.toString(this.Nv);
		}

		return resultado;
	}
	
	/**
	 * Saves every placed bar and motor, by grid cell and type, into slot gravacao, replacing any
	 * earlier file; write errors are printed and dropped.
	 */
	public void GravaNvconstruido(int gravacao){
		
		
		
		EstruturaNvGravado GvNv=new EstruturaNvGravado();
		
		for (int xx=0;xx<=maxGrlX;xx++){
			for(int yy=0;yy<=maxGrlY;yy++){
				// One AdicionaLinha per grid column, before that column's nodes.
				if (yy==0){
					GvNv.AdicionaLinha();
				}
					if  (grelhaObjs[xx][yy]!=null && grelhaObjs[xx][yy].tipoObjecto>=Auxi.BARRA_SOLIDA1 && grelhaObjs[xx][yy].tipoObjecto<=Auxi.MOTOR_ESQUERDA3 && grelhaObjs[xx][yy].apagado==false){
						GvNv.AdicionaNo(xx, yy, grelhaObjs[xx][yy].tipoObjecto);
					}
				
			}
			
		}
		
		
		String nomeFile	= DevolveCpNvFileName()+"grv"+Integer.toString(gravacao);
		
		try {
			    
			// Mode 0 is Context.MODE_PRIVATE, which replaces an existing file's contents.
			FileOutputStream f_out = glGame.getBaseContext().openFileOutput(nomeFile,0); 
			try{
					ObjectOutputStream obj_out = new ObjectOutputStream (f_out);
						obj_out.writeObject ( GvNv );
				} finally {
					f_out.close();
				}
			} catch (IOException e) {
				e.printStackTrace ();
			}
		
		
	}
	
	/**
	 * Copies the parent's construction into this new world by grid cell, then disposes the
	 * parent's world.
	 */
	public void CarregaValoresConstrucao(MundoPrincipal PaiDaSimulacao){
		try{
			int i=0;
			for (i=0;i<PaiDaSimulacao.numeroElementos;i++){
				// Bars are placed before motors, so when a motor's ActivaDesactivaBarras welds its
				// neighbours, each copied bar already has its type and active state.
				if  (PaiDaSimulacao.lstElementos[i].tipoObjecto>=Auxi.BARRA_SOLIDA1 && PaiDaSimulacao.lstElementos[i].tipoObjecto<=Auxi.BARRA_BORRACHA3 && PaiDaSimulacao.lstElementos[i].apagado==false){
					//Cria Barra
					precionaObjectoBarra(grelhaObjs[PaiDaSimulacao.lstElementos[i].poziGrelhaX][PaiDaSimulacao.lstElementos[i].poziGrelhaY],
							grelhaObjs[PaiDaSimulacao.lstElementos[i].poziGrelhaX][PaiDaSimulacao.lstElementos[i].poziGrelhaY].corpo.getFixtureList().get(0), 
							PaiDaSimulacao.lstElementos[i].tipoObjecto, 
					   false);
				}
			}
			
			for (i=0;i<PaiDaSimulacao.numeroElementos;i++){
			  if  (PaiDaSimulacao.lstElementos[i].tipoObjecto>=Auxi.ROTACAO1 && PaiDaSimulacao.lstElementos[i].tipoObjecto<=Auxi.MOTOR_ESQUERDA3 && PaiDaSimulacao.lstElementos[i].apagado==false){
				//Cria Motor
					precionaObjectoMotor(grelhaObjs[PaiDaSimulacao.lstElementos[i].poziGrelhaX][PaiDaSimulacao.lstElementos[i].poziGrelhaY],
										null, 
										PaiDaSimulacao.lstElementos[i].tipoObjecto, 
										false);
			}
			}
			
			/*Undos*/
			this.master_Undo.lstUndos.clear();
			int m=0;
			for (m=0;m<PaiDaSimulacao.master_Undo.lstUndos.size();m++){
				// Undo entries point at elements of the parent's world, so each is rebuilt against
				// the element in the same grid cell here.
				this.master_Undo.lstUndos.add(new Undos(grelhaObjs[PaiDaSimulacao.master_Undo.lstUndos.get(m).elemento.poziGrelhaX][PaiDaSimulacao.master_Undo.lstUndos.get(m).elemento.poziGrelhaY],
								PaiDaSimulacao.master_Undo.lstUndos.get(m).tipo,
								PaiDaSimulacao.master_Undo.lstUndos.get(m).apagado));
			}
			/*Camera*/
			this.guiCam.zoom=PaiDaSimulacao.guiCam.zoom;
			this.guiCam.position.x=PaiDaSimulacao.guiCam.position.x;
			this.guiCam.position.y=PaiDaSimulacao.guiCam.position.y;
			
			this.tipoBarraSeleccionado=PaiDaSimulacao.tipoBarraSeleccionado;
			this.tipoRotacaoSeleccionado=PaiDaSimulacao.tipoRotacaoSeleccionado;
			this.inicioTentativa=PaiDaSimulacao.inicioTentativa;
			
			// The parent's physics world is no longer needed once its pieces are copied.
			PaiDaSimulacao.dispose();
			
		}catch(Exception e){
			 
		}
		
		
		
	}
	
	
	/**
	 * Cria mundo de jogo, associando natureza dos corpos a instancia de objecto
	 */
	public void ConstroiMundo( int Ep, int Nv){
		
		try{
		
			
			// Walks the level's object list in order; each record is either a hidden grid cell or
			// an object to create.
			DevolveNiveis DvNv = new DevolveNiveis(Ep,Nv,this.glGame, ecrPrincipal);
			if (DvNv.total>0){
			
			DvNv.First();
			while (DvNv.getPosicao()<DvNv.getTotal()){
			 
				ObjectoNivel objNivel = DvNv.Actual();
				LigacaoTiposValores objLigaValores = Auxi.GetTiposValores(objNivel.tipoObjecto);
				LigacaoTiposValores objLigaValFrontal = null;
				
				// Types 4 to 39 with no front texture get the gray cage by default.
				if (objNivel.texturaFrontal==-1 && objNivel.tipoObjecto>3 && objNivel.tipoObjecto<40){
					objLigaValFrontal	=	Auxi.GetTiposValores(Auxi.GAIOLA_CINZENTA);
				}else if (objNivel.texturaFrontal!=-1){
					objLigaValFrontal	=  Auxi.GetTiposValores(objNivel.texturaFrontal);
				}
				
				// O objecto 20000 desactiva a posição correspondente da grelha
				
				if (objNivel.tipoObjecto==Auxi.UNIVERSO_INVISIVEL){
					// Level y counts from the top and grid y from the bottom, hence maxGrlY minus
					// pOSI_Y; with maxGrlY 24, a record at y 1 hides cell y 23. The cell and its
					// motor support are both marked so no piece can go there.
					if (grelhaObjs[objNivel.pOSI_X][maxGrlY-objNivel.pOSI_Y]!=null){
						grelhaObjs[objNivel.pOSI_X][maxGrlY-objNivel.pOSI_Y].desactivadoPorPersonagem=true;
						if (grelhaObjs[objNivel.pOSI_X][maxGrlY-objNivel.pOSI_Y].suporteDeMotores!=null){
							grelhaObjs[objNivel.pOSI_X][maxGrlY-objNivel.pOSI_Y].suporteDeMotores.desactivadoPorPersonagem=true;
						}
					}
				}else{
					this.CriaObjectoComInformacaoDoNivel(objNivel, objLigaValores, objLigaValFrontal);
				}
				DvNv.Next();
			} 
			}
					// ALtera Heroi para Def. de Jogo
			LigacaoTiposValores objLigaValores = Auxi.GetTiposValores(Auxi.LARANJA1);
			// The hero is created last, as a static body, left of and above the level at
			// (larguraBotoes, maxY+larguraBotoes); StartSimulacao makes it dynamic.
			CriaCirculo(BodyType.StaticBody,
	                 Auxi.LARANJA1,
	                 larguraBotoes, 
	                 maxY+larguraBotoes,
	                 (float) (360.0*Math.PI/(180.0*12)),
	                 20,
	                 2.0f,
	                 0.5f,
	                 0.01f,
	                 Assets.LaranjaFeliz1,
	                 Assets.personagens,null,null);
			
				// The hero must stay the last element, because heroiCamera is taken from the last
				// slot.
				heroiCamera=lstElementos[numeroElementos-1];	
				heroiCamera.animacaoExecutar	=	objLigaValores.animNormal;
				heroiCamera.animTipo1			= 	objLigaValores.animTipo1;
				heroiCamera.animTipo2			= 	objLigaValores.animTipo2;
				heroiCamera.animTipo3			= 	objLigaValores.animTipo3;
				heroiCamera.animTipo4			= 	objLigaValores.animTipo4;
				heroiCamera.AnimacaoTime		= 	0;
		}catch(Exception e){
			 
		}
	}


	/**
	 * Cria no mundo o objecto descrito pelo nível
	 */
	public void  CriaObjectoComInformacaoDoNivel(ObjectoNivel objNivel, LigacaoTiposValores objL, LigacaoTiposValores objLFrontal){
		try{
		// The size record builds the grid and walls; everything created after it falls in the
		// range starting at lim_inicio_personagens.
		if (objNivel.tipoObjecto==Auxi.TAMANHO_NIVEL){
			
			 ConstroiObjectosUniversaisNivel(objNivel.pOSI_X, objNivel.pOSI_Y);
			 lim_inicio_personagens=numeroElementos;
			
	     }else {
		
			if  (objL.tamanhoW>0){
				
				// A tamanhoH of -1 marks a circle whose radius is tamanhoW; types 5 to 60 and 2000
				// to 2099 start static, and the other circles start dynamic.
				if (objL.tamanhoH==-1){// é  Circulo
					 if (( objNivel.tipoObjecto>4 && objNivel.tipoObjecto<61)
						|| (objNivel.tipoObjecto>=2000 && objNivel.tipoObjecto<2100)	){// Personagens e anéis são estáticos
						 // Level positions are in quarter steps: x is 25 times pOSI_X and y is
						 // maxY minus 25 times pOSI_Y. A record at (4, 2) in a 600-high level
						 // lands at (100, 550).
						 CriaCirculo(BodyType.StaticBody,
				                 objNivel.tipoObjecto,
				                 (this.intervalo/4*objNivel.pOSI_X), 
				                   
				                 maxY-(objNivel.pOSI_Y*(this.intervalo/4)),
				                 0,
				                 objL.tamanhoW,
				                 objL.densidade,
				                 objL.fricsao,
				                 objL.restituicao,
				                 objL.RegiaoTextura,
				                 objL.textur,objL,
				                 objLFrontal);
					 }else{
						 CriaCirculo(BodyType.DynamicBody,
				                 objNivel.tipoObjecto,
				                 (this.intervalo/4*objNivel.pOSI_X), 
				                   
				                 maxY-(objNivel.pOSI_Y*(this.intervalo/4)),
				                 0,
				                 objL.tamanhoW,
				                 objL.densidade,
				                 objL.fricsao,
				                 objL.restituicao,
				                 objL.RegiaoTextura,
				                 objL.textur,objL, objLFrontal);
					 }
				}else{
		   			// Rectangles of type above 999 are static scenery; lower types are dynamic.
		   			if  (objNivel.tipoObjecto>999){
		   
		   					CriaRectangulo( objNivel.tipoObjecto,
		   						BodyType.StaticBody,  
		   						this.intervalo/4*objNivel.pOSI_X, 
		   						maxY-(objNivel.pOSI_Y*(this.intervalo/4)),
					                objL.tamanhoW, 
					                objL.tamanhoH,
					                0,
					                objL.densidade,
					                objL.fricsao,
					                objL.restituicao,
					                objL.textur,
					                objL.RegiaoTextura);
					
		   			}else{
		   			
		   				CriaRectangulo( objNivel.tipoObjecto,
		   						BodyType.DynamicBody,  
		   						this.intervalo/4*objNivel.pOSI_X, 
		   						maxY-(objNivel.pOSI_Y*(this.intervalo/4)),
					                objL.tamanhoW, 
					                objL.tamanhoH,
					                0,
					                objL.densidade,
					                objL.fricsao,
					                objL.restituicao,
					                objL.textur,
					                objL.RegiaoTextura);
					
	   				}
				}
			}
		  }
		}catch(Exception e){
			 
		}
	}
	
	

	
	
	/**
	 * Builds the construction grid for a level of pOSI_X columns and pOSI_Y lines: every bar, the
	 * motor circles on revolute joints, and the four walls, with each grid piece starting removed
	 * and inactive.
	 */
	private void ConstroiObjectosUniversaisNivel(int pOSI_X, int pOSI_Y){
		try{
		
		this.n_colunas=pOSI_X;
		this.n_linhas=pOSI_Y;
		
		// Grid spacing is fixed at 100, so an 8 by 6 level spans 800 by 600.
		intervalo	=	100;
		this.maxX	=	intervalo*pOSI_X;
		this.maxY	=	intervalo*pOSI_Y;
		
		// Bar thickness is 15, so straight bars are 100 - 15 = 85 long and diagonals are 50.
		int largura= (int) (intervalo*0.15f);
  		int x = (intervalo/2);
  		int y = 0;
  		int maxheight = maxY;
  		
  	
  		
  		// Barras base
  		lim_inicio_grelha=numeroElementos;
  		// Horizontal bars are centred at x 50, 150, ... and y 0, 100, ... up to maxY, in grid
  		// cells (2,0), (2,4), ..., (6,0), ...
  		int grlx=2;
  		int grly=0;
  		while (x<maxX ){
	  		y =0;
	  		grly=0;
	  		while (y<=maxheight){
		  		 CriaRectangulo(	Auxi.BARRA_SOLIDA1, 
		  				                BodyType.StaticBody,  
		  				                x, 
		  				                y,
		  				                intervalo-largura, 
		  						   		largura,
		  				                0,
		  				                1.0f, //Densidade
		  				                0.5f, //Friccao Barras
		  				                0.01f, //restituicao
		  				                Assets.items_varios,textBarras);
						
		  				// Grid pieces start removed and inactive; a tap or a loaded layout places
		  				// them.
		  				lstElementos[numeroElementos-1].apagado=true;
		  				lstElementos[numeroElementos-1].corpo.setActive(false);
		  				grelhaObjs[grlx][grly]=lstElementos[numeroElementos-1];
						lstElementos[numeroElementos-1].poziGrelhaX=grlx;
						lstElementos[numeroElementos-1].poziGrelhaY=grly;
						// Start pose kept for ActivaDesactivaBarras, which puts a bar back there
						// when its motor is removed.
						lstElementos[numeroElementos-1].posicaoInicial	=	lstElementos[numeroElementos-1].corpo.getWorldCenter();
						lstElementos[numeroElementos-1].anguloInicial	=	lstElementos[numeroElementos-1].corpo.getAngle();
						lstElementos[numeroElementos-1].RegiaoTexturaDesactivado	= 	textBarras;
						y=y+intervalo;
						grly=grly+4;
				}
	  		x=x+intervalo;
	  		grlx=grlx+4;
  		}
  		// Vertical bars (angle 90) are centred at x 0, 100, ... and y 50, 150, ..., in cells
  		// (0,2), (4,2), ...
  		x = 0;
  		y = intervalo/2;
  		grlx=0;
  		while (x<=maxX ){
	  		y = intervalo/2;
	  		grly=2;
	  		while (y<maxheight){
		  		 CriaRectangulo(Auxi.BARRA_SOLIDA1, 
		  				                BodyType.StaticBody,  
		  				                x, 
		  				                y,
		  				                intervalo-largura, 
		  						   		largura,
		  				                90,
						                1.0f, //Densidade
						                0.5f, //Friccao Barras
						                0.01f, //restituicao
						                Assets.items_varios,textBarras);
						
		  				
		  				lstElementos[numeroElementos-1].apagado=true;
		  				lstElementos[numeroElementos-1].corpo.setActive(false);
		  				grelhaObjs[grlx][grly]=lstElementos[numeroElementos-1];
						lstElementos[numeroElementos-1].poziGrelhaX=grlx;
						lstElementos[numeroElementos-1].poziGrelhaY=grly;
						lstElementos[numeroElementos-1].posicaoInicial	=	lstElementos[numeroElementos-1].corpo.getWorldCenter();
						lstElementos[numeroElementos-1].anguloInicial	=	lstElementos[numeroElementos-1].corpo.getAngle();
						lstElementos[numeroElementos-1].RegiaoTexturaDesactivado	= 	textBarras;
						
						y=y+intervalo;
						grly=grly+4;
						
				}
	  		x=x+intervalo;
	  		grlx=grlx+4;
  		}
  		// Diagonals at 45 degrees go on odd cells. The column at x 25 (cell 1) starts at y 25
  		// (cell 1), the next column at x 75 (cell 3) starts at y 75 (cell 3), alternating through
  		// controler, with 100 units and 4 cells between rows.
  		x = (intervalo/4);
  		int i = (intervalo/4);
  		int controler=0;
  		grlx=1;
  		while (x<maxX ){
	  		
	  		grly=1+controler*2;
	  		y=(intervalo/2) + ((intervalo/2)*controler)-(intervalo/4);
	  		while (y<maxY){ 
		  		 CriaRectangulo(Auxi.BARRA_SOLIDA1, 
		  				                BodyType.StaticBody,  
		  				                x, 
		  				                y,
		  				                intervalo/2,
		  						   		largura,
		  				                45,
						                1.0f, //Densidade
						                0.5f, //Friccao Barras
						                0.01f, //restituicao
						                Assets.items_varios,textBarras);
						
		  				
		  				lstElementos[numeroElementos-1].apagado=true;
		  				lstElementos[numeroElementos-1].corpo.setActive(false);
		  				grelhaObjs[grlx][grly]=lstElementos[numeroElementos-1];
						lstElementos[numeroElementos-1].poziGrelhaX=grlx;
						lstElementos[numeroElementos-1].poziGrelhaY=grly;
						lstElementos[numeroElementos-1].posicaoInicial	=	lstElementos[numeroElementos-1].corpo.getWorldCenter();
						lstElementos[numeroElementos-1].anguloInicial	=	lstElementos[numeroElementos-1].corpo.getAngle();
						lstElementos[numeroElementos-1].RegiaoTexturaDesactivado	= 	textBarras;
						
						y=y+intervalo;
						grly=grly+4;
				}
	  		x=x+(intervalo/2);
	  		if (controler==0){
	  			controler=1;
	  		}else{
	  			controler=0;
	  		}
	  		grlx=grlx+2;
  		}
  			
  		// Diagonals at 135 degrees fill the other odd cell of each quarter. The column at x 25
  		// starts at y 75 (cell 3) and the one at x 75 at y 25 (cell 1), so each 50 by 50 quarter
  		// holds one diagonal.
  		x = (intervalo/4);
  		 i = (intervalo/4);
  		controler=1;
  		grlx=1;
  		controler=1;
  		while (x<maxX){
	  		grly=1+controler*2;
	  		y=(intervalo/2) + ((intervalo/2)*controler)-(intervalo/4);
	  		while (y<maxY){
		  		 CriaRectangulo(Auxi.BARRA_SOLIDA1, 
		  				                BodyType.StaticBody,  
		  				                x, 
		  				                y,
		  				                intervalo/2,
		  						   		largura,
		  				                135,
						                1.0f, //Densidade
						                0.5f, //Friccao Barras
						                2.11f, //restituicao
						                Assets.items_varios,textBarras);
						
		  				
		  				lstElementos[numeroElementos-1].apagado=true;
		  				lstElementos[numeroElementos-1].corpo.setActive(false);
		  				grelhaObjs[grlx][grly]=lstElementos[numeroElementos-1];
						lstElementos[numeroElementos-1].poziGrelhaX=grlx;
						lstElementos[numeroElementos-1].poziGrelhaY=grly;
						lstElementos[numeroElementos-1].posicaoInicial	=	lstElementos[numeroElementos-1].corpo.getWorldCenter();
						lstElementos[numeroElementos-1].anguloInicial	=	lstElementos[numeroElementos-1].corpo.getAngle();
						lstElementos[numeroElementos-1].RegiaoTexturaDesactivado	= 	textBarras;
						
						y=y+intervalo;
						grly=grly+4;
				}
	  		x=x+(intervalo/2);
	  		if (controler==0){
	  			controler=1;
	  		}else{
	  			controler=0;
	  		}
	  		grlx=grlx+2;
  		}
  		
  		 
  		// CILINDROS EXTERNOS
  		maxGrlX=0;
  		// maxGrlX and maxGrlY track the highest motor cell; with maxX 800 and maxY 600 they end at
  		// 32 and 24.
  		maxGrlY=0;
  		x = 0;
  		y = 0;
  		 grlx=0;
  		 grly=0;
  		 controler=0;
  		 
  		
  		
  		// Motor positions every 50 along x: even columns (controler 0) start at y 0 and odd ones
  		// at y 50, each stepping by 100, so motors sit at (0,0), (0,4), (2,2), (2,6), ...
  		while (x<=maxX ){
	  		y = (intervalo/2)*controler;
	  		grly=controler*2;
	  		while (y<=maxheight){
		  		
		  		
		  		 // Each motor has a static support square of side 7 and a dynamic circle of radius
		  		 // 15 pinned to it.
		  		 CriaRectangulo(Auxi.SUPORTE_MOTORES, 
	  	                BodyType.StaticBody,  
	  	                x, 
	  	                y,
	  	                largura/2, 
	  			   		largura/2,
	  	                0,
	  	                3f, //Densidade
	                    0.5f, //Friccao Barras
	                    0.01f, //restituicao
	                    Assets.items_varios,null);
		  		 lstElementos[numeroElementos-1].apagado=true;
	  			 lstElementos[numeroElementos-1].corpo.setActive(false);
	  			 
	  			 lstElementos[numeroElementos-1].RegiaoTexturaDesactivado	= 	null;
	  			 	
		  		//Cria Circulos Externos
		  		CriaCirculo(BodyType.DynamicBody,
		                   Auxi.MOTOR_DIREITA1,
		                    x, 
		                    y,
		                   (float) (360.0*Math.PI/(180.0*12)),
		                   largura, 
		                   2.0f,
		                   0.5f,
		                   0.01f,
		                   Assets.EcrJogoRotacaoDireita,
		                   Assets.items_varios,null,null);
		  			lstElementos[numeroElementos-1].apagado=true;
		  			lstElementos[numeroElementos-1].corpo.setActive(false);
		  			grelhaObjs[grlx][grly]=lstElementos[numeroElementos-1];
		  			
		  			if (grlx>maxGrlX){maxGrlX=grlx;}
		  			if (grly>maxGrlY){maxGrlY=grly;}
		  			
		  			lstElementos[numeroElementos-1].poziGrelhaX=grlx;
					lstElementos[numeroElementos-1].poziGrelhaY=grly;
					
		  		
					// Associar Circulo Extenro ao Rectangulo
					lstElementos[numeroElementos-1].suporteDeMotores=lstElementos[numeroElementos-2];
					// The circle reaches its support through suporteDeMotores, so placing or
					// removing the motor activates or deactivates both.
					lstElementos[numeroElementos-1].RegiaoTexturaDesactivado	= textCirculares;
					
		  			// Revolute joint at the support's centre with the motor enabled but zero speed
		  			// and torque, so the circle turns freely until precionaObjectoMotor sets its
		  			// type's values.
		  			RevoluteJointDef revJointDef = new RevoluteJointDef();
		  			
		  			revJointDef.initialize(lstElementos[numeroElementos-2].corpo, lstElementos[numeroElementos-1].corpo, lstElementos[numeroElementos-2].corpo.getWorldCenter());
		  			revJointDef.maxMotorTorque = 0.0f;
		  			revJointDef.motorSpeed = 0.0f;
		  			revJointDef.enableMotor=true;
		  			lstElementos[numeroElementos-1].jointDoMotor = (RevoluteJoint) mPhysicsWorld.createJoint(revJointDef);
				
		  			y=y+intervalo;
		  			grly=grly+4;
				}
	  		x = x+(intervalo/2);
  		
	  		if (controler==0){
	  			controler=1;
	  		}else{
	  			controler=0;
	  		}
	  		grlx=grlx+2;
  		}
  		
  		
  		// BARREIRAS EXTERNAS
  		//Direita
  		
  		LigacaoTiposValores objLigVal = Auxi.GetTiposValores(Auxi.UNIVERSO_PAREDE_DIREITA);
  		// The right wall is 200 past maxX, 60 wide and maxY+1200 tall, centred at
  		// (maxY+1250)/2-150; for maxY 600 that centre is 775. The left wall mirrors it at -200,
  		// and the floor and top span maxX+400 at y -150 and maxY+1100.
  		CriaRectangulo(Auxi.UNIVERSO_PAREDE_DIREITA, BodyType.StaticBody, maxX+200,(maxY+1250)/2-150, 60, maxY+1200, 0,
                objLigVal.densidade,
                objLigVal.fricsao,
                objLigVal.restituicao, 
                Assets.items_varios,
                Assets.EcrBaseTronco);
  		objecto_UNIVERSO_PAREDE_DIREITA=lstElementos[numeroElementos-1];
  		//Esquerda
  		objLigVal = Auxi.GetTiposValores(Auxi.UNIVERSO_PAREDE_ESQUERDA);
  		CriaRectangulo(Auxi.UNIVERSO_PAREDE_ESQUERDA, BodyType.StaticBody, -200,(maxY+1250)/2-150, 60, maxY+1200, 0,
                objLigVal.densidade,
                objLigVal.fricsao,
                objLigVal.restituicao, 
                Assets.items_varios,Assets.EcrBaseTronco);
  		objecto_UNIVERSO_PAREDE_ESQUERDA=lstElementos[numeroElementos-1];
  		//Baixo
  		objLigVal = Auxi.GetTiposValores(Auxi.UNIVERSO_PAREDE_CHAO);
  		CriaRectangulo(Auxi.UNIVERSO_PAREDE_CHAO,BodyType.StaticBody, maxX/2,-150, maxX+400, 60, 0,
		   objLigVal.densidade,
		   objLigVal.fricsao,
		   objLigVal.restituicao, 
          Assets.items_varios,
          Assets.EcrBaseChao);
  		objecto_UNIVERSO_PAREDE_CHAO=lstElementos[numeroElementos-1];
  		//Topo
  		objLigVal = Auxi.GetTiposValores(Auxi.UNIVERSO_PAREDE_TOPO);
  		CriaRectangulo(Auxi.UNIVERSO_PAREDE_TOPO,BodyType.StaticBody, maxX/2,maxY+1100, maxX+400, 60, 0,
                objLigVal.densidade,
                objLigVal.fricsao,
                objLigVal.restituicao, 
                Assets.items_varios,
                Assets.EcrBaseCopa);
  		objecto_UNIVERSO_PAREDE_TOPO=lstElementos[numeroElementos-1];
  	
  		// Closes the grid range, which includes the walls.
  		lim_fim_grelha=numeroElementos;
		}catch(Exception e){
			 
		}
	}
	
	

	
	
	/**
	 * Metodo queaplica feltros físicas recebendo o tipo de Objecto
	 */
		public void AplicaFiltros(FixtureDef fix, int tipo, int gaiola){
			// Hero or gold-caged fixtures go in category 0x0001 and types 100 to 159 in 0x0002,
			// both colliding with 0x0001 and 0x0002. Other types get category 0x0004 and keep the
			// mask already in fix.
			if (tipo==Auxi.LARANJA1 || gaiola==Auxi.GAIOLA_OURO){
				fix.filter.categoryBits	=	0x0001;
				fix.filter.maskBits 	= 	0x0001 | 0x0002; // Mask- define com quem colide. 0x0001 até  0x8000
			}else if  (tipo>99 && tipo<160){
				fix.filter.categoryBits	=	0x0002;
				fix.filter.maskBits 	= 	0x0001 | 0x0002;
			}else{
				fix.filter.categoryBits	=	0x0004;
			}
			
		}
	
	/**
	 * Metodo que cria um circulo no mundo com o BodyType indicado
	 */
	private void CriaCirculo(BodyType tipoBody, int tipoObjecto, int pOSI_X, int pOSI_Y, float angulo, int radius, float densidade, float fricsao, float restituicao, TextureRegion regiaoTextura, Texture textur,LigacaoTiposValores objL,LigacaoTiposValores objSec){
		try{
		// Creates a circle body and registers it as the next lstElementos entry, whose user data
		// points back at that entry.
		BodyDef defenicaoDoCirculo = new BodyDef();
		defenicaoDoCirculo.type = tipoBody;
		defenicaoDoCirculo.position.set(Auxi.PXtMT(pOSI_X), Auxi.PXtMT(pOSI_Y));
		// angulo is in degrees.
		defenicaoDoCirculo.angle = (float) (angulo*Math.PI/(180));
		if (tipoBody==BodyType.DynamicBody){
			// Dynamic circles are bullets, checked continuously against other bodies.
			defenicaoDoCirculo.bullet=true;
		}
		
		Body corpoCirculo = mPhysicsWorld.createBody(defenicaoDoCirculo);
		CircleShape dynamicCircle1 = new CircleShape();
		dynamicCircle1.setRadius(Auxi.PXtMT(radius));
		FixtureDef fixtureCirculo = new FixtureDef();
		fixtureCirculo.shape = dynamicCircle1;
		fixtureCirculo.density = densidade;
		fixtureCirculo.friction = fricsao;
		fixtureCirculo.restitution = restituicao;
		
		// Rings, caged characters (2 to 30) and enemies (50 to 61) are sensors, so contacts are
		// reported but nothing is pushed. A gold cage front keeps the fixture solid, so such a
		// character collides physically.
		if  (tipoObjecto==Auxi.ITEM_ANEL_BASE || (tipoObjecto>1 && tipoObjecto<31 )|| (tipoObjecto>49 && tipoObjecto<62 )){
			if (objSec==null){
				fixtureCirculo.isSensor = true;
			}
			if (objSec!=null){
				if (objSec.objecto!=Auxi.GAIOLA_OURO){
					fixtureCirculo.isSensor = true;
				}
			}
		}
			
		corpoCirculo.createFixture(fixtureCirculo);
		this.numeroElementos++;
		
		// ValorW is the diameter; since ValorH is 0, it serves as both sprite width and height.
		lstElementos[numeroElementos-1]=new listaObjs(corpoCirculo,tipoObjecto,0,false,textur, regiaoTextura,null, radius*2, 0,-1,-1);
		// A separate Vector2 copy of the start centre, used to reset the body between runs.
		lstElementos[numeroElementos-1].posicaoInicial	=	new Vector2(corpoCirculo.getWorldCenter().x,corpoCirculo.getWorldCenter().y);
		lstElementos[numeroElementos-1].corpo.setUserData(lstElementos[numeroElementos-1]);
		if (objL!=null){
			lstElementos[numeroElementos-1].animacaoExecutar	=	objL.animNormal;
			lstElementos[numeroElementos-1].animTipo1			= 	objL.animTipo1;
			lstElementos[numeroElementos-1].animTipo2			= 	objL.animTipo2;
			lstElementos[numeroElementos-1].animTipo3			= 	objL.animTipo3;
			lstElementos[numeroElementos-1].animTipo4			= 	objL.animTipo4;
			lstElementos[numeroElementos-1].AnimacaoTime		= 	0;
		}
		
		// LIGAR OBJECTO A CAMADA FRONTAL;
		
		if (objSec!=null && objSec.RegiaoTextura!=null){
			// A front texture and its type draw a cage over the body; tipoFrontal drives the gold
			// and purple cage rules.
			lstElementos[numeroElementos-1].RegiaoTexturaFrontal	 =	objSec.RegiaoTextura;
			lstElementos[numeroElementos-1].tipoFrontal				 = 	objSec.objecto;
		}
		}catch(Exception e){
			 
		}
	}
	
	
	// ----- RECTANGULOS ----//
	private void CriaRectangulo(int tipoObjecto, BodyType tipoBody, int pOSI_X, int pOSI_Y, float Largura, float Altura,float angulo, float densidade, float fricsao, float restituicao, Texture textur, TextureRegion regiaoTextura){
	  		
		try{
	  		// Creates a box body and registers it the same way CriaCirculo does, keeping ValorW
	  		// and ValorH as given.
	  		BodyDef defenicaoRectangulo = new BodyDef();
	  		defenicaoRectangulo.type = tipoBody;
	  		defenicaoRectangulo.position.set(Auxi.PXtMT(pOSI_X), Auxi.PXtMT(pOSI_Y));
	  		defenicaoRectangulo.angle = (float) (angulo*Math.PI/(180.0));
	
	
	
	  		corpoRectangulo = mPhysicsWorld.createBody(defenicaoRectangulo);
	  		PolygonShape pShapeCaixa = new PolygonShape();
	  		// Half sizes are truncated to whole units first: a bar 85 long gets a half length of
	  		// 42, not 42.5.
	  		pShapeCaixa.setAsBox(Auxi.PXtMT((int) (Largura/2)), Auxi.PXtMT((int)(Altura/2)));
	
	
	
	  		FixtureDef fixtureRectangulo = new FixtureDef();
	  		fixtureRectangulo.shape = pShapeCaixa;
	  		fixtureRectangulo.density = densidade;
	  		fixtureRectangulo.friction	= fricsao;
	  		fixtureRectangulo.restitution = restituicao;
	
	
	
	  		corpoRectangulo.createFixture(fixtureRectangulo);
	  		
	  		this.numeroElementos++;
	

	  		lstElementos[numeroElementos-1]=new listaObjs(corpoRectangulo,tipoObjecto,0,false,textur, regiaoTextura,null, Largura, Altura,-1,-1);
	  		lstElementos[numeroElementos-1].corpo.setUserData(lstElementos[numeroElementos-1]);
	  		
	  		
		}catch(Exception e){
			 
		}
	}
	public Rectangle RectanguloNaPosicao(int posicao){
		// Button rectangles from the screen size: positions 1 to 6 form a left column with 1 at
		// the top, and 6 to 15 form a bottom row in tenths of the width. On a 480 by 320 screen
		// espacamento is 8, the button side is 320/6 - 8 = 45, and position 1 sits at (24, 289).
		espacamento 	= screen_H/40;
		Rectangle rec;
		int x=0;
		int y=0;
		int w=(screen_H/6)-this.espacamento;
		int h=(screen_H/6)-this.espacamento;
		
		// Side effect: sets larguraBotoes, which ConstroiMundo uses to place the hero.
		this.larguraBotoes=h;
		
		switch (posicao) {
			case 1:
				x=espacamento*3;
				y=(screen_H/6)*5+espacamento*3;  
			break;	
			case 2:
				x=espacamento*3;
				y=(screen_H/6)*4+espacamento*3;
			break;
			case 3:
				x=espacamento*3;
				y=(screen_H/6)*3+espacamento*3;
			break;
			case 4:
				x=espacamento*3;
				y=(screen_H/6)*2+espacamento*3;
			break;
			case 5:
				x=espacamento*3;
				y=(screen_H/6)*1+espacamento*3;
			break;
			case 6:
				x=espacamento*3;
				y=(screen_H/10)*0+espacamento*3;
			break;
			case 7:
				x=(screen_W/10)*1+espacamento*3;
				y=(screen_H/10)*0+espacamento*3;
			break;
			case 8:
				x=(screen_W/10)*2+espacamento*3;
				y=(screen_H/10)*0+espacamento*3;
			break;
			case 9:
				x=(screen_W/10)*3+espacamento*3;
				y=(screen_H/10)*0+espacamento*3;
			break;
			case 10:
				x=(screen_W/10)*4+espacamento*3;
				y=(screen_H/10)*0+espacamento*3;
			break;
			case 11:
				x=(screen_W/10)*5+espacamento*3;
				y=(screen_H/10)*0+espacamento*3;
			break;
			case 12:
				x=(screen_W/10)*6+espacamento*3;
				y=(screen_H/10)*0+espacamento*3;
			break;
			case 13:
				x=(screen_W/10)*7+espacamento*3;
				y=(screen_H/10)*0+espacamento*3;
			break;
			case 14:
				x=(screen_W/10)*8+espacamento*3;
				y=(screen_H/10)*0+espacamento*3;
			break;
			case 15:
				x=(screen_W/10)*9+espacamento*3;
				y=(screen_H/10)*0+espacamento*3;
			break;
	
		};
		rec=new Rectangle(x, y, w, h);
		
		return rec;
		
	}
		
	
	
	/**
	 * Cria os botões do ecrã de jogo
	 */
	public void Cria_Botoes(){
		
		// Ten buttons: Play at the top left, five tool buttons below it, then undo, zoom out, zoom
		// in and options along the bottom from position 12.
		maxButoes	= 10;//número máx. de botoes
		lstBotoes	= new listaBotoes[maxButoes];
		this.lstBotoes[0]= new listaBotoes(this.RectanguloNaPosicao(1),Assets.items_varios,Assets.EcrJogoBtPlay,Auxi.BTN_PLAY);
		// The Play button is 10 larger each way and shifted by 5, in both its current and its
		// original rectangle.
		lstBotoes[0].rectangulo.height=lstBotoes[0].rectangulo.height+10;
		lstBotoes[0].rectangulo.width=lstBotoes[0].rectangulo.width+10;
		
		lstBotoes[0].rectanguloOriginal.height=lstBotoes[0].rectanguloOriginal.height+10;
		lstBotoes[0].rectanguloOriginal.width=lstBotoes[0].rectanguloOriginal.width+10;
			
		lstBotoes[0].rectangulo.lowerLeft.x+=5;
		lstBotoes[0].rectanguloOriginal.lowerLeft.x+=5;
		
		
		
		this.lstBotoes[1]= new listaBotoes(this.RectanguloNaPosicao(2),Assets.items_varios,Assets.EcrBaseBtBarraBase,Auxi.BTN_BARRA_SOLIDA);
		this.lstBotoes[2]= new listaBotoes(this.RectanguloNaPosicao(3),Assets.items_varios,Assets.EcrBaseBtBarraBorracha,Auxi.BTN_BARRA_BORRACHA);
		this.lstBotoes[3]= new listaBotoes(this.RectanguloNaPosicao(4),Assets.items_varios,Assets.EcrJogoBtRotDireita,Auxi.BTN_ROTACAO_DIREITA_1);
		this.lstBotoes[4]= new listaBotoes(this.RectanguloNaPosicao(5),Assets.items_varios,Assets.EcrJogoBtRotEsquerda,Auxi.BTN_ROTACAO_ESQUERDA_1);
		this.lstBotoes[5]= new listaBotoes(this.RectanguloNaPosicao(6),Assets.items_varios,Assets.EcrJogoBtRotNeutro,Auxi.BTN_ROTACAO_NEUTRA);
		
		this.lstBotoes[6]= new listaBotoes(this.RectanguloNaPosicao(12),Assets.items_varios,Assets.EcrJogoBtUndo,Auxi.BTN_UNDO);
		
		this.lstBotoes[7]= new listaBotoes(this.RectanguloNaPosicao(13),Assets.items_varios,Assets.EcrJogoBtZoomOut,Auxi.BTN_ZOOM_OUT);
		this.lstBotoes[8]= new listaBotoes(this.RectanguloNaPosicao(14),Assets.items_varios,Assets.EcrJogoBtZoomIn,Auxi.BTN_ZOOM_IN);
		this.lstBotoes[9]= new listaBotoes(this.RectanguloNaPosicao(15),Assets.items_varios,Assets.EcrJogoBtOpcoes,Auxi.BTN_OPCOES);
		
		
		
	}
	/**
	 * Reports whether a touch hits a button that may act now, without running it; panning and grid
	 * tapping use it to leave buttons alone.
	 */
	public boolean VerificaSeBotoes(int x, int y){
		boolean resultado=false;
		Vector7 touchPoint = new Vector7(x, y);
		touchPoint.set(x,y);	
		guiCam.touchToWorld(touchPoint);
		
		Rectangle rectPlay = new Rectangle(0, 0, 0, 0);
		for (int i=0;i<=maxButoes-1;i++){
			rectPlay.lowerLeft.x	=	lstBotoes[i].getRectangulo().lowerLeft.x;
			rectPlay.lowerLeft.y	=	lstBotoes[i].getRectangulo().lowerLeft.y;
			rectPlay.width			=	lstBotoes[i].getRectangulo().width;
			rectPlay.height			=	lstBotoes[i].getRectangulo().height;
			
			// Rectangles store the button centre in lowerLeft, the point drawSprite draws around,
			// so the hit box is shifted back by half the size. A 45 button stored at (24, 289)
			// covers x 1.5 to 46.5 and y 266.5 to 311.5.
			rectPlay.lowerLeft.x	= rectPlay.lowerLeft.x-rectPlay.width/2;
			rectPlay.lowerLeft.y	= rectPlay.lowerLeft.y-rectPlay.height/2;
			if (PodeExecutarBotao(lstBotoes[i].botao)){
				if (OverlapTester.pointInRectangle(rectPlay, touchPoint)){
					if (lstBotoes[i].botao==Auxi.BTN_PLAY){
						resultado=true;
					}else if  (lstBotoes[i].botao==Auxi.BTN_ZOOM_IN){
						resultado=true;
					}else if (lstBotoes[i].botao==Auxi.BTN_ZOOM_OUT){
						resultado=true;
					}else if (lstBotoes[i].botao==Auxi.BTN_UNDO){
						resultado=true;
					}else if (lstBotoes[i].botao==Auxi.BTN_PAUSE){
						resultado=true;
					}else if (lstBotoes[i].botao==Auxi.BTN_BARRA_SOLIDA){
						resultado=true;
					}else if (lstBotoes[i].botao==Auxi.BTN_BARRA_BORRACHA){
						resultado=true;
					}else if (lstBotoes[i].botao==Auxi.BTN_ROTACAO_DIREITA_1){
						resultado=true;
					}else if (lstBotoes[i].botao==Auxi.BTN_ROTACAO_DIREITA_2){
						resultado=true;
					}else if (lstBotoes[i].botao==Auxi.BTN_ROTACAO_ESQUERDA_1){
						resultado=true;
					}else if (lstBotoes[i].botao==Auxi.BTN_ROTACAO_ESQUERDA_2){
						resultado=true;
					}else if (lstBotoes[i].botao==Auxi.BTN_ROTACAO_NEUTRA){
						resultado=true;
					}else if (lstBotoes[i].botao==Auxi.BTN_OPCOES){
						resultado=true;
					}
				}
				
			}
		}
		return resultado;
	}
	
	/**
	 * Runs every permitted button under the touch and reports whether one ran. soElementos true,
	 * used on TOUCH_DOWN, limits it to the tool buttons; Play, zoom, undo, pause and options act
	 * on TOUCH_UP.
	 */
	public boolean VerificaExecutaBotoes(int x, int y, boolean soElementos){
		boolean resultado=false;
		Vector7 touchPoint = new Vector7(x, y);
		touchPoint.set(x,y);	
		guiCam.touchToWorld(touchPoint);
		
		Rectangle rectPlay = new Rectangle(0, 0, 0, 0);
		for (int i=0;i<=maxButoes-1;i++){
			rectPlay.lowerLeft.x	=	lstBotoes[i].getRectangulo().lowerLeft.x;
			rectPlay.lowerLeft.y	=	lstBotoes[i].getRectangulo().lowerLeft.y;
			rectPlay.width			=	lstBotoes[i].getRectangulo().width;
			rectPlay.height			=	lstBotoes[i].getRectangulo().height;
			
			rectPlay.lowerLeft.x	= rectPlay.lowerLeft.x-rectPlay.width/2;
			rectPlay.lowerLeft.y	= rectPlay.lowerLeft.y-rectPlay.height/2;
			
			if (PodeExecutarBotao(lstBotoes[i].botao)){
				if (OverlapTester.pointInRectangle(rectPlay, touchPoint)){
					if (lstBotoes[i].botao==Auxi.BTN_PLAY && soElementos==false){
						this.OnClick_BTN_PLAY();
						resultado=true;
					}
					if  (lstBotoes[i].botao==Auxi.BTN_ZOOM_IN && soElementos==false){
						this.OnClick_BTN_ZOOM_IN();
						resultado=true;
					}
					if (lstBotoes[i].botao==Auxi.BTN_ZOOM_OUT && soElementos==false){
						this.OnClick_BTN_ZOOM_OUT();
						resultado=true;
					}
					if (lstBotoes[i].botao==Auxi.BTN_UNDO && soElementos==false){
						this.OnClick_BTN_UNDO();
						resultado=true;
					}
					if (lstBotoes[i].botao==Auxi.BTN_PAUSE && soElementos==false){
						this.OnClick_BTN_PAUSE();
						resultado=true;
					}
					if (lstBotoes[i].botao==Auxi.BTN_BARRA_SOLIDA){
						this.OnClick_BTN_BARRA_SOLIDA();
						resultado=true;
					}
					if (lstBotoes[i].botao==Auxi.BTN_BARRA_BORRACHA){
						this.OnClick_BTN_BARRA_BORRACHA();
						resultado=true;
					}
					if (lstBotoes[i].botao==Auxi.BTN_ROTACAO_DIREITA_1){
						this.OnClick_BTN_ROTACAO_DIREITA_1();
						resultado=true;
					}
					if (lstBotoes[i].botao==Auxi.BTN_ROTACAO_DIREITA_2){
						this.OnClick_BTN_ROTACAO_DIREITA_2();
						resultado=true;
					}
					if (lstBotoes[i].botao==Auxi.BTN_ROTACAO_ESQUERDA_1){
						this.OnClick_BTN_ROTACAO_ESQUERDA_1();
						resultado=true;
					}
					if (lstBotoes[i].botao==Auxi.BTN_ROTACAO_ESQUERDA_2){
						this.OnClick_BTN_ROTACAO_ESQUERDA_2();
						resultado=true;
					}
					if (lstBotoes[i].botao==Auxi.BTN_ROTACAO_NEUTRA){
						this.OnClick_BTN_ROTACAO_NEUTRA();
						resultado=true;
					}
					if  (lstBotoes[i].botao==Auxi.BTN_OPCOES && soElementos==false){
						this.OnClick_BTN_OPCOES();
						resultado=true;
					}
					
					
				}
				
			}
		}
		return resultado;
	}

	
	public void ExecutorDeZoom(){
		// Acts at most every 25 ms, so a held zoom button changes the zoom by 0.01 per tick, up to
		// 0.4 per second, and only within PodeArrastarZoom's limits. A TOUCH_DOWN pushes
		// lastpassagem 350 ms ahead, which delays the first tick.
		if ((System.currentTimeMillis()- lastpassagem)>25){
			lastpassagem=System.currentTimeMillis();
			execZommAfterTouch=true;
			if (executaZoom==1){
				guiCam.setViewportAndMatrices();
				if (PodeArrastarZoom(guiCam.position.x, guiCam.position.y, guiCam.zoom-0.01f)){
					guiCam.zoom=guiCam.zoom-0.01f;
		    		ActualizaControlos();
				}
			}else if  (executaZoom==2){
					guiCam.setViewportAndMatrices();
					if (PodeArrastarZoom(guiCam.position.x, guiCam.position.y, guiCam.zoom+0.01f)){
						guiCam.zoom=guiCam.zoom+0.01f;
			    		ActualizaControlos();
					}
			}	
		}
		
		
	}
	/**
	 * Returns 1 when the touch is on the zoom-in button, 2 for zoom-out and 0 otherwise; unlike
	 * the other hit tests, it ignores whether the button may act.
	 */
	public int VerificaSePrecionouZoom(int x, int y){
		int resultado=0;		
		Vector7 touchPoint = new Vector7(x, y);
		touchPoint.set(x,y);	
		guiCam.touchToWorld(touchPoint);
		
		Rectangle rectP = new Rectangle(0, 0, 0, 0);
		for (int i=0;i<=maxButoes-1;i++){
			
			rectP.lowerLeft.x	=	lstBotoes[i].getRectangulo().lowerLeft.x;
			rectP.lowerLeft.y	=	lstBotoes[i].getRectangulo().lowerLeft.y;
			rectP.width			=	lstBotoes[i].getRectangulo().width;
			rectP.height		=	lstBotoes[i].getRectangulo().height;

			rectP.lowerLeft.x	= rectP.lowerLeft.x-rectP.width/2;
			rectP.lowerLeft.y	= rectP.lowerLeft.y-rectP.height/2;
			
			if (OverlapTester.pointInRectangle(rectP, touchPoint)){
				if  (lstBotoes[i].botao==Auxi.BTN_ZOOM_IN){
					resultado=1;
				}
				if (lstBotoes[i].botao==Auxi.BTN_ZOOM_OUT){
					resultado=2;
				}
				
			}
		}
		return resultado;
		
	}
	/**
	 * CLICK PLAY - Estado 0-> vai para 1 e vice-versa
	 */
	public void OnClick_BTN_PLAY(){
		try{
		// Three cases. A construction screen with arrancando false builds a run screen from
		// itself. A screen still starting, which is a new run screen, resets scores and objects
		// and queues the start sequence. A running or counting-down screen goes back to
		// construction.
		if (estadoEcran==Auxi.ESTADO_CONSTRUINDO && animacaoesArranqueSimulacao==false){//Estado Original
			if (arrancando){
				Assets.playSound(Assets.SomInicioSimulacao, 1);
				ReniciaTocados();
				arrancando=false;
				ReeniciaTimesAnimacoes();
				// The pre-run camera is saved before the start sequence moves it.
				GravaPosicaoCamera();
				points.ZeraPontos();
			
				for (int i=0;i<=maxButoes-1;i++){
					if (lstBotoes[i].botao==Auxi.BTN_PLAY){
						lstBotoes[i].regiaoTextura=Assets.EcrJogoBtPause;
					}
				}
				
	
				this.LimpaCaminho();
				this.lastPosi.set(heroiCamera.corpo.getWorldCenter());
				
				// ReniciaObjectos(false) welds each placed motor to its bars again and puts
				// characters, rings and the hero back at their start poses.
				ReniciaObjectos(false);
				this.animacaoesArranqueSimulacao=true;
				ComandosIniciosimulacao();
				arrancando=false;
				arrastou=false;
				executaZoom=0;
			}else{
				Assets.playSound(Assets.SomBotaoClique, Auxi.volumeGeral);
				// This screen's layout is not saved again once a run takes over.
				naoGrava=true;
				// The new screen copies this one in its constructor, disposes this world and
				// starts itself.
				MundoPrincipal FMundoSimulacao = new MundoPrincipal(game, Ep, Nv,ecrPrincipal, this);
				game.setScreen(FMundoSimulacao);	
			}
			
		}else if (estadoEcran==Auxi.ESTADO_SIMULANDO || animacaoesArranqueSimulacao){
			Assets.playSound(Assets.SomBotaoClique, Auxi.volumeGeral);
			if (animacaoesArranqueSimulacao){
				// Stopping during the countdown drops its queued commands, so the run never
				// starts.
				cMDs.LimpaComandos();
				this.animacaoesArranqueSimulacao=false;
			}
			ReeniciaTimesAnimacoes();
			for (int i=0;i<=maxButoes-1;i++){
				if (lstBotoes[i].botao==Auxi.BTN_PLAY){
					lstBotoes[i].regiaoTextura=Assets.EcrJogoBtPlay;
				}
			}
			estadoEcran=Auxi.ESTADO_CONSTRUINDO;
			// ignoraBarras true sends every neighbour of each motor back to its start pose,
			// whatever its angle.
			ReniciaObjectos(true);
			if (ModoReplay==false){
				this.RestableceCameraParaPreSimulacao();
				ExecutaMensagensDetutorial();// Mensagens do Tutorial
			}else{
				ModoReplay=false;
			}
			this.animacaoesArranqueSimulacao=false;
			arrancando=false;
			arrastou=false;
			executaZoom=0;
			
		}
		}catch(Exception e){
			 
		}
		
		
	}
	/**
	 * Begins physics. The hero becomes dynamic, and present steps the world only in
	 * ESTADO_SIMULANDO and the ending states. timeIni restarts so the first step does not include
	 * the countdown.
	 */
	public void StartSimulacao(){
		try{
		this.animacaoesArranqueSimulacao=false;
		estadoEcran=Auxi.ESTADO_SIMULANDO;
		timeIni=System.currentTimeMillis();
		heroiCamera.corpo.setType(BodyType.DynamicBody);
		heroiCamera.corpo.setAwake(true);
	}catch(Exception e){
		 
	}
	}
	/**
	 * CLICK PLUS
	 */
	public void OnClick_BTN_ZOOM_IN(){
		
		// A smaller zoom value shows less of the world, so zoom-in subtracts 0.1; the change is
		// refused when it would leave PodeArrastarZoom's range.
		if (PodeArrastarZoom(guiCam.position.x, guiCam.position.y, guiCam.zoom-0.1f)){
			Assets.playSound(Assets.SomBotaoClique, Auxi.volumeGeral);
			guiCam.zoom=guiCam.zoom-0.1f;
    		ActualizaControlos();
		}
	}
	
	public void OnClick_BTN_ZOOM_OUT(){
		
		if (PodeArrastarZoom(guiCam.position.x, guiCam.position.y, guiCam.zoom+0.1f)){
			Assets.playSound(Assets.SomBotaoClique, Auxi.volumeGeral);
			guiCam.zoom=guiCam.zoom+0.1f;
    		ActualizaControlos();
		}
	}
	
	public void OnClick_BTN_UNDO(){
		Assets.playSound(Assets.SomBotaoClique, Auxi.volumeGeral);
		this.glGame.tracker.trackEvent("/form_Jogo_" + Auxi.NmCpNv(Ep, Nv), "BotaoUndo", "", 0);
		this.master_Undo.VoltaAtras();
	}
	public void OnClick_BTN_PAUSE(){
		
	}
	
	public void OnClick_BTN_BARRA_SOLIDA(){
		// A second click on the selected bar within 250 ms does nothing but refresh the time.
		if (this.tipoBarraSeleccionado==Auxi.BARRA_SOLIDA1 && (System.currentTimeMillis()- lastBARRA_SOLIDA1)<=250){
			lastBARRA_SOLIDA1=System.currentTimeMillis();
		}else{
			lastBARRA_SOLIDA1=System.currentTimeMillis();
			Assets.playSound(Assets.SomBotaoClique, Auxi.volumeGeral);
			this.glGame.tracker.trackEvent("/form_Jogo_" + Auxi.NmCpNv(Ep, Nv), "BarraSolida", "", 0);
			this.tipoBarraSeleccionado = Auxi.BARRA_SOLIDA1;
		}
	}
	
	public void OnClick_BTN_BARRA_BORRACHA(){
		if (this.tipoBarraSeleccionado==Auxi.BARRA_BORRACHA1 && (System.currentTimeMillis()- lastBARRA_BORRACHA)<=250){
			lastBARRA_BORRACHA=System.currentTimeMillis();
		}else{
			lastBARRA_BORRACHA=System.currentTimeMillis();
			Assets.playSound(Assets.SomBotaoClique, Auxi.volumeGeral);
			this.glGame.tracker.trackEvent("/form_Jogo_" + Auxi.NmCpNv(Ep, Nv), "BarraBorracha", "", 0);
			this.tipoBarraSeleccionado = Auxi.BARRA_BORRACHA1;
		}
	}
	
	
	public void OnClick_BTN_ROTACAO_DIREITA_1(){
		if (this.tipoRotacaoSeleccionado==Auxi.MOTOR_DIREITA1 && (System.currentTimeMillis()- lastROTACAO_DIREITA)<=250){
			lastROTACAO_DIREITA=System.currentTimeMillis();
		}else{
			lastROTACAO_DIREITA=System.currentTimeMillis();
			Assets.playSound(Assets.SomBotaoClique, Auxi.volumeGeral);
			this.glGame.tracker.trackEvent("/form_Jogo_" + Auxi.NmCpNv(Ep, Nv), "RotacaoDireita", "", 0);
			this.tipoRotacaoSeleccionado = Auxi.MOTOR_DIREITA1;
		}
	}
	/**
	 * Selects MOTOR_DIREITA2 with no repeat guard.
	 */
	public void OnClick_BTN_ROTACAO_DIREITA_2(){
		Assets.playSound(Assets.SomBotaoClique, Auxi.volumeGeral);
		tipoRotacaoSeleccionado = Auxi.MOTOR_DIREITA2;
	}
	
	public void OnClick_BTN_ROTACAO_ESQUERDA_1(){
		if (this.tipoRotacaoSeleccionado==Auxi.MOTOR_ESQUERDA1 && (System.currentTimeMillis()- lastROTACAO_ESQUERDA)<=250){
			lastROTACAO_ESQUERDA=System.currentTimeMillis();
		}else{
			lastROTACAO_ESQUERDA=System.currentTimeMillis();
			Assets.playSound(Assets.SomBotaoClique, Auxi.volumeGeral);
			this.glGame.tracker.trackEvent("/form_Jogo_" + Auxi.NmCpNv(Ep, Nv), "RotacaoEsquerda", "", 0);
			this.tipoRotacaoSeleccionado = Auxi.MOTOR_ESQUERDA1;
		}
	}
	public void OnClick_BTN_ROTACAO_ESQUERDA_2(){
		Assets.playSound(Assets.SomBotaoClique, Auxi.volumeGeral);
		this.tipoRotacaoSeleccionado = Auxi.MOTOR_ESQUERDA2;
	}
	
	public void OnClick_BTN_ROTACAO_NEUTRA(){
		if (this.tipoRotacaoSeleccionado==Auxi.ROTACAO1 && (System.currentTimeMillis()- lastROTACAO_NEUTRA)<=250){
			lastROTACAO_NEUTRA=System.currentTimeMillis();
		}else{
			lastROTACAO_NEUTRA=System.currentTimeMillis();
			Assets.playSound(Assets.SomBotaoClique, Auxi.volumeGeral);
			this.glGame.tracker.trackEvent("/form_Jogo_" + Auxi.NmCpNv(Ep, Nv), "RotacaoNeutra", "", 0);
			this.tipoRotacaoSeleccionado = Auxi.ROTACAO1;
		}
	}
	
	public void OnClick_BTN_OPCOES(){
		Assets.playSound(Assets.SomBotaoClique, Auxi.volumeGeral);
		
		// Saves the construction to slot 0 unless a run has taken over. It then passes the current
		// and best score and rings to the options screen, creating that screen on first use.
		if (this.naoGrava==false){
			this.GravaNvconstruido(0);
		}
		if (ecrPrincipal.ecranOpcoesJogo==null){
			ecrPrincipal.ecranOpcoesJogo	=	new FormOpcoesJogo(game, ecrPrincipal);
		}
		
		ecrPrincipal.ecranOpcoesJogo.actuaisPontos=this.points.pontosActuais;
		ecrPrincipal.ecranOpcoesJogo.highPontos	=	ecrPrincipal.pontuacaoes.getHighScore(this.Ep, this.Nv);
		ecrPrincipal.ecranOpcoesJogo.aneispontos	=	this.points.aneisApanhados;
		ecrPrincipal.ecranOpcoesJogo.aneispontosHigh	=	ecrPrincipal.pontuacaoes.getMaxAneis(this.Ep, this.Nv);
		
		ecrPrincipal.ecranOpcoesJogo.Cp=this.Ep;
		ecrPrincipal.ecranOpcoesJogo.Nv=this.Nv;	
		
		this.glGame.tracker.trackPageView("/form_Opcoes_" + Auxi.NmCpNv(ecrPrincipal.ecranJogo.Ep, ecrPrincipal.ecranJogo.Nv));
		glGame.MudaParaScreen(ecrPrincipal.ecranOpcoesJogo);
	}
	
	public void ActualizaControlos(){
		try{
		for (int i=0;i<=maxButoes-1;i++){
			
			// Maps an original screen position to the world: world x = orig x * zoom + camera x -
			// frustumWidth*zoom/2. At zoom 1, with the camera at 240 on a 480-wide frustum, a
			// button at 24 stays at 24. At zoom 2 it moves to 48 + 240 - 480 = -192, the same spot
			// on screen.
			this.lstBotoes[i].rectangulo.lowerLeft.x= 
					(this.lstBotoes[i].rectanguloOriginal.lowerLeft.x * guiCam.zoom)+guiCam.position.x-(guiCam.frustumWidth*guiCam.zoom)/2;
			
			this.lstBotoes[i].rectangulo.lowerLeft.y= 
					(this.lstBotoes[i].rectanguloOriginal.lowerLeft.y * guiCam.zoom)+guiCam.position.y-(guiCam.frustumHeight*guiCam.zoom)/2;
			
			// Sizes scale with zoom so the buttons keep their screen size.
			this.lstBotoes[i].rectangulo.height=  (this.lstBotoes[i].rectanguloOriginal.height * guiCam.zoom);
			this.lstBotoes[i].rectangulo.width=  (this.lstBotoes[i].rectanguloOriginal.width * guiCam.zoom);
			
		}
		
		points.TextoX=points.TextoX_Original*guiCam.zoom+guiCam.position.x-(guiCam.frustumWidth*guiCam.zoom)/2;
		points.TextoY=points.TextoY_Original*guiCam.zoom+guiCam.position.y-(guiCam.frustumHeight*guiCam.zoom)/2;
		points.TextoW=points.TextoW_Original;
		points.TextoH=points.TextoH_Original;
		
		// Level 1's two phrase boxes hang off the Play button, each five button widths wide and
		// one button high.
		if (Ep==1 && Nv==1){
			rctFrase2Nv1.width=this.lstBotoes[0].rectangulo.width*5;
			rctFrase2Nv1.height=this.lstBotoes[0].rectangulo.height*1;
			rctFrase2Nv1.lowerLeft.x=this.lstBotoes[0].rectangulo.lowerLeft.x+this.lstBotoes[0].rectangulo.width*0.75f;
			rctFrase2Nv1.lowerLeft.y=this.lstBotoes[0].rectangulo.lowerLeft.y-this.lstBotoes[0].rectangulo.height/1.8f;
			
			rctFrase1Nv1.width=this.lstBotoes[0].rectangulo.width*5;
			rctFrase1Nv1.height=this.lstBotoes[0].rectangulo.height*1;
			rctFrase1Nv1.lowerLeft.x=this.lstBotoes[0].rectangulo.lowerLeft.x;
			rctFrase1Nv1.lowerLeft.y=this.lstBotoes[0].rectangulo.lowerLeft.y-this.lstBotoes[0].rectangulo.height*5;
			
		}
		
		// Shifts the score left by (glyphWidth - espacamentoR) times zoom for each digit, so a
		// longer score grows leftward.
		points.TextoX=points.TextoX-(Assets.font.glyphWidth-points.espacamentoR)*guiCam.zoom*Integer.toString(points.pontosActuais).length();
		}catch(Exception e){
			 
		}
	}
	private float spacing(Input.TouchEvent event1, Input.TouchEvent event2) {
	   // Straight-line distance between two touches in raw touch coordinates.
	   float x = event1.x - event2.x;
	   float y = event1.y - event2.y;
	   return FloatMath.sqrt(x * x + y * y);
    }
	
	private void midPoint(Vector2 point, Input.TouchEvent event1, Input.TouchEvent event2) {
		   // Midpoint of two touches, written into point.
		   float x = event1.x + event2.x;
		   float y = event1.y + event2.y;
		   point.set(x / 2, y / 2);
	}
	 
// --------------------- UPDATE ----------------//	
	@Override
	public void update(float deltaTime) {
		try{
		// Touches are ignored while the screen is still being built.
		if (arrancando){return;}
			
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		int len = touchEvents.size();
		for(int i = 0; i < len; i++) {
			boolean executouBotao=false;
			Input.TouchEvent event = touchEvents.get(i);
			
			// TOUCH_UP ends any pinch and runs a button, unless a zoom button is still held or the
			// gesture panned.
			if (event.type == Input.TouchEvent.TOUCH_UP) {
				oldEvent	=	null;
				newEvent	=	null;
				modeZOOM	=	false;
				devi_X=0;
				devi_Y=0;
				last_TOUCH_UP=System.currentTimeMillis();
				oldEvent	=	null;
				newEvent	=	null;
				modeZOOM	=	false;
				
				if ((executaZoom==0 || execZommAfterTouch==false) && arrastou==false){// Caso não esteja a executar zoom
					executouBotao=this.VerificaExecutaBotoes(event.x, event.y, false);
				}
			}else if (event.type == Input.TouchEvent.TOUCH_DOWN) {
				// Tool buttons act on TOUCH_DOWN; executouBotaoElemento then blocks the pinch
				// setup and panning for the rest of this gesture.
				if (executaZoom==0 && arrastou==false){// Caso não esteja a executar zoom
				executouBotaoElemento=this.VerificaExecutaBotoes(event.x, event.y, true);
				}
				if (executouBotaoElemento==false){
				
					
					
					
					
					// Pinch tracking: the first TOUCH_DOWN fills oldEvent and the second fills
					// newEvent; a third arriving while both are set clears them.
					if (oldEvent!=null && newEvent !=null){
						oldEvent	=	null;
						newEvent	=	null;
						modeZOOM	=	false;
					}else{
						if (oldEvent==null){
							oldEvent = new Input.TouchEvent();
							oldEvent.x=touchEvents.get(i).x;
							oldEvent.y=touchEvents.get(i).y;
						}else{
							newEvent = new Input.TouchEvent();
							newEvent.x=touchEvents.get(i).x;
							newEvent.y=touchEvents.get(i).y;
						}
					}
					if (oldEvent!=null && newEvent !=null){
						oldDist = spacing(newEvent, oldEvent);
				        // Fingers at least 3 apart start a pinch, and oldDist becomes the distance
				        // from the first finger to the midpoint. Fingers at (100,100) and
				        // (140,130) are 50 apart, their midpoint is (120,115), and oldDist is 25.
				        if (oldDist >= 3.0f) {
				        	midPoint(mid, oldEvent, newEvent);
				        	Input.TouchEvent MPEvent = new Input.TouchEvent();
				        	
				        	MPEvent.x=(int)mid.x;
				        	MPEvent.y=(int)mid.y;
							oldDist = spacing(MPEvent,oldEvent);
							modeZOOM=true;
							// Returning drops the remaining events of this batch.
							return;
				        }
					}
				}
			}else if (event.type == Input.TouchEvent.TOUCH_DRAGGED && modeZOOM){
					
					// A pinch drag over a zoom button marks that button held.
					executaZoom=VerificaSePrecionouZoom(event.x, event.y);
					
					
					if (modeZOOM){
						
						Input.TouchEvent MPEvent = new Input.TouchEvent();
						MPEvent.x=(int)mid.x;
			        	MPEvent.y=(int)mid.y;
			        	
						// The moving finger's distance from the pinch midpoint is compared with
						// the previous one. Moving more than 1 farther zooms in by 0.1 and more
						// than 1 closer zooms out, each within PodeArrastarZoom, and the new
						// distance becomes the reference.
						float newDist = spacing(event,MPEvent);
	        			if (newDist - oldDist > 1) {
	        				if (PodeArrastarZoom(guiCam.position.x, guiCam.position.y, guiCam.zoom-0.1f)){
	        					guiCam.zoom=guiCam.zoom-0.1f;
	        				}
	        				arrastou=true;
	        				oldDist = newDist;
	        			} else if (newDist - oldDist < -1) {
	        				if (PodeArrastarZoom(guiCam.position.x, guiCam.position.y, guiCam.zoom+0.1f)){
	        					guiCam.zoom=guiCam.zoom+0.1f;
	        				}
	        				arrastou=true;
	        				oldDist = newDist;
	        			}
						// A later TOUCH_UP in the same batch ends the pinch before the early
						// return skips it.
						for(int k = i+1; k < len; k++) {
							Input.TouchEvent event2 = touchEvents.get(k);
							if (event2.type == Input.TouchEvent.TOUCH_UP) {
								oldEvent	=	null;
								newEvent	=	null;
								modeZOOM	=	false;
							} 
						}
						return;
					}
			}
			if (event.type == Input.TouchEvent.TOUCH_DOWN) {
				
				// TOUCH_DOWN records the panning anchor in world coordinates.
				Vector7 touchP = new Vector7(event.x, event.y);
				touchP.set(event.x,event.y);	
				guiCam.touchToWorld(touchP);
				devi_X=(int) touchP.x;
				devi_Y=(int) touchP.y;
			
				
				executaZoom=VerificaSePrecionouZoom(event.x, event.y);
				execZommAfterTouch=false;
				lastpassagem=lastpassagem+350; // ATRASA TEMPOS PARA QUE NÃO EXECUTE IMEDIATAMENTE A AÇÃO APÓS O TOQUE DISTO VOLTA A SER RECALCULADO.
				
			}else if (event.type == Input.TouchEvent.TOUCH_DRAGGED && modeZOOM==false && executaZoom==0 && (estadoEcran==Auxi.ESTADO_SIMULANDO || estadoEcran==Auxi.ESTADO_CONSTRUINDO)){
				
				// Move X e Y pelos devios
				oldEvent	=	null;
				newEvent	=	null;
				modeZOOM	=	false;
				
				// A drag arriving within 100 ms of a TOUCH_UP is flagged as dragged but does not
				// pan.
				if ((System.currentTimeMillis()-last_TOUCH_UP)<100){
					arrastou=true;
					naoExecutarDragg=true;
				}else{
					naoExecutarDragg=false;
				}
				
				
				if (VerificaSeBotoes(event.x, event.y)==false && naoExecutarDragg==false){
					Vector7 tP = new Vector7(event.x, event.y);
					tP.set(event.x,event.y);	
					guiCam.touchToWorld(tP);
					
					// A jump of at least 50 zoom-scaled units on both axes at once moves the
					// anchor instead of panning.
					if ((devi_X-tP.x)>=50*guiCam.zoom && (devi_Y-tP.y)>=50*guiCam.zoom){
						Vector7 touchP = new Vector7(event.x, event.y);
						touchP.set(event.x,event.y);	
						guiCam.touchToWorld(touchP);
						devi_X=(int) touchP.x;
						devi_Y=(int) touchP.y;
					}else if ((devi_X-tP.x)<50*guiCam.zoom && (devi_Y-tP.y)<50*guiCam.zoom){
			
						// Otherwise the camera moves by the anchor minus the finger. It does so
						// only if the new centre stays within PodeArrastarZoom's limits and the
						// move on some axis exceeds 15 zoom-scaled units. At zoom 2, a 20-unit
						// move is ignored and a 40-unit move pans.
						if (PodeArrastarZoom(guiCam.position.x+(devi_X-tP.x), guiCam.position.y+(devi_Y-tP.y), guiCam.zoom)){				
							if (executouBotaoElemento==false){
								if ((devi_X-tP.x)>15*guiCam.zoom || (devi_Y-tP.y)>15*guiCam.zoom || (devi_X-tP.x)<-15*guiCam.zoom || (devi_Y-tP.y)<-15*guiCam.zoom){
								guiCam.position.x=guiCam.position.x+(devi_X-tP.x);
								guiCam.position.y=guiCam.position.y+(devi_Y-tP.y);
								arrastou=true;
	        					ActualizaControlos();
	        					executouBotao=true;
	        					quebrouSegueLaranja=true;
								}
							}
							}
						}
					}
				}
			
			
			// A grid tap is a TOUCH_UP that closes a tool-button touch, or one that ran no button
			// and did not pan while constructing. Either kind acts on the grid unless it lands on
			// a button.
			if ((event.type == Input.TouchEvent.TOUCH_UP && executouBotaoElemento==true) || (event.type == Input.TouchEvent.TOUCH_UP && executouBotao==false && arrastou==false && estadoEcran==Auxi.ESTADO_CONSTRUINDO && animacaoesArranqueSimulacao==false)){
				if (VerificaSeBotoes(event.x, event.y)==false){
					Vector7 tPUp = new Vector7(event.x, event.y);
					tPUp.set(event.x,event.y);	
					guiCam.touchToWorld(tPUp);
					preci_Rend_X=(int) tPUp.x;
					preci_Rend_Y=(int) tPUp.y;
					boolean apagou=false;
	
					int i1=0;
					// Motors take priority. A hit on a motor circle whose current type's button is
					// enabled records an undo and applies the selected rotation type, and the bar
					// search below is then skipped.
					for (i1=lim_inicio_grelha;i1<lim_fim_grelha;i1++){// Circulos Externos
					   
					   if (lstElementos[i1].desactivadoPorPersonagem==false && lstElementos[i1].corpo!=null){
					   if ((lstElementos[i1].tipoObjecto==Auxi.MOTOR_DIREITA1 || lstElementos[i1].tipoObjecto==Auxi.MOTOR_ESQUERDA1  || lstElementos[i1].tipoObjecto==Auxi.ROTACAO1 )
						&& ( this.VerificaBtsDesactivados(Auxi.BTN_ROTACAO_DIREITA_1) && lstElementos[i1].tipoObjecto==Auxi.MOTOR_DIREITA1 
						|| this.VerificaBtsDesactivados(Auxi.BTN_ROTACAO_ESQUERDA_1) && lstElementos[i1].tipoObjecto==Auxi.MOTOR_ESQUERDA1 
						|| this.VerificaBtsDesactivados(Auxi.BTN_ROTACAO_NEUTRA) && lstElementos[i1].tipoObjecto==Auxi.ROTACAO1)){
						   for (Fixture fixad : lstElementos[i1].corpo.getFixtureList()) {	
							    	Vector2 vctp = new Vector2();
				 					vctp.x=Auxi.PXtMT(preci_Rend_X);
									vctp.y=Auxi.PXtMT(preci_Rend_Y);
									if (fixad.testPoint(vctp)){
										if 	(fixad.getBody()==lstElementos[i1].corpo){
											Assets.playSound(Assets.SomBotaoClique, Auxi.volumeGeral);
				 							master_Undo.CriaUndo(lstElementos[i1]);
				 							
				 							this.precionaObjectoMotor(lstElementos[i1], null, tipoRotacaoSeleccionado, false);
				 							apagou=true;
				 							
										}
									}
						   }
					   }
					   }
				   }
					
					
					boolean jaseleccionou=false;
					if (apagou==false && executaZoom==0){
						// Otherwise the first solid or rubber bar hit, by fixture or within 0.4 of
						// its centre, gets an undo entry and the selected bar type, provided that
						// type's button is enabled.
						for (i1=lim_inicio_grelha;i1<lim_fim_grelha;i1++){//Barras
							if (lstElementos[i1].desactivadoPorPersonagem==false && jaseleccionou==false && lstElementos[i1].corpo!=null 
							   &&  (lstElementos[i1].tipoObjecto==Auxi.BARRA_SOLIDA1 || lstElementos[i1].tipoObjecto==Auxi.BARRA_BORRACHA1 )
							   && ( this.VerificaBtsDesactivados(Auxi.BTN_BARRA_SOLIDA) && tipoBarraSeleccionado==Auxi.BARRA_SOLIDA1 
									|| this.VerificaBtsDesactivados(Auxi.BTN_BARRA_BORRACHA) && tipoBarraSeleccionado==Auxi.BARRA_BORRACHA1)){// analisa caixas
								 for (Fixture fixad : lstElementos[i1].corpo.getFixtureList()) {	
								    	Vector2 vctp = new Vector2();
					 					vctp.x=Auxi.PXtMT(preci_Rend_X);
										vctp.y=Auxi.PXtMT(preci_Rend_Y);
										
										float distancia=vctp.dst(lstElementos[i1].corpo.getWorldCenter());
										
										if (fixad.testPoint(vctp) || distancia<=0.4f){
											if 	(fixad.getBody()==lstElementos[i1].corpo){// Verifica se o fixture é o do RECTANGULO e não o do CIRCULO
												Assets.playSound(Assets.SomBotaoClique, Auxi.volumeGeral);
												jaseleccionou=true;
												master_Undo.CriaUndo(lstElementos[i1]);
												this.precionaObjectoBarra(lstElementos[i1],fixad,tipoBarraSeleccionado, false);
												
											}
										}
							}
						}
					}
					}
					
					
				}
			}
			if (event.type == Input.TouchEvent.TOUCH_UP) {
				// Every TOUCH_UP clears the gesture flags, ending the gesture.
				arrastou=false;
				executaZoom=0;
				this.executouBotaoElemento=false;
			}
		}
		}catch(Exception e){
			 
		}
	}
	
	/**
	 * Applies tiporotacao to a motor cell. Outside undo, tapping a removed motor places it,
	 * tapping a placed one of the same type removes it, and a different type switches it in place.
	 * The support follows the motor's active state, and ActivaDesactivaBarras welds or frees the
	 * neighbouring bars.
	 */
	void precionaObjectoMotor(listaObjs obj, Fixture fixad, int tiporotacao, boolean executandoUndo) {
		if (executandoUndo==false){
			if (obj.tipoObjecto==tiporotacao || obj.apagado==true){
				obj.apagado=!obj.apagado;
			}
		}
		obj.corpo.setActive((obj.apagado)?false:true);
		
		//===Altera associados====
		obj.suporteDeMotores.apagado	=	obj.apagado;
		obj.suporteDeMotores.corpo.setActive(obj.corpo.isActive());		
		ActivaDesactivaBarras(obj, false);
		//===Altera TXtura dos associados ===//
		obj.tipoObjecto					= 	tiporotacao;
		obj.textur						= 	Auxi.GetTiposValores(tiporotacao).textur;
		obj.RegiaoTextura				=	Auxi.GetTiposValores(tiporotacao).RegiaoTextura;
		//===  Define limites ==//
		obj.jointDoMotor.enableMotor(false);
		obj.jointDoMotor.setMotorSpeed(Auxi.GetTiposValores(tiporotacao).velocidade);
		obj.jointDoMotor.setMaxMotorTorque(Auxi.GetTiposValores(tiporotacao).torque);
		obj.jointDoMotor.enableMotor(Auxi.GetTiposValores(tiporotacao).motorLigado);
		
	}
	// ==============Funcções Jogo ====//
	void precionaObjectoBarra(listaObjs obj, Fixture fixad, int tipBarra, boolean executandoUndo) {
		if (executandoUndo==false){ // Quando utiliza undo nunca executa
			if (obj.tipoObjecto==tipBarra || obj.apagado==true){
				obj.apagado=!obj.apagado;
			}
		}
		obj.corpo.setActive(!obj.apagado?true:false);
		if (obj.suporteDeMotores!=null){
			obj.suporteDeMotores.apagado=obj.apagado;
			obj.suporteDeMotores.corpo.setActive(obj.corpo.isActive());
		}
		if (!obj.apagado){
			// Altera valores e texturas da barra
				obj.tipoObjecto=tipBarra;
				obj.textur=Auxi.GetTiposValores(tipBarra).textur;
				obj.RegiaoTextura=Auxi.GetTiposValores(tipBarra).RegiaoTextura;
				
				fixad.setDensity(Auxi.GetTiposValores(tipBarra).densidade);
				fixad.setFriction(Auxi.GetTiposValores(tipBarra).fricsao);
				fixad.setRestitution(Auxi.GetTiposValores(tipBarra).restituicao);
				// resetMassData makes the new density take effect on the body's mass.
				obj.corpo.resetMassData();
			}
	}
	
	
	
	/**
	 * Limits for camera moves and zoom. The centre must stay within 10 to maxX and 10 to maxY, and
	 * the zoom within 0.5 and (the larger of maxX and maxY, plus 150) / 300. An 800 by 600 level
	 * allows zoom up to 950/300, about 3.17.
	 */
	public boolean PodeArrastarZoom(float new_X, float new_Y, float new_Zoom) {
		boolean resultado=true;
		float newMaximus;
		if (maxX>maxY){
			newMaximus=maxX+150;
		}else{
			newMaximus=maxY+150;
		}
		
		newMaximus=newMaximus/300;
		
			if (!(( new_X<10 || new_X>maxX) || (new_Y<10 || new_Y>maxY) || new_Zoom>newMaximus || new_Zoom<0.5f)){
				resultado=true;
			}else{
				resultado=false;
			}
		
		return resultado;
	}
	
	/**
	 * Updates the bars around the motor in lstobj's grid cell after the motor's active state
	 * changed. With the motor active, each neighbour is welded to it and made dynamic. With it
	 * inactive, each neighbour goes back to its start pose as a static body and loses its welds to
	 * this motor.
	 */
	private void ActivaDesactivaBarras(listaObjs lstobj, boolean ignoraBarras){
		try{
		int x=lstobj.poziGrelhaX;
 		int y=lstobj.poziGrelhaY;
 		boolean estado;
 		
 		int k=0;
 		int difx=0;
 		int dify=0;
 	
 		// Realiza as 8 verificações
 		for (k=1;k<9;k++){
 		// Neighbour offsets: two cells up, down, left and right are the straight bars, and one
 		// cell on each diagonal the diagonal bars. From motor (2,2) they are (2,4), (2,0), (0,2),
 		// (4,2), (3,3), (1,1), (1,3) and (3,1).
 		if (k==1){// top
 			difx=0;
 			dify=+2;
 		}else if (k==2){// bottom
 			difx=0;
 			dify=-2;
 		}else if (k==3){// left
 			difx=-2;
 			dify=0;
 		}else if (k==4){//right
 			difx=+2;
 			dify=0;
 		}else if (k==5){
 			difx=+1;
 			dify=+1;
 		}else if (k==6){
 			difx=-1;
 			dify=-1;
 		}else if (k==7){
 			difx=-1;
 			dify=+1;
 		}else if (k==8){
 			difx=+1;
 			dify=-1;
 		}
 		
 		
 		if (grelhaObjs[x][y].corpo.isActive()==true){// Caso esteja active
 			
 			// A vertical offset must find a bar with a non-zero angle and a horizontal offset a
 			// bar at angle 0, so a bar of the wrong direction is not welded; diagonal offsets pass
 			// both tests.
 			if (x+difx>=0 && y+dify>=0 && grelhaObjs[x+difx][y+dify]!=null
 				&& (dify!=-2 && dify!=2 || grelhaObjs[x+difx][y+dify].corpo.getAngle()!=0.0F)
 				&& (difx!=-2 && difx!=2 || grelhaObjs[x+difx][y+dify].corpo.getAngle()==0.0F)){
	 			// - Soldadas
				WeldJointDef soldadoJointDef8 = new WeldJointDef();
				// The weld anchors at the motor circle's centre, and making the bar dynamic lets
				// it ride the turning circle.
				soldadoJointDef8.initialize(grelhaObjs[x][y].corpo, grelhaObjs[x+difx][y+dify].corpo,grelhaObjs[x][y].corpo.getWorldCenter());
				mPhysicsWorld.createJoint(soldadoJointDef8); 
				grelhaObjs[x+difx][y+dify].corpo.setType(BodyType.DynamicBody);
				grelhaObjs[x+difx][y+dify].corpo.setAwake(true);
				
 			}
 			
 		
 		}else{// caso não esteja
 			
 			// ignoraBarras lets any non-null neighbour through the angle tests.
 			if (x+difx>=0 && y+dify>=0 && grelhaObjs[x+difx][y+dify]!=null
 				&& ((dify!=-2 && dify!=2 || grelhaObjs[x+difx][y+dify].corpo.getAngle()!=0.0F)
 				&& (difx!=-2 && difx!=2 || grelhaObjs[x+difx][y+dify].corpo.getAngle()==0.0F) || ignoraBarras)){
 				// The neighbour's active flag is kept and restored after it is moved back, so an
 				// unplaced bar stays inactive.
 				estado=grelhaObjs[x+difx][y+dify].corpo.isActive();
 				// Altera estado Inactivo
 				grelhaObjs[x+difx][y+dify].corpo.setActive(false);
 				grelhaObjs[x+difx][y+dify].corpo.setTransform(grelhaObjs[x+difx][y+dify].posicaoInicial,
						grelhaObjs[x+difx][y+dify].anguloInicial);
 				grelhaObjs[x+difx][y+dify].corpo.setType(BodyType.StaticBody);
 				grelhaObjs[x+difx][y+dify].corpo.setAwake(true);
 				
 				// The motor circle's rotation is reset to 0.
 				grelhaObjs[x][y].corpo.setTransform(grelhaObjs[x][y].corpo.getWorldCenter(), 0);
 				grelhaObjs[x][y].corpo.setAwake(true);
 				
 				//RECUPERA estado Original
 				grelhaObjs[x+difx][y+dify].corpo.setActive(estado);
 				
 				// The welds to this circle leave the world; a bar shared with another motor keeps
 				// that one's weld.
 				for (int j=grelhaObjs[x+difx][y+dify].corpo.getJointList().size-1;j>=0;j--){
 					// Counting down keeps the lower indices valid while joints are destroyed.
 					if (grelhaObjs[x+difx][y+dify].corpo.getJointList().get(j).other==grelhaObjs[x][y].corpo)
 						mPhysicsWorld.destroyJoint(grelhaObjs[x+difx][y+dify].corpo.getJointList().get(j).joint);
 				}
 				
 			}
 			
 		}
 		}
		}catch(Exception e){
			 
		}
	}
	
	/**
	 * Returns the world to its pre-run state: gesture and result flags, forces, motors and bars,
	 * characters, rings and the hero.
	 */
	public void ReniciaObjectos(boolean ignoraBarras){
		try{
		this.arrastou=false;
		this.executaZoom=0;
		
		this.quebrouSegueLaranja=false;
		this.tocouEmInimigo=false;
		this.Ganhou=false;
		this.Perdeu=false;
		mPhysicsWorld.clearForces();
		
		int i=0;
		for (i=lim_inicio_grelha;i<lim_fim_grelha;i++){
			
			// Each placed motor is taken out and put back. The first ActivaDesactivaBarras call
			// returns its bars to their start poses without their welds, the second welds them
			// again, and then the motor settings are reapplied.
			if (lstElementos[i].corpo!=null && (lstElementos[i].tipoObjecto==Auxi.MOTOR_DIREITA1 || lstElementos[i].tipoObjecto==Auxi.MOTOR_ESQUERDA1 || lstElementos[i].tipoObjecto==Auxi.ROTACAO1)
				&& lstElementos[i].apagado==false){
					lstElementos[i].apagado=true;
					lstElementos[i].corpo.setActive(false);
					lstElementos[i].jointDoMotor.enableMotor(false);
				
					
					this.ActivaDesactivaBarras(lstElementos[i],ignoraBarras);
					// === Reeabilita Objectos ===//
					lstElementos[i].apagado=!lstElementos[i].apagado;
	 				lstElementos[i].corpo.setActive((lstElementos[i].apagado)?false:true);
					
					// === Associa a Barras==//
	 				lstElementos[i].suporteDeMotores.apagado	=	lstElementos[i].apagado;
	 				lstElementos[i].suporteDeMotores.corpo.setActive(lstElementos[i].corpo.isActive());
	 				// altera o estado das barras
					ActivaDesactivaBarras(lstElementos[i],ignoraBarras);
					// === Repõem texturas e associa a Barras==//
				
					lstElementos[i].textur					= 	Auxi.GetTiposValores(lstElementos[i].tipoObjecto).textur;
					lstElementos[i].RegiaoTextura			=	Auxi.GetTiposValores(lstElementos[i].tipoObjecto).RegiaoTextura;
					
					lstElementos[i].jointDoMotor.enableMotor(false);
					lstElementos[i].jointDoMotor.setMotorSpeed(Auxi.GetTiposValores(lstElementos[i].tipoObjecto).velocidade);
					lstElementos[i].jointDoMotor.setMaxMotorTorque(Auxi.GetTiposValores(lstElementos[i].tipoObjecto).torque);
					lstElementos[i].jointDoMotor.enableMotor(Auxi.GetTiposValores(lstElementos[i].tipoObjecto).motorLigado);         
			}
			
		}
		
		
		
		// Objects of type 2 to 99 other than the hero return to their start pose as static,
		// visible bodies, and any red cage from modoMrHyde is removed.
		for (i=lim_inicio_personagens;i<numeroElementos;i++){
			if (lstElementos[i] !=null && lstElementos[i].tipoObjecto>1 && lstElementos[i].tipoObjecto<=99 && lstElementos[i].tipoObjecto !=Auxi.LARANJA1){
				lstElementos[i].apagado=false;
				lstElementos[i].corpo.setActive(true);
				lstElementos[i].corpo.setTransform(lstElementos[i].posicaoInicial,
						lstElementos[i].anguloInicial);
				lstElementos[i].corpo.setType(BodyType.StaticBody);
				lstElementos[i].corpo.setAwake(true);
				lstElementos[i].AnimacaoTime	= 0;
				lstElementos[i].tocadoPorHyde	=	false;
				if (lstElementos[i].tipoFrontal	==	Auxi.GAIOLA_VERMELHA	){
					lstElementos[i].RegiaoTexturaFrontal	= null; // Frontal Objecto Inimigo, Amigo
					lstElementos[i].tipoFrontal = -1;
				}
				
			}
		}
		
		// Recria Aneis Destruidos
		for (i=0;i<numeroElementos;i++){
			// Rings (2000 to 2101) released during the run are put back, static, at their start.
			if (lstElementos[i] !=null && lstElementos[i].tipoObjecto>1999 && lstElementos[i].tipoObjecto<=2101){
				lstElementos[i].apagado=false;
				lstElementos[i].corpo.setActive(true);
				lstElementos[i].corpo.setTransform(lstElementos[i].posicaoInicial,
						lstElementos[i].anguloInicial);
				lstElementos[i].corpo.setType(BodyType.StaticBody);
				lstElementos[i].corpo.setAwake(true);
				lstElementos[i].AnimacaoTime	= 0;
			}
		}
		
		
		
		// The hero returns to its start as a static body with its first animation and no cage.
		heroiCamera.apagado=false;
		heroiCamera.corpo.setTransform(heroiCamera.posicaoInicial,
				heroiCamera.anguloInicial);
		heroiCamera.corpo.setType(BodyType.StaticBody);
		heroiCamera.corpo.setAwake(true);
		heroiCamera.corpo.setActive(true);
		heroiCamera.animacaoExecutar	=	heroiCamera.animTipo1;
		heroiCamera.RegiaoTexturaFrontal	= null;
	}catch(Exception e){
		 
	}
		
	}
	
	public void verificaSeGanhou(){
		// The level is won when no caged character of type 2 to 30 is still both active and
		// static.
		boolean encontrou=false;
		
		int i;
		for (i=lim_inicio_personagens;i<numeroElementos;i++){
			if	(lstElementos[i].tipoObjecto>1 
					&& lstElementos[i].tipoObjecto<31 
					&& lstElementos[i].corpo.isActive() 
					&& lstElementos[i].corpo.getType()==BodyType.StaticBody){
				encontrou=true; 
			}
		}
		if (encontrou==false){
			Ganhou=true;
		}
		
		
	}
	
	/**
	 * Queues the run's start: the camera moves to the hero, then a get-ready message and a 3, 2, 1
	 * countdown, and AddStartSimulacao ends the sequence.
	 */
	public void ComandosIniciosimulacao(){
		
		
		// Camara
		TarefaCamera trf = new TarefaCamera(Auxi.MTtPX(this.heroiCamera.corpo.getWorldCenter().x),
				Auxi.MTtPX(this.heroiCamera.corpo.getWorldCenter().y),
				guiCam.zoom, 250, 0, 0);
		this.cMDs.AddTrfCam(1, trf);
		
		// Mensagens
		Mensagens	msg=	new Mensagens(Assets.items_varios, 
	 				   Assets.MsgGetReady, 
	 				   Auxi.MTtPX(this.heroiCamera.corpo.getWorldCenter().x),
	 				   Auxi.MTtPX(this.heroiCamera.corpo.getWorldCenter().y), 
	 				   270*guiCam.zoom, 
	 				   69*guiCam.zoom, 
	 				   0,
	 				   650,
	 				   200,
	 				   true,0,false);
		
		this.cMDs.AddMsg(100,msg);
		
		msg	=		new Mensagens(Assets.items_varios, 
			 				   Assets.Msg3, 
			 				   Auxi.MTtPX(this.heroiCamera.corpo.getWorldCenter().x)+60,
			 				   Auxi.MTtPX(this.heroiCamera.corpo.getWorldCenter().y), 
			 				   51*guiCam.zoom, 
			 				   59*guiCam.zoom,
			 				   0,
			 				   450,
			 				   200,
			 				   true,0,false);
		
		this.cMDs.AddMsg(650,msg);
		
		msg	=	new Mensagens(Assets.items_varios, 
	 				   Assets.Msg2, 
	 				   Auxi.MTtPX(this.heroiCamera.corpo.getWorldCenter().x)+60,
	 				   Auxi.MTtPX(this.heroiCamera.corpo.getWorldCenter().y), 
	 				   51*guiCam.zoom, 
	 				   59*guiCam.zoom,
	 				   0,
	 				   450,
	 				   200,
	 				   true,0,false);
		
		this.cMDs.AddMsg(500,msg);
		
		msg	=	new Mensagens(Assets.items_varios, 
				   Assets.Msg1, 
				   Auxi.MTtPX(this.heroiCamera.corpo.getWorldCenter().x)+60,
				   Auxi.MTtPX(this.heroiCamera.corpo.getWorldCenter().y), 
				   51*guiCam.zoom, 
				   59*guiCam.zoom, 
				   0,
				   450,
				   200,
				   true,0,false);
		
		this.cMDs.AddMsg(500,msg);
		
		this.cMDs.AddStartSimulacao(400);	
		
		
	}
	
	/**
	 * Ends a run with a win. It freezes the hero, shows the whole level and the win message, takes
	 * 10 points for each untouched group of bars, and queues the victory screen.
	 */
	public void ComandosVitoria(){
		estadoEcran=Auxi.ESTADO_EXECUTAR_VITORIA;
		
		BloqueiaHeroi();
		int maxiz=0;
		// Unlike in Cria_e_IniciaMundo, n_linhas is not incremented here: 8 by 6 gives maxiz 8 and
		// a zoom of 2.16.
		if (n_colunas>n_linhas) maxiz=n_colunas;
		if (n_linhas>=n_colunas) maxiz=n_linhas;
		//Camera
		TarefaCamera trf	= new TarefaCamera(maxX/2-intervalo/2,
								  maxY/2-intervalo/2,
								  0.27f*maxiz,
								  500,
								  0,
								  0);
		this.cMDs.AddTrfCam(1,trf);
		// Mensagens
		Mensagens	msg;
		msg	=		new Mensagens(Assets.items_varios, 
			 				   Assets.MsgWin, 
			 				   maxX/2-intervalo/2,
			 				   maxY/2-intervalo/2, 
			 				   250*(0.27f*maxiz), 
			 				   100*(0.27f*maxiz), 
			 				   0,
			 				   1750,
			 				   350,
			 				   true,0,false);
		
		this.cMDs.AddMsg(100,msg);
		
		
		TarefaCamera trf1	= new TarefaCamera(maxX/2-intervalo/2,
				  maxY/2-intervalo/2,
				  maxiz*0.27f,
				  1,
				  0,
				  0);
		
		this.cMDs.AddTrfCam(1750,trf1);
		
		int i=0;
		int tempoExtra=0;
		for (i=0;i<this.numeroElementos;i++){
			// Placed, untouched elements of type 100 to 149 that are joined to no touched or
			// counted body cost 10 points each. Marking each one counted makes the walk reject any
			// bar welded to it later, so a welded group is charged once.
			if (lstElementos[i].tocado==false && lstElementos[i].tipoObjecto>99 && lstElementos[i].tipoObjecto<150 && lstElementos[i].apagado==false
					&& NaoTemElementosTocadosAssociadosENaoContado(lstElementos[i].corpo, null)==true){// Caso tenha barras associadas, verificar se pelo menos uma foi tocada, para ter o efeito.
				lstElementos[i].contado=true;// limpar na ressimulacao
				// Barras Não tocadas
				points.pontosActuais=points.pontosActuais-10;
						
				// Camara para Cada barra
				trf	= new TarefaCamera(Auxi.MTtPX(lstElementos[i].corpo.getPosition().x),
										  Auxi.MTtPX(lstElementos[i].corpo.getPosition().y),
										  1.4f,
										  150,
										  0,
										  0);
		
				this.cMDs.AddTrfCam(400+0+tempoExtra,trf);
				
				// Negativo 10 Pontos por Barra
				msg	=		new Mensagens(Assets.items_varios, 
						   Assets.MsgMenos10, 
						   Auxi.MTtPX(lstElementos[i].corpo.getPosition().x),
						   Auxi.MTtPX(lstElementos[i].corpo.getPosition().y), 
						   50, 
						   50, 
						   0,
						   300,
						   100,
						   true,0,false);
		
				this.cMDs.AddMsg(200+tempoExtra,msg);
				tempoExtra=tempoExtra+0;
			}
		}
		
		this.cMDs.AddVictoria(1000+tempoExtra);
		Assets.playSound(Assets.SomVitoria, 1);
	}
	
	/**
	 * Walks the joint graph from bdt. lastBd is the body the search just came from, so it does not
	 * step straight back, and a body already reached in this search, through a closed loop of
	 * welds, is not walked again. Returns false as soon as a reached body is touched or already
	 * counted; a body with no listaObjs counts as untouched.
	 */
	public boolean NaoTemElementosTocadosAssociadosENaoContado(Body bdt, Body lastBd){
		
		boolean resultado=true;
		// A call with no previous body starts a new search and forgets earlier visits.
		if (lastBd==null) corposVisitados.clear();
		// A body already reached in this search counts as clean.
		if (corposVisitados.contains(bdt)) return true;
		corposVisitados.add(bdt);
		
		listaObjs obj = (listaObjs) bdt.getUserData();
		if (obj!=null ){
		if (obj.tocado==false && obj.contado==false){
			//ENUMERA CORPOS ASSOCIADOS
			
			int r=0;
			// Stops scanning joints as soon as a branch reports a touched or counted body.
			for (r=0;r<obj.corpo.getJointList().size && resultado;r++){
				
				if ( bdt.getJointList().get(r).joint.getBodyA()!=null 
						&& bdt.getJointList().get(r).joint.getBodyA()!=bdt 
						&& bdt.getJointList().get(r).joint.getBodyA()!=lastBd){
						
						resultado=NaoTemElementosTocadosAssociadosENaoContado(bdt.getJointList().get(r).joint.getBodyA(), bdt);
				}
				
				if  (resultado==true){
					if ( bdt.getJointList().get(r).joint.getBodyB()!=null 
							&& bdt.getJointList().get(r).joint.getBodyB()!=bdt 
							&& bdt.getJointList().get(r).joint.getBodyB()!=lastBd){
							
						resultado=NaoTemElementosTocadosAssociadosENaoContado(bdt.getJointList().get(r).joint.getBodyB(), bdt);
					}
				}
			}
			
			
		}else{
			return false;
		}
		}
		
		
		return resultado;
	}
	
	/**
	 * Records the result, fills the victory screen and switches to it, after setting estadoEcran
	 * back to ESTADO_SIMULANDO.
	 */
	public void ExecutaVitoria(){
		
	
		estadoEcran=Auxi.ESTADO_SIMULANDO;
		ecrPrincipal.pontuacaoes.GravaResultado(glGame.getBaseContext(),Ep, Nv, points.pontosActuais,points.aneisApanhados,0, 0);
		
		if (ecrPrincipal.ecranVitoria==null){
			ecrPrincipal.ecranVitoria		= new FormVitoria(game, ecrPrincipal);
		}
		
		ecrPrincipal.ecranVitoria.actuaisPontos=this.points.pontosActuais;
		ecrPrincipal.ecranVitoria.highPontos	=	ecrPrincipal.pontuacaoes.getHighScore(this.Ep, this.Nv);
		ecrPrincipal.ecranVitoria.aneispontos	=	this.points.aneisApanhados;
		ecrPrincipal.ecranVitoria.Cp=this.Ep;
		ecrPrincipal.ecranVitoria.Nv=this.Nv;
		ecrPrincipal.ecranVitoria.setSTR_CPNV();
		
		EventoduracaoTentactiva();
		glGame.tracker.trackPageView("/form_Victoria_" + Auxi.NmCpNv(ecrPrincipal.ecranJogo.Ep, ecrPrincipal.ecranJogo.Nv));
		glGame.tracker.trackEvent("/form_Victoria_", "Pontos", Auxi.NmCpNv(ecrPrincipal.ecranJogo.Ep, ecrPrincipal.ecranJogo.Nv),points.pontosActuais);
		glGame.tracker.trackEvent("/form_Victoria_", "NrAneis", Auxi.NmCpNv(ecrPrincipal.ecranJogo.Ep, ecrPrincipal.ecranJogo.Nv),points.aneisApanhados);
		
		glGame.MudaParaScreen(ecrPrincipal.ecranVitoria);
		
	}
	
	
	
	/**
	 * Sets Perdeu when the hero's body is asleep or tocouEmInimigo is set. present calls this
	 * every frame of a run, so a hero left at rest loses.
	 */
	public void verificaSeGameOver(){
		if (heroiCamera.corpo.isAwake()==false){
			//GAMEOVER
			Perdeu=true;
		}else if (tocouEmInimigo){
			//GAMEOVER
			Perdeu=true;
		}
		
	}
	
	/**
	 * Ends a run with a loss. It locks the hero unless it left the grid, cages it in gray, zooms
	 * to each caged character still waiting with a green target, then shows the fail message and
	 * queues the loss.
	 */
	public void ComandosGameOver(){
		
		estadoEcran=Auxi.ESTADO_EXECUTAR_PERDA;
		
		if (this.EstaNaGrelha){
			BloqueiaHeroi();
			LstMsg.CriaMensagem(Assets.items_varios, 
								Assets.NuvemBoom, 
								Auxi.MTtPX(heroiCamera.corpo.getPosition().x), 
								Auxi.MTtPX(heroiCamera.corpo.getPosition().y), 
								60, 
								60, 
								0, 
								300, 
								150, 
								true,0,false);
		}
		heroiCamera.RegiaoTexturaFrontal	=	Assets.GaiolaCinzenta;
		heroiCamera.animacaoExecutar	=	heroiCamera.animTipo2;
	
		// Cria Comandos
		int maxiz=0;
			
			if (n_colunas>n_linhas) maxiz=n_colunas;
			if (n_linhas>=n_colunas) maxiz=n_linhas;
			
			int i;
			// Assinala os amigos que ficaram por libertar
			for (i=lim_inicio_personagens;i<numeroElementos;i++){
				if	(lstElementos[i].tipoObjecto>1 
						&& lstElementos[i].tipoObjecto<31 
						&& lstElementos[i].corpo.isActive() 
						&& lstElementos[i].corpo.getType()==BodyType.StaticBody){
					
					// Camara para cada amigo
					TarefaCamera trf	= new TarefaCamera(Auxi.MTtPX(lstElementos[i].corpo.getPosition().x),
											  Auxi.MTtPX(lstElementos[i].corpo.getPosition().y),
											  1.4f,
											  150,
											  0,
											  0);
					
					this.cMDs.AddTrfCam(400,trf);
					
					// Alvo Verde
					Mensagens	msg		=	new Mensagens(Assets.items_varios, 
								   Assets.AlvoVerde, 
								   Auxi.MTtPX(lstElementos[i].corpo.getPosition().x),
								   Auxi.MTtPX(lstElementos[i].corpo.getPosition().y), 
								   120, 
								   120, 
								   0,
								   300,
								   100,
								   true,0,false);
					
					this.cMDs.AddMsg(200,msg);
				}
			}
			// Scenario Failed
			//Camera
			TarefaCamera trf	= new TarefaCamera(maxX/2-intervalo/2,
									  maxY/2-intervalo/2,
									  maxiz*0.27f,
									  500,
									  0,
									  0);
			this.cMDs.AddTrfCam(550,trf);
			
			Mensagens	msg	=	new Mensagens(Assets.items_varios, 
						   Assets.MsgFail, 
						   maxX/2-intervalo/2,
						   maxY/2-intervalo/2,
						   maxX*0.8f, 
						   (maxX*0.8f)*0.375f, 
						   0,
						   800,
						   300,
						   true,0,false);
		
			this.cMDs.AddMsg(500,msg);
			this.cMDs.AddPerdeu(1400);
			Assets.playSound(Assets.SomPerdeu, 1);
		
	}
	
	
	/**
	 * Stops the run through the main form's current screen, which returns it to construction.
	 */
	public void executaGameOver(){
		
		estadoEcran=Auxi.ESTADO_SIMULANDO;
		
		
		//Resimula
		ecrPrincipal.ecranJogo.OnClick_BTN_PLAY();
		
		
		
	}
	
	/**
	 * Fixed-step integration: elapsed time accumulates and is spent in steps of 1/60 s, with the
	 * remainder carried over. 0.04 s gives two steps and keeps about 0.0067 s. stepsAllowed starts
	 * at Integer.MAX_VALUE, so nothing caps the number of steps in one call.
	 */
	public void StepExacto(float pSecondsElapsed) {
		
	    this.mSecondsElapsedAccumulator += pSecondsElapsed;

	    final float stepLength = 1/60f;

	    final int velocityIterations = iterations;
	    final int positionIterations = iterations;

	    int stepsAllowed = Integer.MAX_VALUE;

	    while(this.mSecondsElapsedAccumulator >= stepLength && stepsAllowed > 0)
	    {
	        this.mPhysicsWorld.step(stepLength, velocityIterations, positionIterations);
	        // Contacts are handled between steps, when bodies may be changed, in the order they
	        // began.
	        while (!contactosAdiados.isEmpty()) {
	        	Body[] par = contactosAdiados.remove(0);
	        	trataContacto.accept(par[0], par[1]);
	        }

	        this.mSecondsElapsedAccumulator -= stepLength;

	        stepsAllowed--;
	    }
	    
	}

	/**
	 * While constructing, draws the tutorial overlays of Ep 1 levels 1, 7 and 8 on top of the
	 * world.
	 */
	public void PintaElementotutorial(){
		if (estadoEcran==Auxi.ESTADO_CONSTRUINDO){
			gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        	batcher.beginBatch(Assets.items_varios);
        	if (this.Ep==1 && this.Nv==1){
	        	
	        	batcher.drawSprite(this.rctAlvoVerde.lowerLeft.x+this.rctAlvoVerde.width/2,
	        			this.rctAlvoVerde.lowerLeft.y+this.rctAlvoVerde.height/2,
	        			this.rctAlvoVerde.width,
	        			this.rctAlvoVerde.height,
	        			0, 
	        			Assets.AlvoVerde);
	        	
	        	
	        	
	        	batcher.drawSprite(this.rctFrase1Nv1.lowerLeft.x+this.rctFrase1Nv1.width/2,
	        			this.rctFrase1Nv1.lowerLeft.y+this.rctFrase1Nv1.height/2,
	        			this.rctFrase1Nv1.width,
	        			this.rctFrase1Nv1.height,
	        			0, 
	        			Assets.Nv_1_frase1);
	        	
	        	batcher.drawSprite(this.rctFrase2Nv1.lowerLeft.x+this.rctFrase2Nv1.width/2,
	        			this.rctFrase2Nv1.lowerLeft.y+this.rctFrase2Nv1.height/2,
	        			this.rctFrase2Nv1.width,
	        			this.rctFrase2Nv1.height,
	        			0, 
	        			Assets.Nv_1_frase2);
	        	
        	} else if (this.Ep==1 && this.Nv==7){
	        	batcher.drawSprite(this.rctFrase1Nv7.lowerLeft.x+this.rctFrase1Nv7.width/2,
	        			this.rctFrase1Nv7.lowerLeft.y+this.rctFrase1Nv7.height/2,
	        			this.rctFrase1Nv7.width,
	        			this.rctFrase1Nv7.height,
	        			0, 
	        			Assets.Nv_7_frase1);
	        	
        	}else if (this.Ep==1 && this.Nv==8){
	        	batcher.drawSprite(this.rctFrase1Nv8.lowerLeft.x+this.rctFrase1Nv8.width/2,
	        			this.rctFrase1Nv8.lowerLeft.y+this.rctFrase1Nv8.height/2,
	        			this.rctFrase1Nv8.width,
	        			this.rctFrase1Nv8.height,
	        			0, 
	        			Assets.Nv_8_frase1);
        	}
        	
	        	batcher.endBatch();
	    	
		}
	}
// ---------- PRESENT -------//	
	@Override
	public void present(float deltaTime) {
		
	
		
		try{
		// Physics advances during a run and while the win or loss sequence plays, and only once
		// more than timeStep ms have passed since the last advance.
		if (estadoEcran==Auxi.ESTADO_SIMULANDO || estadoEcran==Auxi.ESTADO_EXECUTAR_VITORIA || estadoEcran==Auxi.ESTADO_EXECUTAR_PERDA){
			long timeFim=System.currentTimeMillis();
			long timeDuracao=timeFim- timeIni;
			if (timeDuracao>timeStep){ 
				// timePassou is the wall-clock gap in seconds; for example, 34 ms gives 0.034,
				// which is two 1/60 steps.
				timePassou=(float)timeDuracao/1000;
				// Passo fixo de 0,0167
				// ======== STEP  =============
					StepExacto(timePassou);
				// ========= FIM STEP  =======
				mPhysicsWorld.clearForces(); // limpa forças
				// The modoMrHyde countdown gets the same gap in milliseconds.
				timeIni=System.currentTimeMillis(); // Inicio novo tempo a partir do calculo anterior
				ContadorMrHyde(timeDuracao);
			}
			
			// Win and loss are checked only while running. Each end sequence is queued once, since
			// queuing it changes estadoEcran.
			if (estadoEcran==Auxi.ESTADO_SIMULANDO){
		    	verificaSeGameOver();
		    	if (Ganhou){
		    		if (estadoEcran!=Auxi.ESTADO_EXECUTAR_VITORIA){
		    			ComandosVitoria();
		    		}
		    	}else if (Perdeu){// GAME OVER
		    		if (estadoEcran!=Auxi.ESTADO_EXECUTAR_PERDA){
		    			ComandosGameOver();
		    		}
		    	}
		    	// GRAVA POSICOES HERÓI 
		    	if ((timeFim-tempoCaminho)>150){
		    		tempoCaminho=System.currentTimeMillis();
		    		GravaNoCaminho();
		    	}
			} 
		}
		
		// The camera follows the hero until the player pans.
		if ( estadoEcran==Auxi.ESTADO_SIMULANDO && quebrouSegueLaranja==false){// Deve de manter-se fixo no laranja
			SegueLaranja();
		}
	 
	    // Queued commands run first, then camera tasks, then the held-button zoom, and finally the
	    // buttons are mapped to the resulting camera.
	    cMDs.ExecutaCMD();
		HomemCamara.ExecutaTarefas();
		if (HomemCamara.executando==false){this.arrancando=false;}
	    this.ExecutorDeZoom(); // EXECUTA O ZOOM COM ATRASO PARA CORRECTO MANUSEAMENTO.
	    
	    ActualizaControlos();
	        
	    
	    gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
	    gl.glEnable(GL10.GL_TEXTURE_2D); 
	    guiCam.setViewportAndMatrices();
	    gl.glEnable(GL10.GL_BLEND);
	    gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	    guiCam.setViewportAndMatrices();
	    
	    // Draw order, back to front: sky and background, walls and canopy, grid and trail,
	    // characters, rings and scenery, front grass, tutorial, buttons and score, then messages.
	    this.PintaFundo();
		this.PintaObjectosDeFronteira();
		this.PintaGrelha();
		this.PintaPersonagensItens(deltaTime);
		this.PintaItensEspeciais(deltaTime);
		this.PintaFundoFrontal();
		if (this.Ep==1 && (this.Nv==1 || this.Nv==7 || this.Nv==8)){
			this.PintaElementotutorial();
		}
		this.PintaControlosDoUtilizador();
		
		LstMsg.ExecutaMsgs();
		
		gl.glDisable(GL10.GL_BLEND);
		
	    animacaobotoes();
	   
		}catch(Exception e){
			 
		}
	    
	    
	}
	
	
	 private void LimpaCaminho(){
	       Caminho.clear();
	 }  
	
	 private void GravaNoCaminho(){
		// A point is kept only when the hero moved more than 0.3 since the last sample; the sample
		// position is updated either way.
		if  (this.heroiCamera.corpo.getWorldCenter().dst(this.lastPosi)>0.3f){
			 
			Caminho.add(new NoCaminho(Auxi.MTtPX(this.heroiCamera.corpo.getWorldCenter().x),
					 				  Auxi.MTtPX(this.heroiCamera.corpo.getWorldCenter().y)));
		 }
		 
		 lastPosi.set(this.heroiCamera.corpo.getWorldCenter());
	 }
	 
	 private void SegueLaranja(){
		 try{
		 // Centres the camera on the hero and moves the buttons with it.
		 guiCam.position.x = Auxi.MTtPX(this.heroiCamera.corpo.getWorldCenter().x);
		 guiCam.position.y = Auxi.MTtPX(this.heroiCamera.corpo.getWorldCenter().y);
	       
		 this.ActualizaControlos();
		 }catch(Exception e){
			 
		 }
}
	 /**
	  * Draws the buttons and score. A button shows when it may act now, when it is either the
	  * selected bar or rotation tool or not a tool button at all, and when the level allows it;
	  * undo shows only while undo entries exist. While constructing, the unselected tools are
	  * drawn separately in a faded pass.
	  */
	 private void PintaControlosDoUtilizador(){
		try{ 
		 gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		 batcher.beginBatch(Assets.items_varios);
		 for (listaBotoes Bts : this.lstBotoes){
			 if (((this.animacaoesArranqueSimulacao && (Bts.botao==Auxi.BTN_PLAY || Bts.botao==Auxi.BTN_ZOOM_IN || Bts.botao==Auxi.BTN_ZOOM_OUT))
					 ||  (this.animacaoesArranqueSimulacao==false && estadoEcran==Auxi.ESTADO_CONSTRUINDO)
					 ||  estadoEcran==Auxi.ESTADO_SIMULANDO && (Bts.botao==Auxi.BTN_PLAY || Bts.botao==Auxi.BTN_ZOOM_IN  || Bts.botao==Auxi.BTN_ZOOM_OUT)
					 )
				 &&
				 ((tipoBarraSeleccionado==Auxi.BARRA_SOLIDA1 && Bts.botao==Auxi.BTN_BARRA_SOLIDA)
				  ||(tipoBarraSeleccionado==Auxi.BARRA_BORRACHA1 && Bts.botao==Auxi.BTN_BARRA_BORRACHA)
				  ||(tipoRotacaoSeleccionado==Auxi.MOTOR_DIREITA1 && Bts.botao==Auxi.BTN_ROTACAO_DIREITA_1) 
				  ||(tipoRotacaoSeleccionado==Auxi.MOTOR_ESQUERDA1 && Bts.botao==Auxi.BTN_ROTACAO_ESQUERDA_1)
				  ||(tipoRotacaoSeleccionado==Auxi.ROTACAO1 && Bts.botao==Auxi.BTN_ROTACAO_NEUTRA)
				  ||(Bts.botao!=Auxi.BTN_BARRA_SOLIDA && Bts.botao!=Auxi.BTN_BARRA_BORRACHA && Bts.botao!=Auxi.BTN_ROTACAO_ESQUERDA_1 && Bts.botao!=Auxi.BTN_ROTACAO_DIREITA_1 && Bts.botao!=Auxi.BTN_ROTACAO_NEUTRA && Bts.botao!=Auxi.BTN_UNDO) ||(Bts.botao==Auxi.BTN_UNDO && master_Undo.lstUndos.size()>0) 
				 )
				 && VerificaBtsDesactivados(Bts.botao)
				){
					
			
				 
				// Play grows 4 units each way while estAnim is set, making it pulse.
				batcher.drawSprite(Bts.rectangulo.lowerLeft.x, 
						 				Bts.rectangulo.lowerLeft.y, 
						 				Bts.rectangulo.width+(Bts.botao==Auxi.BTN_PLAY && estAnim?4:0), 
						 				Bts.rectangulo.height+(Bts.botao==Auxi.BTN_PLAY && estAnim?4:0), 
						 				0, 
						 				Bts.regiaoTextura);
				// Tool and undo buttons get a black outline.
				if  (Bts.botao==Auxi.BTN_BARRA_SOLIDA 
					||	Bts.botao==Auxi.BTN_BARRA_BORRACHA 
					||	Bts.botao==Auxi.BTN_ROTACAO_DIREITA_1 
					||	Bts.botao==Auxi.BTN_ROTACAO_ESQUERDA_1 
					||	Bts.botao==Auxi.BTN_ROTACAO_NEUTRA
					||	Bts.botao==Auxi.BTN_UNDO){
				batcher.drawSprite(Bts.rectangulo.lowerLeft.x, 
        				Bts.rectangulo.lowerLeft.y, 
        				Bts.rectangulo.width, 
        				Bts.rectangulo.height, 
        				0, 
						
					Assets.ContornoNegro);
				}
				
			}
		 }
    	batcher.endBatch();
    	
    	batcher.beginBatch(Assets.texto);
    	Assets.font.drawText(batcher, ("Score:"+Integer.toString(points.pontosActuais)),
    			points.TextoX,
    			points.TextoY,
    			points.espacamentoR,
    			points.TextoW,
    			points.TextoH,
    			guiCam.zoom);
    	
    	this.batcher.endBatch();
    	
    	boolean exec=false;
    	// Pinta de forma esbatida os botões não seleccionados
    	if (this.animacaoesArranqueSimulacao==false && estadoEcran==Auxi.ESTADO_CONSTRUINDO){
        	
    		
    		// Unselected tool buttons are drawn only in this pass, at 55% opacity; the finally
    		// block restores full colour.
    		gl.glColor4f(1, 1, 1, 0.55f);
    		
    		batcher.beginBatch(Assets.items_varios);
    		for (listaBotoes BtsGrd : this.lstBotoes){
   			 if (((this.tipoBarraSeleccionado!=Auxi.BARRA_SOLIDA1 && BtsGrd.botao==Auxi.BTN_BARRA_SOLIDA)
   					||(this.tipoBarraSeleccionado!=Auxi.BARRA_BORRACHA1 && BtsGrd.botao==Auxi.BTN_BARRA_BORRACHA)
					||(this.tipoRotacaoSeleccionado!=Auxi.MOTOR_DIREITA1 && BtsGrd.botao==Auxi.BTN_ROTACAO_DIREITA_1) 
				||(this.tipoRotacaoSeleccionado!=Auxi.MOTOR_ESQUERDA1 && BtsGrd.botao==Auxi.BTN_ROTACAO_ESQUERDA_1)
					||(this.tipoRotacaoSeleccionado!=Auxi.ROTACAO1 && BtsGrd.botao==Auxi.BTN_ROTACAO_NEUTRA))
   				 && VerificaBtsDesactivados(BtsGrd.botao)
   				){
   					

   				batcher.drawSprite(BtsGrd.rectangulo.lowerLeft.x, 
   										BtsGrd.rectangulo.lowerLeft.y, 
   										BtsGrd.rectangulo.width,
   										BtsGrd.rectangulo.height,   					
   										0, 
   										BtsGrd.regiaoTextura);
   				
   				exec=true;
   				
   			}
   		 }
       	if (exec==true){
       		this.batcher.endBatch();
       	}
    	}
    	
	}catch(Exception e){
		 
	}finally{
		gl.glColor4f(1, 1, 1, 1.0f);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);//MUDA TIPO DE ALPHA
	}
    	
	 }


	/**
	 * Returns false when bt is a tool button this level has turned off, and true for every other
	 * button.
	 */
	private boolean VerificaBtsDesactivados(int bt){
		boolean resultado=true;
		if ((Auxi.BTN_ROTACAO_DIREITA_1==bt && btsDesactivar.CirculoDireita
				||Auxi.BTN_ROTACAO_ESQUERDA_1==bt && btsDesactivar.CirculoEsquerda
				||Auxi.BTN_ROTACAO_NEUTRA==bt && btsDesactivar.CirculoNeutro
				||Auxi.BTN_BARRA_SOLIDA==bt && btsDesactivar.BarraBase
				||Auxi.BTN_BARRA_BORRACHA==bt && btsDesactivar.BarraBorracha)){
			resultado=false;
		}
		return resultado;
	}

	/**
	 * Decides whether a button may act now. During the countdown only Play and zoom may, while
	 * constructing every button may, and during a run Play and zoom may. In the ending states none
	 * may, and the level's disabled tools never act.
	 */
	private boolean PodeExecutarBotao(int botao){
		boolean resultado=false;
		try{
		if (((animacaoesArranqueSimulacao && (botao==Auxi.BTN_PLAY || botao==Auxi.BTN_ZOOM_IN || botao==Auxi.BTN_ZOOM_OUT))
				 ||  (animacaoesArranqueSimulacao==false && estadoEcran==Auxi.ESTADO_CONSTRUINDO)
				 ||  estadoEcran==Auxi.ESTADO_SIMULANDO && (botao==Auxi.BTN_PLAY || botao==Auxi.BTN_ZOOM_IN  || botao==Auxi.BTN_ZOOM_OUT)
				 )
			&& VerificaBtsDesactivados(botao)
			){
			resultado=true;
		}
		}catch(Exception e){
			 
		}
		return resultado;
	}
	/**
	 * Draws the visible objects of types 1 to 99, animated when they have an animation, with their
	 * cage over them while static or red.
	 */
	private void PintaPersonagensItens(float deltaTime){
		try{
		for (int i=lim_inicio_personagens;i<numeroElementos;i++){
			
		
		   if (lstElementos[i].apagado==false 
			   &&	( (lstElementos[i].tipoObjecto>=1 && lstElementos[i].tipoObjecto<=99)  // Personagens
			   ))
		   {
		  	Vector2 position = lstElementos[i].corpo.getPosition();
		   	
		   	float angle = lstElementos[i].corpo.getAngle();
						angle = (float) (angle*(180/Math.PI));	
						// Diferente largura de objecto de altura
			float h;
						// A ValorH of 0 or less, as set for circles, means a square sprite of side
						// ValorW.
						if (lstElementos[i].ValorH<=0){
							h=lstElementos[i].ValorW;
						}else{
							h=lstElementos[i].ValorH;
						}	
				batcher.beginBatch(lstElementos[i].textur);
		   	 
		   	 
		   	if (lstElementos[i].animacaoExecutar!=null ){ // caso haja animação
		   		
		   		// Animation time advances only while the element is drawn.
		   		lstElementos[i].AnimacaoTime	=	lstElementos[i].AnimacaoTime+deltaTime;
		   		batcher.drawSprite(Auxi.MTtPX(position.x), 
		   				Auxi.MTtPX(position.y), 
		   				lstElementos[i].ValorW, 
		   				h, 
		   				angle, 
		   				lstElementos[i].animacaoExecutar.getKeyFrame(lstElementos[i].AnimacaoTime, 0));
		   	}else{
				batcher.drawSprite(Auxi.MTtPX(position.x), 
		                    Auxi.MTtPX(position.y), 
		                    lstElementos[i].ValorW, 
		                   	h, 
		                    angle, 
		                    lstElementos[i].RegiaoTextura);
		   	}
		   	
		   	
		   	// The cage sprite is 15 wider and 18 taller than the body.
		   	if (lstElementos[i].RegiaoTexturaFrontal!=null &&  
		   			(lstElementos[i].corpo.getType()==BodyType.StaticBody || lstElementos[i].tipoFrontal==Auxi.GAIOLA_VERMELHA )){
		   		
		   		//Adapta ao objecto
		   		
			   		
		   		batcher.drawSprite(Auxi.MTtPX(position.x), 
						Auxi.MTtPX(position.y), 
						lstElementos[i].ValorW+15, 
						h+18, 
						angle, 
						lstElementos[i].RegiaoTexturaFrontal);
		   	}
		   	
		   	
		   batcher.endBatch();
		   }
		}
		}catch(Exception e){
			 
		}
	}
	
	/**
	 * Draws the grid pieces of type 100 to 150 that no character hides, in two passes. Removed
	 * pieces come first with their disabled texture, then placed ones over them, followed by the
	 * trail stars.
	 */
	private void PintaGrelha(){
		try{
		   //Barras
			batcher.beginBatch(Assets.items_varios);
			TextureRegion reg;
			boolean ciclo=true;
			for (int q=0;q<2;q++){	
				if (q==1){
					ciclo=false;
				}
				for (int i=lim_inicio_grelha;i<lim_fim_grelha;i++){
					if (lstElementos[i].apagado==ciclo && lstElementos[i].desactivadoPorPersonagem==false 	
							&&(
								   (lstElementos[i].tipoObjecto>99 && lstElementos[i].tipoObjecto<151) // Barras e motores
							)){
						
						
						
						if (lstElementos[i].apagado==false){
							reg=lstElementos[i].RegiaoTextura;
						}else{
							reg=lstElementos[i].RegiaoTexturaDesactivado;
						}
						
						if (reg!=null){
							
						    Vector2 position = lstElementos[i].corpo.getPosition();
						   	
						    float angle = lstElementos[i].corpo.getAngle();
						    angle = (float) (angle*(180/Math.PI));
						    float h;
						    if (lstElementos[i].ValorH<=0){
						    	h=lstElementos[i].ValorW;
						    }else{
						    	h=lstElementos[i].ValorH;
						    }
						    batcher.drawSprite(Auxi.MTtPX(position.x), 
						                                Auxi.MTtPX(position.y), 
						                                lstElementos[i].ValorW, 
						                               	h, 
						                                angle, 
						                                reg);
						}
					}
				}
			}
			
			
			for (NoCaminho cami : Caminho){
				this.batcher.drawSprite(cami.x, 
						cami.y, 
						15, 
						15, 
						0, 
						Assets.EcrJogoEstrelaCaminho);
			}
			
			
			this.batcher.endBatch();
		}catch(Exception e){
			 
		}
	}
	
	/**
	 * True for placed, touched elements of type 100 to 105.
	 */
	public boolean PodeAlterarCor(listaObjs obj){
		boolean resultado=false;
		if (obj.tipoObjecto>99
				 && obj.tipoObjecto<106
				 && obj.tocado
				 && obj.apagado==false 
			     ){
			resultado=true;
		}
		return resultado;
	}
	
   /**
    * Draws the visible elements of type 1000 to 2099: animated ones at their size, others at
    * double size.
    */
   private void PintaItensEspeciais(float deltaTime){
	   try{
		   batcher.beginBatch(Assets.items_varios);
		   boolean pintou=false;
   		for (int i=0;i<numeroElementos;i++){
	   		
	   		if (lstElementos[i].apagado==false &&
	   			(lstElementos[i].tipoObjecto>999 && lstElementos[i].tipoObjecto<2100)){// Objectos universais e anéis
	   			
	   			pintou=true;
	   			
	   			float angle = lstElementos[i].corpo.getAngle();
	   			angle = (float) (angle*(180/Math.PI));
	   			// Diferente largura de objecto de altura
				float h;
				
	   			if (lstElementos[i].ValorH<=0){
	   				h=lstElementos[i].ValorW;
	   			}else{
	   				h=lstElementos[i].ValorH;
	   			}
	   			
	   			if (lstElementos[i].animacaoExecutar!=null ){ // caso haja animação
	   				lstElementos[i].AnimacaoTime	=	lstElementos[i].AnimacaoTime+deltaTime;
	   				batcher.drawSprite(Auxi.MTtPX(lstElementos[i].corpo.getPosition().x), 
	   						Auxi.MTtPX(lstElementos[i].corpo.getPosition().y), 
	   						lstElementos[i].ValorW,
	   						h, 
	   						angle,
	   						lstElementos[i].animacaoExecutar.getKeyFrame(lstElementos[i].AnimacaoTime, 0));
	   			}else{
	   				batcher.drawSprite(Auxi.MTtPX(lstElementos[i].corpo.getPosition().x), 
	   						Auxi.MTtPX(lstElementos[i].corpo.getPosition().y), 
	   						lstElementos[i].ValorW*2, 
	   						h*2, 
	   						angle, 
	   						lstElementos[i].RegiaoTextura);
	   			}
	   			
	   			
	   		}
	   	}
   		// The batch is closed only when something was drawn.
   		if (pintou){
		batcher.endBatch();
   		}
	   }catch(Exception e){
		 
	   }
   }
   
   
   /**
    * Draws the side walls stretched over the level height and several canopy sprites along the top
    * near each side wall.
    */
   private void PintaObjectosDeFronteira(){
	   try{
	   batcher.beginBatch(Assets.aspecto_varios);
	   batcher.drawSprite(Auxi.MTtPX(objecto_UNIVERSO_PAREDE_ESQUERDA.corpo.getPosition().x)-(objecto_UNIVERSO_PAREDE_ESQUERDA.ValorW)/2, 
				maxY/2,
				objecto_UNIVERSO_PAREDE_ESQUERDA.ValorW*4, 
				maxY+(larguraBotoes*2)+150, 
				0, 
				objecto_UNIVERSO_PAREDE_ESQUERDA.RegiaoTextura);
	   batcher.drawSprite(Auxi.MTtPX(objecto_UNIVERSO_PAREDE_DIREITA.corpo.getPosition().x)-(objecto_UNIVERSO_PAREDE_ESQUERDA.ValorW)/2, 
				maxY/2,
				objecto_UNIVERSO_PAREDE_DIREITA.ValorW*4, 
				maxY+(larguraBotoes*2)+150, 
				0, 
				objecto_UNIVERSO_PAREDE_DIREITA.RegiaoTextura);
	   
	   // Topo
	   batcher.drawSprite(Auxi.MTtPX(objecto_UNIVERSO_PAREDE_DIREITA.corpo.getPosition().x),
				maxY+(larguraBotoes*2.0f), 
				500, 
				150, 
				0, 
				objecto_UNIVERSO_PAREDE_TOPO.RegiaoTextura);
	   
	   batcher.drawSprite(Auxi.MTtPX(objecto_UNIVERSO_PAREDE_DIREITA.corpo.getPosition().x),
				maxY+100+(larguraBotoes*2), 
				500, 
				150, 
				0, 
				objecto_UNIVERSO_PAREDE_TOPO.RegiaoTextura);
	   
	   batcher.drawSprite(Auxi.MTtPX(objecto_UNIVERSO_PAREDE_DIREITA.corpo.getPosition().x)-200,
				maxY+85+(larguraBotoes*2), 
				500, 
				150, 
				0, 
				objecto_UNIVERSO_PAREDE_TOPO.RegiaoTextura);
	   
	   batcher.drawSprite(Auxi.MTtPX(objecto_UNIVERSO_PAREDE_DIREITA.corpo.getPosition().x)+200,
				maxY+80+(larguraBotoes*2), 
				500, 
				150, 
				0, 
				objecto_UNIVERSO_PAREDE_TOPO.RegiaoTextura);
	   
	   //Esquerda
	   batcher.drawSprite(Auxi.MTtPX(objecto_UNIVERSO_PAREDE_ESQUERDA.corpo.getPosition().x)+30,
				(maxY+(larguraBotoes*1.8f)), 
				510, 
				160, 
				0, 
				objecto_UNIVERSO_PAREDE_TOPO.RegiaoTextura);
	   
	   batcher.drawSprite(Auxi.MTtPX(objecto_UNIVERSO_PAREDE_ESQUERDA.corpo.getPosition().x)+10,
				maxY+85+(larguraBotoes*2), 
				500, 
				150, 
				0, 
				objecto_UNIVERSO_PAREDE_TOPO.RegiaoTextura);
	   
	   batcher.drawSprite(Auxi.MTtPX(objecto_UNIVERSO_PAREDE_ESQUERDA.corpo.getPosition().x)-200,
				maxY+85+(larguraBotoes*2), 
				500, 
				150, 
				0, 
				objecto_UNIVERSO_PAREDE_TOPO.RegiaoTextura);
	   
	   batcher.drawSprite(Auxi.MTtPX(objecto_UNIVERSO_PAREDE_ESQUERDA.corpo.getPosition().x)+200,
				maxY+80+(larguraBotoes*2), 
				500, 
				150, 
				0, 
				objecto_UNIVERSO_PAREDE_TOPO.RegiaoTextura);
	   
	   batcher.endBatch();
	   }catch(Exception e){
		 
	   }
   }
   
   /**
    * Clears to a light blue, then draws the screen-filling back layer and a parallax middle layer,
    * but only when Auxi.FPS is above 15. Three rows of ground tiles follow under the floor, and
    * black is restored as the clear colour.
    */
   private void PintaFundo(){
	   try{
	   //Fundo
	   gl.glClearColor(0.85098046f,0.9058824f, 1, 0);
	   gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
  	    guiCam.setViewportAndMatrices();
  	    gl.glEnable(GL10.GL_TEXTURE_2D);
  	    
  	    if (Auxi.FPS>15){
  	    	batcher.beginBatch(Assets.fundos_claros);
  	    	
  	    	
  	      batcher.drawSprite(
  	    		(screen_W/2)*guiCam.zoom+guiCam.position.x-(guiCam.frustumWidth*guiCam.zoom)/2, 
  	    		 (screen_H/2)*guiCam.zoom+guiCam.position.y-(guiCam.frustumHeight*guiCam.zoom)/2, 
  	    		(screen_W+10) * guiCam.zoom, 
			    (screen_H+10) * guiCam.zoom, 
		     Assets.FundoCamadaVerdeTras);
  	    
  	    
			float cX = -200;
			float maxLoop=(objecto_UNIVERSO_PAREDE_CHAO.ValorW+200)*guiCam.zoom;
			while (cX <= (maxLoop)) {
			// The middle layer moves at 0.8 of the camera's x and 0.1 of its y, so it lags behind
			// the level.
			batcher.drawSprite( cX + guiCam.position.x * 0.8f - (guiCam.frustumWidth*guiCam.zoom)/2, 
					(Auxi.MTtPX(objecto_UNIVERSO_PAREDE_CHAO.corpo.getPosition().y) + 300) * guiCam.zoom-guiCam.position.y * 0.1f-(guiCam.frustumHeight*guiCam.zoom)/2, 
					420+(420*guiCam.zoom-420)*0.5f, 
					220+(220*guiCam.zoom-220)*0.5f, 
					Assets.FundoCamadaVerdeIntermedia);
			cX += 410 + (410 * guiCam.zoom-410)*0.5f ;
			}
    	    
			batcher.endBatch();
  	    }
  	    
  
  	    
  	    batcher.beginBatch(Assets.aspecto_varios);
			float cX = -200f-objecto_UNIVERSO_PAREDE_CHAO.ValorW;
			float maxLoop=objecto_UNIVERSO_PAREDE_CHAO.ValorW*2;
			while (cX <= (maxLoop)) {
				batcher.drawSprite(cX, 
						(Auxi.MTtPX(objecto_UNIVERSO_PAREDE_CHAO.corpo.getPosition().y)-330), 
						200, 
						350, 
						Assets.EcrBaseErvaSubterraneoFundo);
				// Tiles 200 wide are stepped by 195, so neighbours overlap by 5, running from -200
				// minus the floor width to twice the floor width.
				cX += 195;
			}
    	    
			cX = -200f-objecto_UNIVERSO_PAREDE_CHAO.ValorW;
			maxLoop=objecto_UNIVERSO_PAREDE_CHAO.ValorW*2;
			while (cX <= (maxLoop)) {
				batcher.drawSprite(cX, 
						(Auxi.MTtPX(objecto_UNIVERSO_PAREDE_CHAO.corpo.getPosition().y)-70), 
						200, 
						190, 
						Assets.EcrBaseErvaSubterraneo);
				cX += 195;
			}
    	    
			
  	    cX = -200f-objecto_UNIVERSO_PAREDE_CHAO.ValorW;
  	    maxLoop=objecto_UNIVERSO_PAREDE_CHAO.ValorW*2;
			while (cX <= (maxLoop)) {
				batcher.drawSprite(cX, 
						(Auxi.MTtPX(objecto_UNIVERSO_PAREDE_CHAO.corpo.getPosition().y)+56), 
						219, 
						72, 
						Assets.EcrBaseErvaTras);
				cX += 200;
			}
  			
  	
			batcher.endBatch();
	   gl.glClearColor(0.00f, 0.00f, 0.00f, 0);
	   }catch(Exception e){
		 
	   }
	   
   }
   /**
    * Draws the front grass strip over the floor, then scenery of type above 20000 over everything
    * drawn before it.
    */
   private void PintaFundoFrontal(){
	   try{
  	    batcher.beginBatch(Assets.aspecto_varios);
  	  float cX = -200f-objecto_UNIVERSO_PAREDE_CHAO.ValorW;
		while (cX <= (objecto_UNIVERSO_PAREDE_CHAO.ValorW*2)) {
			batcher.drawSprite(cX, 
					(Auxi.MTtPX(objecto_UNIVERSO_PAREDE_CHAO.corpo.getPosition().y)+46), 
					219, 
					72, 
					Assets.EcrBaseErvaFrente);
			cX += 200;
		}
  
  	    
  	    for (int i=0;i<numeroElementos;i++){
	 		
	 		
	 		
	 		if (lstElementos[i].apagado==false && lstElementos[i].tipoObjecto>20000){
	 			
	 				batcher.drawSprite(Auxi.MTtPX(lstElementos[i].corpo.getPosition().x), 
	 		   				Auxi.MTtPX(lstElementos[i].corpo.getPosition().y), 
	 		   				lstElementos[i].ValorW, 
	 		   				lstElementos[i].ValorH, 
	 		   				lstElementos[i].RegiaoTextura);
	 		   			
	 		   		}
	 		}
  	    
  	  	batcher.endBatch();
	   }catch(Exception e){
		 
	   }
   }
   
	
	public void GravaPosicaoCamera(){
		BeforeSimular_Cam_X=guiCam.position.x;
		BeforeSimular_Cam_Y=guiCam.position.y;
		Beforesimular_Cam_Zoom=guiCam.zoom;
		 
	}
	
	public void RestableceCameraParaPreSimulacao(){
		HomemCamara.criaTarefa(BeforeSimular_Cam_X, BeforeSimular_Cam_Y, Beforesimular_Cam_Zoom,250, 0);
	}
	
	@Override
	public void pause() {
		// Leaving the app saves the construction to slot 0 unless a run has taken over, then saves
		// the settings.
		if (this.naoGrava==false){
			this.GravaNvconstruido(0);
		}
		Settings.save(game.getFileIO());
		
	}

	@Override
	public void resume() {
		// Restores the music and blending and asks glGame to hide ads.
		Auxi.MudaMusica(Auxi.MUSICA_MODO_JOGO);
		gl.glEnable(GL10.GL_BLEND);
		glGame.AdsShow(false);
	}

	/**
	 * Releases the physics world. A run disposes its parent from CarregaValoresConstrucao and
	 * setScreen disposes it again, so the second call finds no world.
	 */
	@Override
	public void dispose() {
		if (mPhysicsWorld!=null) mPhysicsWorld.dispose();
		mPhysicsWorld=null;
	}

	@Override
	public void voltarAtras() {
		// Back saves the construction as pause does and returns to the level list.
		if (this.naoGrava==false){
			this.GravaNvconstruido(0);
		}
		
		glGame.setScreen(ecrPrincipal.ecranNiveis);
	}

	@Override
	public void executaResultado(int resultado) {
		
		
		
	}
	
	/**
	 * Hides the grid pieces that overlap a character or scenery item. Any piece of type 100 to 150
	 * whose centre lies within 1.2 times the item's first shape radius is marked, painted black
	 * and deactivated along with its motor support. A radius of 0.5 hides pieces within 0.6.
	 */
	public void DesactivaBarrasProibidas(){
		
		float radi;
		int i,g;
		float dstEntreObj;
		Vector2 centroObjecto	=	new Vector2();
		
		for (i=this.lim_inicio_personagens;i<this.numeroElementos;i++){
			
			if (lstElementos[i].apagado==false &&	(
					(lstElementos[i].tipoObjecto>=1 && lstElementos[i].tipoObjecto<=99)   // Personagens
					|| lstElementos[i].tipoObjecto>20000
					)){
				
				for (g=0;g<this.numeroElementos;g++){
					if ( lstElementos[g].tipoObjecto>99 && lstElementos[g].tipoObjecto<151 ){// Verifica se é barra
					//verifica distancia que não seja menor que o raio + um certo valor
					centroObjecto = lstElementos[g].corpo.getWorldCenter();
					
					radi	=	lstElementos[i].corpo.getFixtureList().get(0).getShape().getRadius();
					dstEntreObj = 	lstElementos[i].corpo.getWorldCenter().dst(centroObjecto);
					 if (dstEntreObj	<	1.2f*radi){
						 
						 lstElementos[g].desactivadoPorPersonagem=true;
						 lstElementos[g].RegiaoTextura				=	Assets.EcrQuadradoPreto;
						 lstElementos[g].RegiaoTexturaDesactivado	=	Assets.EcrQuadradoPreto;
						 lstElementos[g].corpo.setActive(false);
						 if (lstElementos[g].suporteDeMotores!=null){
							 lstElementos[g].suporteDeMotores.desactivadoPorPersonagem=true;
							 lstElementos[g].suporteDeMotores.corpo.setActive(false);
						 }
					 }
					 
					}
				}
			}
			
		}
		
		
	}
	
	
	/** 
	 * Objecto pontos 
	 */
	class Classificacao{
		
		
		/**
		 * Score text box: the _Original fields hold the screen positions from IniciaScore, and the
		 * others hold the positions ActualizaControlos maps to the camera.
		 */
		public float TextoH=0;		// Rect_Altura Texto
		public float TextoW=0;		// Rect_Largura Texto
		public float TextoX=0;		// Rect_PosicaoX Texto
	    public float TextoY=0;		// Rect_PosicaoY Texto
		public float TextoH_Original=0;
		public float TextoW_Original=0;
		public float TextoX_Original=0;
	    public float TextoY_Original=0;
		/**
		 * Run score: +10 per new body hit, +100 per ring, +200 per freed character, and -10 per
		 * untouched bar group at a win.
		 */
		public int pontosActuais=0;
		
		// PARA ECRAN DE VITÓRIA
		public int pontosHighScore=0;
	
		public int aneisApanhados=0;
		public int nRInteraccoes=0;
		public int nRElementos=0;
		public int espacamentoR=0;
		/**
		 * Zera scores, mas mantem High Score
		 */
		public void ZeraPontos() {
			// Clears the run counters but keeps pontosHighScore.
			pontosActuais=0;
			aneisApanhados=0;
			nRInteraccoes=0;
			nRElementos=0;
			
		}
		
		
		
		
	}	
	
	
	
}
