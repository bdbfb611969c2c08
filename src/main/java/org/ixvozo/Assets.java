/*
 * Loads every texture sheet, image region, animation, font, sound and music track the game draws
 * or plays, and keeps them in public static fields that any screen can read directly. The load
 * method runs the per-sheet loaders and then the two audio loaders, so each field stays null until
 * load (or its own loader) has run. Each loader builds its Texture first, because every
 * TextureRegion, Animation and the Font built after it take that sheet as their first argument.
 * The reload method re-uploads the ten Texture objects without re-creating anything cut from them.
 * The playSound method is the gate that checks the sound setting before any effect plays.
 */
package org.ixvozo;

import com.invasionsoft.games.framework.Music;
import com.invasionsoft.games.framework.Sound;
import com.invasionsoft.games.framework.gl.Animation;
import com.invasionsoft.games.framework.gl.Font;
import com.invasionsoft.games.framework.gl.Texture;
import com.invasionsoft.games.framework.gl.TextureRegion;
import com.invasionsoft.games.framework.impl.GLGame;

/**
 * Every member is static and no field is final, so there is a single shared set of assets for the
 * whole game, and any loader can run again and replace what screens are using.
 */
public class Assets {
	/**
	 * Slied and SliedIndicador are declared here but filled in by loaditensEcrans, from the same
	 * elementosecran.png sheet as the splash images and buttons that follow.
	 */
	public static TextureRegion SliedIndicador;
	public static TextureRegion Slied;
	/**
	 * Holds tutorial.png. The ajd regions below are cut from it only in loadTutorial, and reload
	 * re-uploads it together with the other nine sheets.
	 */
	public static Texture EcranAjuda;
	public static TextureRegion ajdBalao;
	public static TextureRegion ajdVoltar;
	public static TextureRegion ajdEsquerda;
	public static TextureRegion ajdDireita;
	public static TextureRegion ajdHeroi;
	public static TextureRegion ajd1;
	public static TextureRegion ajd2;
	public static TextureRegion ajd3;
	public static TextureRegion ajd4;
	public static TextureRegion ajd5;
	public static TextureRegion ajd6;

	/**
	 * Sheet elementosecran.png. Every region from here through slot_SaveLoad, plus
	 * BaseVerde_longa, BaseParaSlieds, Slied and SliedIndicador, is taken from it in
	 * loaditensEcrans.
	 */
	public static Texture itensEcrans;
	public static TextureRegion Splash_GameOver;
	public static TextureRegion Splash_Vitoria;
	public static TextureRegion Splash_ComingSoon;
	public static TextureRegion Bt_Retry;
	public static TextureRegion Bt_GotoNv;
	public static TextureRegion Bt_PlayAgain;
	public static TextureRegion Bt_EmFrente;
	public static TextureRegion Base_Verde;
	public static TextureRegion New_HighScore;
	public static TextureRegion Anel_Verde;
	public static TextureRegion Anel_amarelo;

	/**
	 * The seven icon regions are cut from itensEcrans as well, in a block of small neighbouring
	 * rectangles of the same sheet.
	 */
	public static TextureRegion icon_SaveLoad;
	public static TextureRegion icon_Sound;
	public static TextureRegion icon_Help;
	public static TextureRegion icon_Detalhes;
	public static TextureRegion icon_Graficos;
	public static TextureRegion icon_Save;
	public static TextureRegion icon_Delete;

	public static TextureRegion botao_SomOn;
	public static TextureRegion botao_SomOff;
	public static TextureRegion base_botao_Peq;
	public static TextureRegion base_botao_Gra;
	public static TextureRegion slot_SaveLoad;

	/**
	 * These two bases also come from itensEcrans. BaseParaSlieds and the Slied pieces are taken
	 * from the lower rows of that sheet.
	 */
	public static TextureRegion BaseVerde_longa;
	public static TextureRegion BaseParaSlieds;

	/**
	 * Sheet fundosescuros.png, loaded by LoadFundosEscuros. The six dark backgrounds below form
	 * two columns of three: first numbers 16 and 256, second numbers 15, 135 and 255.
	 */
	public static Texture fundos_escuros;
	public static TextureRegion FundoEscuroAzulEscuro;
	public static TextureRegion FundoEscuroVermelho;
	public static TextureRegion FundoEscuroVerde;
	public static TextureRegion FundoEscuroLilas;
	public static TextureRegion FundoEscuroAzulClaro;
	public static TextureRegion FundoEscuroLaranja;

	/**
	 * Sheet fundosclaro.png, loaded by LoadFundosClaros. Besides the six light backgrounds, it
	 * also supplies the four FundoCamadaVerde layers declared below.
	 */
	public static Texture fundos_claros;
	public static TextureRegion FundoClaroAzulEscuro;
	public static TextureRegion FundoClaroVermelho;
	public static TextureRegion FundoClaroVerde;
	public static TextureRegion FundoClaroLilas;
	public static TextureRegion FundoClaroAzulClaro;
	public static TextureRegion FundoClaroLaranja;

	/**
	 * These four layers have no sheet of their own. LoadFundosClaros cuts them from fundos_claros.
	 */
	public static TextureRegion FundoCamadaVerdeIntermedia;
	public static TextureRegion FundoCamadaVerdeIntermediaFundo;
	public static TextureRegion FundoCamadaVerdeTras;
	public static TextureRegion FundoCamadaVerdeTrasSemTopo;

	/**
	 * Sheet capitulos.png. loadCapitulos cuts the chapter cards, character portraits and upgrade
	 * texts from it, and also CommingSoon and FullVersion, which are declared further down.
	 */
	public static Texture capitulos;
	public static TextureRegion textToUpgrade;
	public static TextureRegion texto_final;
	public static TextureRegion BtUpgradeFull;
	public static TextureRegion bloqueado;
	public static TextureRegion Cap1;
	public static TextureRegion Cap2;
	public static TextureRegion Cap3;
	public static TextureRegion laranjaPresa;
	public static TextureRegion macaPresa;
	public static TextureRegion macaPresaOlharBaixo;
	public static TextureRegion passaroPreto;
	public static TextureRegion roxoRei;
	public static TextureRegion pretoUp;
	public static TextureRegion lilasUp;

	/**
	 * Sheet historia.png, from which loadMovies cuts only inicioCap1 and fimCap1.
	 */
	public static Texture movies;
	public static TextureRegion inicioCap1;
	public static TextureRegion fimCap1;

	/**
	 * Still images cut from personagens in LoadPersonagens. The animated forms of the same friends
	 * are the AmigoMaca and AmigoTomate Animation fields below.
	 */
	public static TextureRegion AmigoMaca;
	public static TextureRegion AmigoTomate;

	/**
	 * Sheet aspecto1.png. LoadAspecto_varios cuts the title, the tree and grass scenery and the
	 * four FundoObjUniversal pieces from it.
	 */
	public static Texture aspecto_varios;
	public static TextureRegion EcrBaseTitulo11;
	public static TextureRegion EcrBaseTitulo12;
	public static TextureRegion EcrBaseLite;
	public static TextureRegion EcrBaseBeta;
	public static TextureRegion EcrBaseCopa;
	public static TextureRegion EcrBaseTronco;
	public static TextureRegion EcrBaseInimigosAtrasPedra;
	public static TextureRegion EcrBaseChao;
	public static TextureRegion EcrBaseErvaFrente;
	public static TextureRegion EcrBaseErvaTras;
	public static TextureRegion EcrBaseErvaSubterraneo;
	public static TextureRegion EcrBaseErvaSubterraneoFundo;

	/**
	 * Cut from aspecto_varios in LoadAspecto_varios, in pairs that share their first number (510
	 * for the Topo pair, 580 for the Base pair).
	 */
	public static TextureRegion FundoObjUniversalTopo1;
	public static TextureRegion FundoObjUniversalTopo2;
	public static TextureRegion FundoObjUniversalBase1;
	public static TextureRegion FundoObjUniversalBase2;
	/**
	 * Sheet texto.png. Both the Font and ecrEcrPartilhar are built on it, so reloading this one
	 * texture serves both.
	 */
	public static Texture texto;

	/**
	 * Built in LoadTexto from texto, so it can only exist after that sheet has been loaded.
	 */
	public static Font font;
	public static TextureRegion ecrEcrPartilhar;

	/**
	 * Sheet personagens.png. It supplies the enemy and friend stills, every character Animation
	 * and the four cages.
	 */
	public static Texture personagens;
	public static TextureRegion Inimigo1;
	public static TextureRegion Inimigo2;
	public static TextureRegion Inimigo3;
	public static TextureRegion Inimigo4;
	public static TextureRegion Inimigo5;
	/**
	 * Each Animation field here is assembled in LoadPersonagens from newly made regions of
	 * personagens. LaranjaFeliz1 and LaranjaTriste1 are separate single regions cut elsewhere on
	 * the sheet.
	 */
	public static Animation LaranjaFelizAnim;
	public static TextureRegion LaranjaFeliz1;
	public static TextureRegion LaranjaTriste1;
	public static Animation LaranjaTristeAnim;
	public static Animation LaranjaZangadaAnim;
	public static Animation LaranjaMrHyde;
	public static Animation AmigoMacaFelizAnim;
	public static Animation AmigoMacaTristeAnim;
	public static Animation AmigoTomateFelizAnim;
	public static Animation AmigoTomateTristeAnim;
	public static Animation AmigoCerejaFelizAnim;
	public static Animation AmigoCerejaZangadoAnim;
	public static Animation InimigoRoxoAnim;
	public static Animation InimigoTopoAnim;
	public static Animation InimigoPretoAnim;
	public static Animation InimigoVermelhoAnim;
	public static Animation InimigoCerejaAnim;
	/**
	 * The four cages are cut in a row of equal-sized regions, with the first number stepping by
	 * 121 (548, 669, 790, 911) and the rest fixed at 901, 111, 121.
	 */
	public static TextureRegion GaiolaCinzenta;
	public static TextureRegion GaiolaDourada;
	public static TextureRegion GaiolaLilaz;
	public static TextureRegion GaiolaVermelha;

	/**
	 * Sheet items.png. loaditems_varios cuts every region from Nv_7_frase1 through IconInf from
	 * it, including the Msg, Anel, Grl and button regions declared below.
	 */
	public static Texture items_varios;
	public static TextureRegion Nv_7_frase1;
	public static TextureRegion Nv_8_frase1;
	public static TextureRegion Nv_1_frase1;
	public static TextureRegion Nv_1_frase2;

	public static TextureRegion AlvoVerde;
	public static TextureRegion QuadradoErrado;
	public static TextureRegion ContornoNegro;
	public static TextureRegion iTQuadradoBranco;
	public static TextureRegion iTVarMaoApontador;
	public static TextureRegion EcrVoltar;
	public static TextureRegion EcrBasePlay;
	public static TextureRegion EcrBaseSandBox;
	public static TextureRegion EcrBaseSomOn;
	public static TextureRegion EcrBaseSomOff;
	public static TextureRegion EcrBaseConfigurar;
	public static TextureRegion EcrBasePartilhar;
	public static TextureRegion EcrBaseComprar;
	public static TextureRegion EcrBaseBotao;
	public static TextureRegion EcrJogoRotacaoDireita;
	public static TextureRegion EcrJogoRotacaoEsquerda;
	public static TextureRegion EcrJogoRotacaoNeutro;
	public static TextureRegion EcrJogoRotacaoApagado;
	public static TextureRegion EcrJogoBtPlay;
	public static TextureRegion EcrJogoBtPause;
	public static TextureRegion EcrJogoBtUndo;
	public static TextureRegion EcrJogoBtZoomIn;
	public static TextureRegion EcrJogoBtZoomOut;

	public static TextureRegion EcrBaseBtBarraBase;
	public static TextureRegion EcrBaseBtBarraBorracha;

	public static TextureRegion EcrJogoBtRotNeutro;
	public static TextureRegion EcrJogoBtRotEsquerda;
	public static TextureRegion EcrJogoBtRotDireita;
	public static TextureRegion EcrJogoBtOpcoes;
	public static TextureRegion EcrJogoBtSeleccionado;
	public static TextureRegion EcrJogoEstrelaCaminho;

	public static TextureRegion EcrQuadradoPreto;
	public static TextureRegion EcrQuadradoAzulEsccuro;
	public static TextureRegion EcrQuadradoVermelho;
	public static TextureRegion EcrQuadradoVerde;
	public static TextureRegion EcrQuadradoLilas;
	public static TextureRegion EcrQuadradoAzulClaro;
	public static TextureRegion EcrQuadradoLaranja;

	/**
	 * Declared among the items fields but filled in by loadCapitulos from the capitulos sheet.
	 */
	public static TextureRegion CommingSoon;
	public static TextureRegion FullVersion;

	/**
	 * All message regions come from items_varios. The points messages share a first number of 0
	 * and a fourth number of 53, and step down the sheet as their values grow.
	 */
	public static TextureRegion MsgGetReady;
	public static TextureRegion MsgFail;
	public static TextureRegion MsgWin;
	public static TextureRegion MsgOranjeyde;
	public static TextureRegion MsgMenos10;
	public static TextureRegion MsgPoints10;
	public static TextureRegion MsgPoints50;
	public static TextureRegion MsgPoints100;
	public static TextureRegion MsgPoints200;
	/**
	 * Msg5 down to Msg0 are cut from one row. The first number falls by 70 or 71 per step (590,
	 * 519, 449, 379, 309, 239), while the other numbers stay near 565, 66 and 66.
	 */
	public static TextureRegion Msg5;
	public static TextureRegion Msg4;
	public static TextureRegion Msg3;
	public static TextureRegion Msg2;
	public static TextureRegion Msg1;
	public static TextureRegion Msg0;
	/**
	 * The three ring frames exist mainly to build Anim_Anel. NuvemBoom and the missiles are
	 * separate regions.
	 */
	public static TextureRegion Anel1;
	public static TextureRegion Anel2;
	public static TextureRegion Anel3;
	public static TextureRegion NuvemBoom;
	public static Animation Anim_Anel;
	public static TextureRegion Missile1;
	public static TextureRegion Missile2;

	public static TextureRegion GrlAzulBarra;
	public static TextureRegion GrlAzulCircular;
	public static TextureRegion IconInf;

	/**
	 * Every Sound here is created in loadSons. Play them through playSound so that the sound
	 * setting is honoured on each call.
	 */
	public static Sound SomBotaoClique;
	public static Sound SomHeroiRecolheAnel;
	public static Sound SomHeroiLibertaAmigo;
	public static Sound SomInicioSimulacao;
	public static Sound SomPerdeu;
	public static Sound SomVitoria;
	public static Sound SomMrHyde;
	public static Sound SomHeroiMorteInimigo;

	/**
	 * MusicaModoJogo and MusicaModoEscolha are created in loadMusica, with looping on and volume
	 * 1.
	 */
	public static Music MusicaHistoriaInicial;
	public static Music MusicaModoJogo;
	public static Music MusicaModoEscolha;

	/**
	 * Creates the tutorial sheet through the game object g, then cuts eleven regions from it: the
	 * balloon, back, left, right and hero pieces plus the six pages ajd1 to ajd6. The texture must
	 * be assigned first, because every region below takes it.
	 */
	public static void loadTutorial(GLGame g) {

		EcranAjuda = new Texture(g, "tutorial.png");

		ajdBalao = new TextureRegion(EcranAjuda, 8, 4, 495, 284);
		ajdVoltar = new TextureRegion(EcranAjuda, 506, 7, 187, 50);
		ajdEsquerda = new TextureRegion(EcranAjuda, 509, 65, 61, 65);
		ajdDireita = new TextureRegion(EcranAjuda, 506, 133, 67, 65);
		ajdHeroi = new TextureRegion(EcranAjuda, 510, 200, 68, 72);
		ajd1 = new TextureRegion(EcranAjuda, 8, 290, 477, 222);
		ajd2 = new TextureRegion(EcranAjuda, 13, 527, 472, 182);
		ajd3 = new TextureRegion(EcranAjuda, 19, 721, 461, 187);
		ajd4 = new TextureRegion(EcranAjuda, 497, 292, 433, 220);
		ajd5 = new TextureRegion(EcranAjuda, 497, 530, 433, 214);
		ajd6 = new TextureRegion(EcranAjuda, 497, 759, 477, 222);

	}

	/**
	 * Loads elementosecran.png and cuts the splash screens, buttons, icons, slot and slider pieces
	 * from it. Like every loader, it reassigns the fields, so calling it again replaces the
	 * regions that screens hold through this class.
	 */
	public static void loaditensEcrans(GLGame g) {
		itensEcrans = new Texture(g, "elementosecran.png");

		Splash_GameOver = new TextureRegion(itensEcrans, 6, 6, 420, 263);
		Splash_Vitoria = new TextureRegion(itensEcrans, 10, 279, 363, 280);
		Splash_ComingSoon = new TextureRegion(itensEcrans, 4, 564, 609, 272);

		Bt_Retry = new TextureRegion(itensEcrans, 434, 9, 170, 173);
		Bt_GotoNv = new TextureRegion(itensEcrans, 440, 192, 78, 75);
		Bt_PlayAgain = new TextureRegion(itensEcrans, 532, 192, 76, 76);
		Bt_EmFrente = new TextureRegion(itensEcrans, 469, 276, 150, 265);
		Base_Verde = new TextureRegion(itensEcrans, 712, 285, 191, 85);
		New_HighScore = new TextureRegion(itensEcrans, 624, 287, 84, 118);
		Anel_Verde = new TextureRegion(itensEcrans, 627, 410, 37, 37);
		Anel_amarelo = new TextureRegion(itensEcrans, 627, 452, 37, 38);

		icon_SaveLoad = new TextureRegion(itensEcrans, 719, 388, 39, 36);
		icon_Sound = new TextureRegion(itensEcrans, 770, 390, 46, 40);
		icon_Help = new TextureRegion(itensEcrans, 828, 384, 52, 46);
		icon_Detalhes = new TextureRegion(itensEcrans, 891, 390, 48, 35);
		icon_Graficos = new TextureRegion(itensEcrans, 724, 433, 34, 36);
		icon_Save = new TextureRegion(itensEcrans, 768, 435, 38, 38);
		icon_Delete = new TextureRegion(itensEcrans, 815, 439, 31, 31);

		botao_SomOn = new TextureRegion(itensEcrans, 605, 64, 64, 63);
		botao_SomOff = new TextureRegion(itensEcrans, 671, 64, 64, 63);
		base_botao_Peq = new TextureRegion(itensEcrans, 736, 64, 63, 63);
		base_botao_Gra = new TextureRegion(itensEcrans, 605, 2, 189, 61);
		slot_SaveLoad = new TextureRegion(itensEcrans, 712, 240, 170, 42);

		BaseVerde_longa = new TextureRegion(itensEcrans, 616, 131, 404, 79);
		BaseParaSlieds = new TextureRegion(itensEcrans, 5, 845, 613, 80);

		Slied = new TextureRegion(itensEcrans, 2, 928, 302, 57);
		SliedIndicador = new TextureRegion(itensEcrans, 308, 931, 44, 44);

	}

	/**
	 * Loads items.png and cuts the level phrases, game-screen buttons, colour squares, messages,
	 * rings and indicators from it. It also builds Anim_Anel, which needs the three ring regions
	 * to be assigned before it.
	 */
	public static void loaditems_varios(GLGame g) {

		items_varios = new Texture(g, "items.png");

		Nv_7_frase1 = new TextureRegion(items_varios, 546, 361, 328, 60);
		Nv_8_frase1 = new TextureRegion(items_varios, 546, 434, 328, 60);

		Nv_1_frase1 = new TextureRegion(items_varios, 633, 647, 210, 40);
		Nv_1_frase2 = new TextureRegion(items_varios, 633, 696, 210, 40);

		AlvoVerde = new TextureRegion(items_varios, 554, 745, 150, 150);
		QuadradoErrado = new TextureRegion(items_varios, 727, 751, 62, 62);
		ContornoNegro = new TextureRegion(items_varios, 472, 57, 74, 74);
		iTQuadradoBranco = new TextureRegion(items_varios, 879, 830, 68, 71);
		iTVarMaoApontador = new TextureRegion(items_varios, 565, 670, 39, 51);
		EcrVoltar = new TextureRegion(items_varios, 599, 511, 193, 51);
		EcrBasePlay = new TextureRegion(items_varios, 2, 1, 240, 107);
		EcrBaseSandBox = new TextureRegion(items_varios, 4, 110, 231, 100);
		EcrBaseSomOn = new TextureRegion(items_varios, 395, 214, 74, 74);
		EcrBaseSomOff = new TextureRegion(items_varios, 395, 291, 74, 74);
		EcrBaseConfigurar = new TextureRegion(items_varios, 238, 136, 74, 74);
		EcrBasePartilhar = new TextureRegion(items_varios, 315, 137, 74, 74);
		EcrBaseComprar = new TextureRegion(items_varios, 393, 136, 74, 74);
		EcrBaseBotao = new TextureRegion(items_varios, 392, 57, 74, 74);

		EcrJogoRotacaoDireita = new TextureRegion(items_varios, 248, 296, 58, 58);
		EcrJogoRotacaoEsquerda = new TextureRegion(items_varios, 171, 294, 58, 58);
		EcrJogoRotacaoNeutro = new TextureRegion(items_varios, 12, 294, 58, 58);
		EcrJogoRotacaoApagado = new TextureRegion(items_varios, 88, 292, 58, 58);

		EcrJogoBtPlay = new TextureRegion(items_varios, 239, 214, 74, 74);
		EcrJogoBtPause = new TextureRegion(items_varios, 160, 213, 74, 74);
		EcrJogoBtUndo = new TextureRegion(items_varios, 316, 215, 74, 74);
		EcrJogoBtZoomIn = new TextureRegion(items_varios, 318, 292, 74, 74);
		EcrJogoBtZoomOut = new TextureRegion(items_varios, 318, 368, 74, 74);

		EcrBaseBtBarraBase = new TextureRegion(items_varios, 5, 213, 74, 74);
		EcrBaseBtBarraBorracha = new TextureRegion(items_varios, 82, 213, 74, 74);

		EcrJogoBtRotNeutro = new TextureRegion(items_varios, 6, 367, 74, 74);
		EcrJogoBtRotEsquerda = new TextureRegion(items_varios, 85, 367, 74, 74);
		EcrJogoBtRotDireita = new TextureRegion(items_varios, 163, 367, 74, 74);
		EcrJogoBtOpcoes = new TextureRegion(items_varios, 241, 368, 74, 74);
		EcrJogoBtSeleccionado = new TextureRegion(items_varios, 312, 446, 44, 44);
		EcrJogoEstrelaCaminho = new TextureRegion(items_varios, 422, 36, 12, 12);

		EcrQuadradoPreto = new TextureRegion(items_varios, 7, 444, 47, 48);
		EcrQuadradoAzulEsccuro = new TextureRegion(items_varios, 57, 444, 47, 48);
		EcrQuadradoVermelho = new TextureRegion(items_varios, 108, 444, 47, 48);
		EcrQuadradoVerde = new TextureRegion(items_varios, 159, 444, 47, 48);
		EcrQuadradoLilas = new TextureRegion(items_varios, 210, 444, 47, 48);
		EcrQuadradoAzulClaro = new TextureRegion(items_varios, 260, 444, 47, 48);
		EcrQuadradoLaranja = new TextureRegion(items_varios, 310, 444, 47, 48);

		MsgPoints10 = new TextureRegion(items_varios, 0, 657, 51, 53);
		MsgPoints50 = new TextureRegion(items_varios, 0, 711, 61, 53);
		MsgPoints100 = new TextureRegion(items_varios, 0, 766, 79, 53);
		MsgPoints200 = new TextureRegion(items_varios, 0, 820, 90, 53);
		MsgOranjeyde = new TextureRegion(items_varios, 286, 789, 169, 41);
		MsgWin = new TextureRegion(items_varios, 169, 940, 296, 81);
		MsgFail = new TextureRegion(items_varios, 228, 847, 178, 94);
		MsgGetReady = new TextureRegion(items_varios, 495, 946, 268, 53);

		Msg5 = new TextureRegion(items_varios, 590, 565, 66, 66);
		Msg4 = new TextureRegion(items_varios, 519, 565, 66, 66);
		Msg3 = new TextureRegion(items_varios, 449, 565, 66, 66);
		Msg2 = new TextureRegion(items_varios, 379, 564, 66, 66);
		Msg1 = new TextureRegion(items_varios, 309, 565, 66, 66);
		Msg0 = new TextureRegion(items_varios, 239, 565, 66, 66);

		MsgMenos10 = new TextureRegion(items_varios, 442, 862, 67, 47);

		Anel1 = new TextureRegion(items_varios, 92, 793, 49, 49);
		Anel2 = new TextureRegion(items_varios, 92, 842, 49, 49);
		Anel3 = new TextureRegion(items_varios, 92, 891, 49, 49);
		NuvemBoom = new TextureRegion(items_varios, 775, 922, 104, 93);
		// The frame list runs Anel1, Anel2, Anel3, Anel2, Anel1, so the ring steps forward through
		// three frames, comes back and ends on the frame it started with. It reuses the same three
		// region objects rather than cutting new ones.
		Anim_Anel = new Animation(0.1f, 0f, Anel1, Anel2, Anel3, Anel2, Anel1);

		Missile1 = new TextureRegion(items_varios, 0, 0, 0, 0);
		Missile2 = new TextureRegion(items_varios, 0, 0, 0, 0);

		GrlAzulBarra = new TextureRegion(items_varios, 428, 450, 46, 46);
		GrlAzulCircular = new TextureRegion(items_varios, 366, 446, 57, 58);

		IconInf = new TextureRegion(items_varios, 795, 830, 76, 75);
	}

	/**
	 * Loads historia.png and cuts its two story strips, which both have 229 as their last number.
	 */
	public static void loadMovies(GLGame g) {

		movies = new Texture(g, "historia.png");

		inicioCap1 = new TextureRegion(movies, 0, 0, 1023, 229);
		fimCap1 = new TextureRegion(movies, 0, 284, 544, 229);
	}

	/**
	 * Loads personagens.png, cuts the stills and cages, and builds every character Animation from
	 * newly made regions of the same sheet. The texture assignment must come first, because each
	 * of these calls passes personagens.
	 */
	public static void LoadPersonagens(GLGame g) {
		personagens = new Texture(g, "personagens.png");

		Inimigo1 = new TextureRegion(personagens, 17, 12, 130, 130);
		Inimigo2 = new TextureRegion(personagens, 160, 10, 96, 147);
		Inimigo3 = new TextureRegion(personagens, 18, 172, 130, 136);
		Inimigo4 = new TextureRegion(personagens, 147, 174, 133, 149);
		Inimigo5 = new TextureRegion(personagens, 273, 26, 108, 108);
		AmigoTomate = new TextureRegion(personagens, 27, 368, 100, 100);
		AmigoMaca = new TextureRegion(personagens, 135, 351, 115, 115);
		LaranjaFeliz1 = new TextureRegion(personagens, 310, 295, 100, 100);
		LaranjaTriste1 = new TextureRegion(personagens, 310, 395, 100, 100);

		// Five frames that alternate between two rectangles starting at (8, 4) and (96, 5),
		// beginning and ending on the first one. Each frame is a new TextureRegion object even
		// when its numbers repeat an earlier frame.
		LaranjaFelizAnim = new Animation(0.15f, 5, new TextureRegion(personagens, 8, 4,
				88, 94), new TextureRegion(personagens, 96, 5, 88, 94), new TextureRegion(personagens, 8, 4, 88, 94),
				new TextureRegion(personagens, 96, 5, 88, 94), new TextureRegion(personagens, 8, 4, 88, 94));
		// Four frames alternating between two rectangles, with the same layout used by
		// LaranjaZangadaAnim and LaranjaMrHyde below, which differ only in their numbers.
		LaranjaTristeAnim = new Animation(0.15f, 3.5f, new TextureRegion(personagens, 9,
				101, 89, 94), new TextureRegion(personagens, 98, 101, 89, 94), new TextureRegion(personagens, 9, 101,
				89, 94), new TextureRegion(personagens, 98, 101, 89, 94));
		LaranjaZangadaAnim = new Animation(0.5f, 2.5f, new TextureRegion(personagens, 7,
				200, 88, 94), new TextureRegion(personagens, 99, 198, 88, 94), new TextureRegion(personagens, 7, 200,
				88, 94), new TextureRegion(personagens, 99, 198, 88, 94));
		LaranjaMrHyde = new Animation(0.5f, 2f, new TextureRegion(personagens, 5, 301, 88,
				94), new TextureRegion(personagens, 97, 301, 88, 94), new TextureRegion(personagens, 5, 301, 88, 94),
				new TextureRegion(personagens, 97, 301, 88, 94));

		// From here on, each friend and enemy Animation has exactly two frames, one region per
		// pose, built directly from personagens.
		AmigoMacaFelizAnim = new Animation(0.15f, 4, new TextureRegion(personagens, 8,
				404, 85, 98), new TextureRegion(personagens, 100, 408, 88, 94));

		AmigoMacaTristeAnim = new Animation(0.2f, 3.5f, new TextureRegion(personagens,
				5, 517, 85, 98), new TextureRegion(personagens, 97, 518, 85, 98));

		AmigoTomateFelizAnim = new Animation(0.15f, 5, new TextureRegion(personagens, 11,
				619, 83, 83), new TextureRegion(personagens, 100, 621, 83, 83));

		AmigoTomateTristeAnim = new Animation(0.2f, 4.5f, new TextureRegion(personagens,
				13, 711, 83, 83), new TextureRegion(personagens, 104, 713, 83, 83));

		AmigoCerejaFelizAnim = new Animation(0.2f, 3, new TextureRegion(personagens, 19,
				799, 62, 68), new TextureRegion(personagens, 86, 799, 61, 70));

		AmigoCerejaZangadoAnim = new Animation(0.15f, 2.5f, new TextureRegion(personagens,
				18, 868, 61, 68), new TextureRegion(personagens, 85, 867, 61, 70));

		InimigoRoxoAnim = new Animation(0.2f, 3.5f, new TextureRegion(personagens, 569,
				9, 91, 114), new TextureRegion(personagens, 684, 8, 91, 114));

		InimigoTopoAnim = new Animation(0.15f, 6, new TextureRegion(personagens, 573,
				136, 73, 122), new TextureRegion(personagens, 665, 129, 73, 122));

		InimigoPretoAnim = new Animation(0.2f, 4, new TextureRegion(personagens, 558,
				279, 121, 127), new TextureRegion(personagens, 688, 280, 119, 124));

		InimigoVermelhoAnim = new Animation(0.2f, 4.5f, new TextureRegion(personagens,
				560, 420, 123, 144), new TextureRegion(personagens, 703, 420, 123, 144));

		InimigoCerejaAnim = new Animation(0.15f, 2.5f, new TextureRegion(personagens,
				581, 573, 79, 89), new TextureRegion(personagens, 687, 573, 79, 89));

		GaiolaCinzenta = new TextureRegion(personagens, 548, 901, 111, 121);
		GaiolaDourada = new TextureRegion(personagens, 669, 901, 111, 121);
		GaiolaLilaz = new TextureRegion(personagens, 790, 901, 111, 121);
		GaiolaVermelha = new TextureRegion(personagens, 911, 901, 111, 121);

	}

	/**
	 * Loads fundosescuros.png and cuts six dark backgrounds. The first three are 233 by 109 and
	 * the last three 219 by 103 in their last two numbers.
	 */
	public static void LoadFundosEscuros(GLGame g) {
		fundos_escuros = new Texture(g, "fundosescuros.png");

		FundoEscuroAzulEscuro = new TextureRegion(fundos_escuros, 16, 15, 233, 109);
		FundoEscuroVermelho = new TextureRegion(fundos_escuros, 16, 135, 233, 109);
		FundoEscuroVerde = new TextureRegion(fundos_escuros, 16, 255, 233, 109);
		FundoEscuroLilas = new TextureRegion(fundos_escuros, 256, 15, 219, 103);
		FundoEscuroAzulClaro = new TextureRegion(fundos_escuros, 256, 135, 219, 103);
		FundoEscuroLaranja = new TextureRegion(fundos_escuros, 256, 255, 219, 103);
	}

	/**
	 * Loads fundosclaro.png and cuts six light backgrounds of equal size (217, 101), then the four
	 * green layer regions used for scenery.
	 */
	public static void LoadFundosClaros(GLGame g) {
		fundos_claros = new Texture(g, "fundosclaro.png");

		FundoClaroAzulEscuro = new TextureRegion(fundos_claros, 24, 29, 217, 101);
		FundoClaroVermelho = new TextureRegion(fundos_claros, 24, 141, 217, 101);
		FundoClaroVerde = new TextureRegion(fundos_claros, 24, 253, 217, 101);
		FundoClaroLilas = new TextureRegion(fundos_claros, 248, 29, 217, 101);
		FundoClaroAzulClaro = new TextureRegion(fundos_claros, 248, 141, 217, 101);
		FundoClaroLaranja = new TextureRegion(fundos_claros, 248, 253, 217, 101);

		FundoCamadaVerdeTrasSemTopo = new TextureRegion(fundos_claros, 95, 366, 369, 143);
		FundoCamadaVerdeTras = new TextureRegion(fundos_claros, 487, 67, 470, 229);
		FundoCamadaVerdeIntermedia = new TextureRegion(fundos_claros, 489, 300, 428, 112);
		FundoCamadaVerdeIntermediaFundo = new TextureRegion(fundos_claros, 489, 360, 428, 55);
	}

	/**
	 * Loads capitulos.png and cuts the upgrade texts, the locked marker, the three chapter cards,
	 * the character portraits and the FullVersion and CommingSoon badges.
	 */
	public static void loadCapitulos(GLGame g) {
		capitulos = new Texture(g, "capitulos.png");

		textToUpgrade = new TextureRegion(capitulos, 7, 616, 621, 232);
		texto_final = new TextureRegion(capitulos, 604, 852, 420, 172);
		BtUpgradeFull = new TextureRegion(capitulos, 14, 946, 551, 72);
		bloqueado = new TextureRegion(capitulos, 758, 132, 96, 138);

		Cap1 = new TextureRegion(capitulos, 6, 321, 198, 287);
		Cap2 = new TextureRegion(capitulos, 218, 324, 198, 286);
		Cap3 = new TextureRegion(capitulos, 430, 325, 197, 283);

		laranjaPresa = new TextureRegion(capitulos, 2, 4, 130, 129);
		macaPresa = new TextureRegion(capitulos, 143, 8, 95, 92);
		macaPresaOlharBaixo = new TextureRegion(capitulos, 316, 150, 99, 106);
		passaroPreto = new TextureRegion(capitulos, 246, 35, 106, 98);
		roxoRei = new TextureRegion(capitulos, 352, 8, 83, 120);
		pretoUp = new TextureRegion(capitulos, 7, 150, 158, 159);
		lilasUp = new TextureRegion(capitulos, 178, 152, 129, 149);

		FullVersion = new TextureRegion(capitulos, 860, 130, 150, 145);
		CommingSoon = new TextureRegion(capitulos, 870, 295, 150, 145);

	}

	/**
	 * Loads aspecto1.png and cuts the title variants, the tree, ground and grass scenery, and the
	 * four FundoObjUniversal pieces.
	 */
	public static void LoadAspecto_varios(GLGame g) {

		aspecto_varios = new Texture(g, "aspecto1.png");

		EcrBaseTitulo11 = new TextureRegion(aspecto_varios, 305, 723, 368, 94);
		EcrBaseTitulo12 = new TextureRegion(aspecto_varios, 305, 626, 367, 95);
		EcrBaseLite = new TextureRegion(aspecto_varios, 605, 815, 69, 39);
		EcrBaseBeta = new TextureRegion(aspecto_varios, 527, 811, 74, 39);

		EcrBaseCopa = new TextureRegion(aspecto_varios, 4, 0, 489, 126);
		EcrBaseTronco = new TextureRegion(aspecto_varios, 0, 132, 172, 479);
		EcrBaseInimigosAtrasPedra = new TextureRegion(aspecto_varios, 186, 205, 268, 123);
		EcrBaseChao = new TextureRegion(aspecto_varios, 187, 338, 487, 80);
		EcrBaseErvaFrente = new TextureRegion(aspecto_varios, 419, 422, 223, 124);
		EcrBaseErvaTras = new TextureRegion(aspecto_varios, 424, 551, 221, 71);
		EcrBaseErvaSubterraneo = new TextureRegion(aspecto_varios, 199, 424, 213, 187);
		EcrBaseErvaSubterraneoFundo = new TextureRegion(aspecto_varios, 199, 555, 213, 50);

		FundoObjUniversalTopo1 = new TextureRegion(aspecto_varios, 510, 84, 61, 60);
		FundoObjUniversalTopo2 = new TextureRegion(aspecto_varios, 510, 147, 61, 60);
		FundoObjUniversalBase1 = new TextureRegion(aspecto_varios, 580, 101, 52, 45);
		FundoObjUniversalBase2 = new TextureRegion(aspecto_varios, 580, 164, 52, 45);

	}

	/**
	 * The texture must be loaded before the Font and the share-screen region, because both are
	 * built from texto.
	 */
	public static void LoadTexto(GLGame g) {
		texto = new Texture(g, "texto.png");
		font = new Font(texto, 7, 10, 16, 64, 64);
		ecrEcrPartilhar = new TextureRegion(texto, 9, 475, 573, 235);
	}

	/**
	 * Runs every loader in a fixed order: all ten sheets first, then music, then sounds. It must
	 * finish before any screen reads a field or reload is called. Otherwise those fields are still
	 * null, and using one throws a NullPointerException. Music may start playing during
	 * loadMusica, before loadSons has created the effects.
	 */
	public static void load(GLGame g) {
		loadTutorial(g);
		loaditensEcrans(g);
		loadMovies(g);
		loadCapitulos(g);
		LoadAspecto_varios(g);
		LoadFundosClaros(g);
		LoadFundosEscuros(g);
		LoadPersonagens(g);
		loaditems_varios(g);
		LoadTexto(g);
		loadMusica(g);
		loadSons(g);
	}

	/**
	 * Creates the two looping tracks at full volume. Only MusicaModoEscolha is started here, and
	 * only if sound is enabled.
	 */
	public static void loadMusica(GLGame g) {
		MusicaModoJogo = g.getAudio().newMusic("MusicaModoJogo.mp3");
		MusicaModoJogo.setLooping(true);
		MusicaModoJogo.setVolume(1f);

		MusicaModoEscolha = g.getAudio().newMusic("MusicaModoEscolha.mp3");
		MusicaModoEscolha.setLooping(true);
		MusicaModoEscolha.setVolume(1f);

		// The setting is read once, at load time. If it changes later, this method does not start
		// or stop the track again.
		if (Settings.soundEnabled)
			MusicaModoEscolha.play();

	}

	/**
	 * Creates all eight effect sounds through the game's audio object. The sound fields are null
	 * until this runs, so playSound must not be called before load or loadSons.
	 */
	public static void loadSons(GLGame g) {
		SomBotaoClique = g.getAudio().newSound("SomBotaoClique.mp3");

		SomHeroiLibertaAmigo = g.getAudio().newSound("SomHeroiLibertaAmigo.mp3");
		SomHeroiRecolheAnel = g.getAudio().newSound("SomHeroiRecolheAnel.mp3");

		SomInicioSimulacao = g.getAudio().newSound("SomInicioSimulacao.mp3");
		SomMrHyde = g.getAudio().newSound("SomMrHyde.mp3");

		SomPerdeu = g.getAudio().newSound("SomPerdeu.mp3");
		SomVitoria = g.getAudio().newSound("SomVitoria.mp3");
		SomHeroiMorteInimigo = g.getAudio().newSound("SomHeroiMorteInimigo.mp3");

	}

	/**
	 * Calls reload on each of the ten Texture objects that load creates, and on nothing else.
	 * Regions, animations, the font, sounds and music are left as they are, still referring to
	 * these same Texture instances. It needs load to have run first, since a null texture field
	 * here throws a NullPointerException.
	 */
	public static void reload() {

		fundos_escuros.reload();
		fundos_claros.reload();

		items_varios.reload();
		personagens.reload();

		aspecto_varios.reload();

		capitulos.reload();

		itensEcrans.reload();

		EcranAjuda.reload();

		movies.reload();
		texto.reload();

	}

	/**
	 * Checks Settings.soundEnabled on every call, so a change to the setting takes effect from the
	 * next sound onward. When sound is enabled, the volume is passed to sound.play unchanged. When
	 * it is disabled, the method returns without touching sound, so a null sound only fails while
	 * sound is on.
	 */
	public static void playSound(Sound sound, float volume) {
		if (Settings.soundEnabled)
			sound.play(volume);
	}
}
