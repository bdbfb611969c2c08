/*
 * Holds the game's shared constants and a few static helpers: numeric codes for game states,
 * buttons, special items, characters, bars, motors, cages and world pieces, plus unit conversion,
 * music switching and level-name formatting. AssociaTiposValores fills the static table LigText
 * with one LigacaoTiposValores per object type code, and GetTiposValores looks a code up in that
 * table, so the table must be built before any lookup. PXtMT and MTtPX convert between screen
 * pixels and physics metres through RATIO. MudaMusica reads Settings.soundEnabled and the music
 * tracks held in Assets to choose which track plays.
 */
package org.ixvozo;

public class Auxi{
	final static boolean MODO_PROGRAMACAO = false;
	
	public final static float TAMANHO_QUADRADO = 40;
	/**
	 * Pixels per metre used by PXtMT and MTtPX; changing it rescales every conversion between
	 * screen and physics units.
	 */
	public final static float RATIO = 60;
	/**
	 * Game state codes 0 to 4 are distinct, so a single int can hold the current state.
	 */
	public final static int ESTADO_CONSTRUINDO = 0;
	public final static int ESTADO_SIMULANDO = 1;
	public final static int ESTADO_PAUSA = 2;
	public final static int ESTADO_EXECUTAR_VITORIA = 3;
	public final static int ESTADO_EXECUTAR_PERDA = 4;
	public final static float GRAVIDADE = -9.8f;
	/**
	 * Button codes use separate ranges (10, 20, 50 to 61, 70, 80) for bars, rotations and options,
	 * so none collides with the play, zoom, undo and pause codes 0 to 4.
	 */
	public final static int BTN_PLAY = 0;
	public final static int BTN_ZOOM_IN = 1;
	public final static int BTN_ZOOM_OUT = 2;
	public final static int BTN_UNDO = 3;
	public final static int BTN_PAUSE = 4;
	public final static int BTN_BARRA_SOLIDA = 10;
	public final static int BTN_BARRA_BORRACHA = 20;
	public final static int BTN_ROTACAO_DIREITA_1 = 50;
	public final static int BTN_ROTACAO_DIREITA_2 = 51;
	public final static int BTN_ROTACAO_ESQUERDA_1 = 60;
	public final static int BTN_ROTACAO_ESQUERDA_2 = 61;
	public final static int BTN_ROTACAO_NEUTRA = 70;
	public final static int BTN_OPCOES = 80;
	/**
	 * Special item codes occupy 1000 to 1005 and the ring base 2000, above every character, bar
	 * and cage code, so a lookup by code cannot confuse them.
	 */
	public final static int ITEM_ESPECIAL_MISSEL = 1005;
	public final static int ITEM_ESPECIAL_DUPLICAR = 1001;
	public final static int ITEM_ESPECIAL_RANDOM = 1000;
	public final static int ITEM_ESPECIAL_MR_HEYDE = 1002;
	public final static int ITEM_ESPECIAL_BOMBA1 = 1003;
	public final static int ITEM_ESPECIAL_BOMBA2 = 1004;
	public final static int ITEM_ANEL_BASE = 2000;
	
	/**
	 * Character codes run 1 to 30 in groups of three variants per kind, followed by the bird codes
	 * 50 to 61; GetTiposValores finds a code only if it matches the type code of an entry built in
	 * AssociaTiposValores.
	 */
	public final static int LARANJA1 = 1;
	public final static int LARANJA2 = 2;
	public final static int LARANJA3 = 3;
	public final static int LARANJA_GIRL1 = 4;
	public final static int LARANJA_GIRL2 = 5;
	public final static int LARANJA_GIRL3 = 6;
	public final static int TOMATE1 = 7;
	public final static int TOMATE2 = 8;
	public final static int TOMATE3 = 9;
	public final static int TOMATE_GIRL1 = 10;
	public final static int TOMATE_GIRL2 = 11;
	public final static int TOMATE_GIRL3 = 12;
	public final static int CEREJA1 = 13;
	public final static int CEREJA2 = 14;
	public final static int CEREJA3 = 15;
	public final static int CEREJA_GIRL1 = 16;
	public final static int CEREJA_GIRL2 = 17;
	public final static int CEREJA_GIRL3 = 18;
	public final static int MACA1 = 19;
	public final static int MACA2 = 20;
	public final static int MACA3 = 21;
	public final static int MACA_GIRL1 = 22;
	public final static int MACA_GIRL2 = 23;
	public final static int MACA_GIRL3 = 24;
	public final static int UVA_1 = 25;
	public final static int UVA_2 = 26;
	public final static int UVA_3 = 27;
	public final static int UVA_GIRL1 = 28;
	public final static int UVA_GIRL2 = 29;
	public final static int UVA_GIRL3 = 30;
	public final static int PASSARO_TOPO1 = 50;
	public final static int PASSARO_TOPO2 = 51;
	public final static int PASSARO_TOPO3 = 52;
	public final static int PASSARO_ROXO1 = 53;
	public final static int PASSARO_ROXO2 = 54;
	public final static int PASSARO_ROXO3 = 55;
	public final static int PASSARO_VERMELHO1 = 56;
	public final static int PASSARO_VERMELHO2 = 57;
	public final static int PASSARO_VERMELHO3 = 58;
	public final static int PASSARO_PRETO1 = 59;
	public final static int PASSARO_PRETO2 = 60;
	public final static int PASSARO_PRETO3 = 61;
	/**
	 * Bar, rotation, motor and fixed-wheel codes run 100 to 117, again in groups of three.
	 */
	public final static int BARRA_SOLIDA1 = 100;
	public final static int BARRA_SOLIDA2 = 101;
	public final static int BARRA_SOLIDA3 = 102;
	public final static int BARRA_BORRACHA1 = 103;
	public final static int BARRA_BORRACHA2 = 104;
	public final static int BARRA_BORRACHA3 = 105;
	public final static int ROTACAO1 = 106;
	public final static int ROTACAO2 = 107;
	public final static int ROTACAO3 = 108;
	public final static int MOTOR_DIREITA1 = 109;
	public final static int MOTOR_DIREITA2 = 110;
	public final static int MOTOR_DIREITA3 = 111;
	public final static int MOTOR_ESQUERDA1 = 112;
	public final static int MOTOR_ESQUERDA2 = 113;
	public final static int MOTOR_ESQUERDA3 = 114;
	public final static int RODAFIXA1 = 115;
	public final static int RODAFIXA2 = 116;
	public final static int RODAFIXA3 = 117;
	/**
	 * No table entry uses this code, so GetTiposValores(SUPORTE_MOTORES) returns the last table
	 * entry.
	 */
	public final static int SUPORTE_MOTORES = 150;
	public final static int GAIOLA_CINZENTA = 200;
	public final static int GAIOLA_OURO = 201;
	public final static int GAIOLA_PURPULE = 202;
	public final static int GAIOLA_VERMELHA = 203;
	/**
	 * Wall codes start at 10000 and terrain codes at 20000, far above the object codes.
	 */
	public final static int UNIVERSO_PAREDE_TOPO = 10000;
	public final static int UNIVERSO_PAREDE_CHAO = 10001;
	public final static int UNIVERSO_PAREDE_ESQUERDA = 10002;
	public final static int UNIVERSO_PAREDE_DIREITA = 10003;
	/**
	 * No table entry uses this code either, so a lookup for it also ends on the last entry.
	 */
	public final static int UNIVERSO_INVISIVEL = 20000;
	public final static int UNIVERSO_TERRENO_TOPO_1 = 20100;
	public final static int UNIVERSO_TERRENO_BASE_1 = 20101;
	public final static int UNIVERSO_TERRENO_TOPO_2 = 20110;
	public final static int UNIVERSO_TERRENO_BASE_2 = 20111;
	
	/**
	 * These are the music modes MudaMusica accepts; when sound is on, any other value changes
	 * nothing.
	 */
	public final static int MUSICA_OFF = 0;
    public final static int MUSICA_MODO_ESCOLHA = 1;
    public final static int MUSICA_MODO_JOGO = 2;
    public final static int MUSICA_HISTORIA_INICIO = 3;
	
	public static float divPrt = 1;
	
	public final static String VERSAO = "1.0I";
	public final static String LINK_VERSAO_LITE = "market://details?id=com.example.gameapp";
	public final static String LINK_VERSAO_FULL = "market://details?id=com.example.gameappfull";
	public final static String LINK_VERSAO_LITE_WEB = "https://market.android.com/details?id=com.example.gameapp";
	public final static String LINK_VERSAO_FULL_WEB = "https://market.android.com/details?id=com.example.gameappfull";
	
	
	public final static int TAMANHO_NIVEL = 0;
	/**
	 * Lookup table built by AssociaTiposValores; it is null until then, and GetTiposValores
	 * dereferences it without a check.
	 */
	public static LigacaoTiposValores[] LigText = null;
	
	public static int FPS = 0;
    public static float volumeGeral = 1.0f;
    public static float volumeFX = 1.0f;
    
    
    /**
     * Size of LigText and the bound of the search in GetTiposValores. It must equal the number of
     * entries AssociaTiposValores writes (79, indexes 0 to 78): a larger value would leave null
     * slots that the search would dereference, and a smaller one would make the last assignments
     * throw ArrayIndexOutOfBoundsException.
     */
    public final static int MAX_ITENS = 79; // todos os itens possiveis else crash
    
    
	/**
	 * Builds a new LigText each time it is called, replacing any earlier table. Every entry pairs
	 * a type code with an Assets texture atlas, a texture and five animation slots (null where the
	 * type has none), followed by numeric and boolean settings. The Assets fields are read at call
	 * time, so this has to run after those assets are loaded, or the entries keep whatever values
	 * Assets held at that moment.
	 */
	public static void AssociaTiposValores() // Associa tipos de objectos com texturas, animacoes e valores
	{
		LigText = new LigacaoTiposValores[MAX_ITENS];
		
		// Only this entry fills all five animation slots, and the same animation appears in the
		// first two.
		LigText[0] = new LigacaoTiposValores(LARANJA1, Assets.personagens, Assets.LaranjaFeliz1, Assets.LaranjaFelizAnim, Assets.LaranjaFelizAnim,Assets.LaranjaTristeAnim,Assets.LaranjaZangadaAnim,Assets.LaranjaMrHyde, 20, -1,0.5f,0.2f,0.01f,false,0,0);
		// Variants 2 and 3 of each kind carry only the texture, with every animation slot null.
		LigText[1] = new LigacaoTiposValores(LARANJA2, Assets.personagens, Assets.LaranjaFeliz1, null, null,null,null,null,30, -1,0.5f,0.2f,0.01f,false,0,0);
		LigText[2] = new LigacaoTiposValores(LARANJA3, Assets.personagens, Assets.LaranjaFeliz1, null, null,null,null,null, 30, -1,0.5f,0.2f,0.01f,false,0,0);
		
		LigText[3] = new LigacaoTiposValores(LARANJA_GIRL1, Assets.personagens, Assets.LaranjaFeliz1, null, null,null,null,null, 30, -1,1f,0.5f,0.01f,false,0,0);
		LigText[4] = new LigacaoTiposValores(LARANJA_GIRL2, Assets.personagens, Assets.LaranjaFeliz1, null, null,null,null,null, 30, -1,1f,0.5f,0.01f,false,0,0);
		LigText[5] = new LigacaoTiposValores(LARANJA_GIRL3, Assets.personagens, Assets.LaranjaFeliz1, null, null,null,null,null, 30, -1,1f,0.5f,0.01f,false,0,0);
		
		LigText[6] = new LigacaoTiposValores(TOMATE1, Assets.personagens, Assets.AmigoTomate, Assets.AmigoTomateFelizAnim, null, null, null,null, 20, -1,1f,0.5f,0.01f,false,0,0);
		LigText[7] = new LigacaoTiposValores(TOMATE2, Assets.personagens, Assets.AmigoTomate, null, null, null, null,null, 30, -1,1f,0.5f,0.01f,false,0,0);
		LigText[8] = new LigacaoTiposValores(TOMATE3, Assets.personagens, Assets.AmigoTomate, null, null, null, null,null, 30, -1,1f,0.5f,0.01f,false,0,0);
		
		LigText[9] = new LigacaoTiposValores(TOMATE_GIRL1, Assets.personagens, Assets.AmigoTomate, null, null,null,null,null, 20, -1,1f,0.5f,0.01f,false,0,0);
		LigText[10] = new LigacaoTiposValores(TOMATE_GIRL2, Assets.personagens, Assets.AmigoTomate, null, null,null,null,null, 30, -1,1f,0.5f,0.01f,false,0,0);
		LigText[11] = new LigacaoTiposValores(TOMATE_GIRL3, Assets.personagens, Assets.AmigoTomate, null, null,null,null,null, 30, -1,1f,0.5f,0.01f,false,0,0);
		
		LigText[12] = new LigacaoTiposValores(CEREJA1, Assets.personagens, Assets.AmigoTomate, Assets.AmigoCerejaFelizAnim, null,null,null,null, 30, -1,1f,0.5f,0.01f,false,0,0);
		LigText[13] = new LigacaoTiposValores(CEREJA2, Assets.personagens, Assets.AmigoTomate, null, null,null,null,null, 30, -1,1f,0.5f,0.01f,false,0,0);
		LigText[14] = new LigacaoTiposValores(CEREJA3, Assets.personagens, Assets.AmigoTomate, null, null,null,null,null, 30, -1,1f,0.5f,0.01f,false,0,0);
		
		LigText[15] = new LigacaoTiposValores(CEREJA_GIRL1, Assets.personagens, Assets.AmigoTomate, null, null,null,null,null, 30, -1,1f,0.5f,0.01f,false,0,0);
		LigText[16] = new LigacaoTiposValores(CEREJA_GIRL2, Assets.personagens, Assets.AmigoTomate, null, null,null,null,null, 30, -1,1f,0.5f,0.01f,false,0,0);
		LigText[17] = new LigacaoTiposValores(CEREJA_GIRL3, Assets.personagens, Assets.AmigoTomate, null, null,null,null,null, 30, -1,1f,0.5f,0.01f,false,0,0);
		
		LigText[18] = new LigacaoTiposValores(MACA1, Assets.personagens, Assets.AmigoMaca,Assets.AmigoMacaFelizAnim, null, null, null,null, 20, -1,1f,0.5f,0.01f,false,0,0);
		LigText[19] = new LigacaoTiposValores(MACA2, Assets.personagens, Assets.AmigoMaca, null, null,null,null,null, 30, -1,1f,0.5f,0.01f,false,0,0);
		LigText[20] = new LigacaoTiposValores(MACA3, Assets.personagens, Assets.AmigoMaca, null, null,null,null,null, 30, -1,1f,0.5f,0.01f,false,0,0);
		
		LigText[21] = new LigacaoTiposValores(MACA_GIRL1, Assets.personagens, Assets.AmigoMaca, null, null,null,null,null, 30, -1,1f,0.5f,0.01f,false,0,0);
		LigText[22] = new LigacaoTiposValores(MACA_GIRL2, Assets.personagens, Assets.AmigoMaca, null, null,null,null,null, 30, -1,1f,0.5f,0.01f,false,0,0);
		LigText[23] = new LigacaoTiposValores(MACA_GIRL3, Assets.personagens, Assets.AmigoMaca, null, null,null,null,null, 30, -1,1f,0.5f,0.01f,false,0,0);
		
		LigText[24] = new LigacaoTiposValores(UVA_1, Assets.personagens, Assets.AmigoMaca, null, null,null,null,null, 30, -1,1f,0.5f,0.01f,false,0,0);
		LigText[25] = new LigacaoTiposValores(UVA_2, Assets.personagens, Assets.AmigoMaca, null, null,null,null,null, 30, -1,1f,0.5f,0.01f,false,0,0);
		LigText[26] = new LigacaoTiposValores(UVA_3, Assets.personagens, Assets.AmigoMaca, null, null,null,null,null, 30, -1,1f,0.5f,0.01f,false,0,0);
		
		LigText[27] = new LigacaoTiposValores(UVA_GIRL1, Assets.personagens, Assets.AmigoMaca, null, null,null,null,null, 30, -1,1f,0.5f,0.01f,false,0,0);
		LigText[28] = new LigacaoTiposValores(UVA_GIRL2, Assets.personagens, Assets.AmigoMaca, null, null,null,null,null, 30, -1,1f,0.5f,0.01f,false,0,0);
		LigText[29] = new LigacaoTiposValores(UVA_GIRL3, Assets.personagens, Assets.AmigoMaca, null, null,null,null,null, 30, -1,1f,0.5f,0.01f,false,0,0);
		
		LigText[30] = new LigacaoTiposValores(PASSARO_TOPO1, Assets.personagens, Assets.Inimigo1, Assets.InimigoTopoAnim, null, null,null,null, 30, -1,1f,0.5f,0.01f,false,0,0);
		LigText[31] = new LigacaoTiposValores(PASSARO_TOPO2, Assets.personagens, Assets.Inimigo1, null, null,null,null,null, 30, -1,1f,0.5f,0.01f,false,0,0);
		LigText[32] = new LigacaoTiposValores(PASSARO_TOPO3, Assets.personagens, Assets.Inimigo1, null, null,null,null,null, 30, -1,1f,0.5f,0.01f,false,0,0);
		
		LigText[33] = new LigacaoTiposValores(PASSARO_ROXO1, Assets.personagens, Assets.Inimigo1, Assets.InimigoRoxoAnim, null, null,null,null, 30, -1,1f,0.5f,0.01f,false,0,0);
		LigText[34] = new LigacaoTiposValores(PASSARO_ROXO2, Assets.personagens, Assets.Inimigo1, null, null,null,null,null, 30, -1,1f,0.5f,0.01f,false,0,0);
		LigText[35] = new LigacaoTiposValores(PASSARO_ROXO3, Assets.personagens, Assets.Inimigo1, null, null,null,null,null, 30, -1,1f,0.5f,0.01f,false,0,0);
		
		LigText[36] = new LigacaoTiposValores(PASSARO_VERMELHO1, Assets.personagens, Assets.Inimigo1, Assets.InimigoVermelhoAnim, null, null,null,null, 30, -1,1f,0.5f,0.01f,false,0,0);
		LigText[37] = new LigacaoTiposValores(PASSARO_VERMELHO2, Assets.personagens, Assets.Inimigo1, null, null,null,null,null, 30, -1,1f,0.5f,0.01f,false,0,0);
		LigText[38] = new LigacaoTiposValores(PASSARO_VERMELHO3, Assets.personagens, Assets.Inimigo1, null, null,null,null,null, 30, -1,1f,0.5f,0.01f,false,0,0);
		
		LigText[39] = new LigacaoTiposValores(PASSARO_PRETO1, Assets.personagens, Assets.Inimigo1, Assets.InimigoPretoAnim, null, null,null,null, 30, -1,1f,0.5f,0.01f,false,0,0);
		LigText[40] = new LigacaoTiposValores(PASSARO_PRETO2, Assets.personagens, Assets.Inimigo1, null, null,null,null,null, 30, -1,1f,0.5f,0.01f,false,0,0);
		LigText[41] = new LigacaoTiposValores(PASSARO_PRETO3, Assets.personagens, Assets.Inimigo1, null, null,null,null,null, 30, -1,1f,0.5f,0.01f,false,0,0);
		
		
		// Bars use the items_varios atlas and give two size values of 30, where the characters
		// above pass -1 for the second.
		LigText[42] = new LigacaoTiposValores(BARRA_SOLIDA1, Assets.items_varios, Assets.EcrQuadradoLaranja, null, null,null,null,null, 30,30, 1f,0.1f,0.01f,false,0,0);
		LigText[43] = new LigacaoTiposValores(BARRA_SOLIDA2, Assets.items_varios, Assets.EcrQuadradoLaranja, null, null,null,null,null, 30,30, 1f,0.1f,0.01f,false,0,0);
		LigText[44] = new LigacaoTiposValores(BARRA_SOLIDA3, Assets.items_varios, Assets.EcrQuadradoLaranja, null, null,null,null,null, 30,30, 1f,0.1f,0.01f,false,0,0);
		
		// Rubber bars differ from solid bars only in texture and in the third float, 0.82 instead
		// of 0.01.
		LigText[45] = new LigacaoTiposValores(BARRA_BORRACHA1, Assets.items_varios, Assets.EcrQuadradoVerde, null, null,null,null,null, 30,30, 1f,0.1f,0.82f,false,0,0);
		LigText[46] = new LigacaoTiposValores(BARRA_BORRACHA2, Assets.items_varios, Assets.EcrQuadradoVerde, null, null,null,null,null, 30,30, 1f,0.1f,0.82f,false,0,0);
		LigText[47] = new LigacaoTiposValores(BARRA_BORRACHA3, Assets.items_varios,  Assets.EcrQuadradoVerde, null, null,null,null,null, 30,30, 1f,0.1f,0.82f,false,0,0);
		
		
		
		
		// Rotation entries are the first in the table with the boolean set to true, followed by
		// 0.01 and 9.
		LigText[48] = new LigacaoTiposValores(ROTACAO1, Assets.items_varios, Assets.EcrJogoRotacaoNeutro, null, null,null,null,null, 30, 30, 1f,0.5f,0.01f,true,0.01f,9);
		LigText[49] = new LigacaoTiposValores(ROTACAO2, Assets.items_varios, Assets.EcrQuadradoVermelho, null, null,null,null,null, 30,30, 1f,0.5f,0.01f,true,0.01f,9);
		LigText[50] = new LigacaoTiposValores(ROTACAO3, Assets.items_varios,Assets.EcrQuadradoVermelho, null, null,null,null,null, 30,30, 1f,0.5f,0.01f,true,0.01f,9);
		
		
		// Right and left motors share every value except the texture and the sign of the number
		// after true: -10 here and 10 for the left ones, both followed by 300.
		LigText[51] = new LigacaoTiposValores(MOTOR_DIREITA1,Assets.items_varios, Assets.EcrJogoRotacaoDireita, null, null,null,null,null, 30,30, 1f,0.5f,0.01f,true,-10,300);
		LigText[52] = new LigacaoTiposValores(MOTOR_DIREITA2,Assets.items_varios, Assets.EcrJogoBtRotDireita, null, null,null,null,null, 30,30, 1f,0.5f,0.01f,true,-10,300);
		LigText[53] = new LigacaoTiposValores(MOTOR_DIREITA3,Assets.items_varios, Assets.EcrJogoBtRotDireita, null, null,null,null,null, 30,30, 1f,0.5f,0.01f,true,-10,300);
		LigText[54] = new LigacaoTiposValores(MOTOR_ESQUERDA1,Assets.items_varios,Assets. EcrJogoRotacaoEsquerda, null, null,null,null,null, 30,30, 1f,0.5f,0.01f,true,10,300);
		LigText[55] = new LigacaoTiposValores(MOTOR_ESQUERDA2,Assets.items_varios, Assets.EcrJogoBtRotEsquerda, null, null,null,null,null, 30,30, 1f,0.5f,0.01f,true,10,300);
		LigText[56] = new LigacaoTiposValores(MOTOR_ESQUERDA3, Assets.items_varios,Assets. EcrJogoBtRotEsquerda, null, null,null,null,null, 30,30, 1f,0.5f,0.01f,true,10,300);
		
		
		LigText[57] = new LigacaoTiposValores(RODAFIXA1,Assets.items_varios,Assets. EcrJogoBtRotNeutro , null, null,null,null,null, 30,30, 1f,0.5f,0.01f,false,0,0);
		LigText[58] = new LigacaoTiposValores(RODAFIXA2, Assets.items_varios,Assets. EcrJogoBtRotNeutro, null, null,null,null,null, 30,30, 1f,0.5f,0.01f,false,0,0);
		LigText[59] = new LigacaoTiposValores(RODAFIXA3,Assets.items_varios, Assets.EcrJogoBtRotNeutro, null, null,null,null,null, 30,30, 1f,0.5f,0.01f,false,0,0);
		
		
		// Cages take their textures from the personagens atlas, like the characters, but pass two
		// sizes like the bars.
		LigText[60] = new LigacaoTiposValores(GAIOLA_CINZENTA, Assets.personagens, Assets.GaiolaCinzenta, null, null,null,null,null, 30,30, 1f,0.5f,0.01f,false,0,0);
		LigText[61] = new LigacaoTiposValores(GAIOLA_OURO, Assets.personagens, Assets.GaiolaDourada, null, null,null,null,null, 30,30, 1f,0.5f,0.01f,false,0,0);
		LigText[62] = new LigacaoTiposValores(GAIOLA_PURPULE, Assets.personagens, Assets.GaiolaLilaz, null, null,null,null,null, 30,30, 1f,0.5f,0.01f,false,0,0);
		LigText[63] = new LigacaoTiposValores(GAIOLA_VERMELHA,Assets.personagens, Assets.GaiolaVermelha , null, null,null,null,null, 30,30, 1f,0.5f,0.01f,false,0,0);
		
		// Special items pass no texture and no animation, only the atlas and the sizes 40 and 40.
		LigText[64] = new LigacaoTiposValores(ITEM_ESPECIAL_RANDOM,Assets.items_varios, null, null, null,null,null,null, 40,40, 1f,0.5f,0.01f,false,0,0);
		LigText[65] = new LigacaoTiposValores(ITEM_ESPECIAL_DUPLICAR,Assets.items_varios, null, null, null,null,null,null, 40,40, 1f,0.5f,0.01f,false,0,0);
		
		LigText[66] = new LigacaoTiposValores(ITEM_ESPECIAL_MR_HEYDE,Assets.items_varios, null, null, null,null,null,null, 40,40, 1f,0.5f,0.01f,false,0,0);
		LigText[67] = new LigacaoTiposValores(ITEM_ESPECIAL_BOMBA1,Assets.items_varios, null, null, null,null,null,null, 40,40, 1f,0.5f,0.01f,false,0,0);
		LigText[68] = new LigacaoTiposValores(ITEM_ESPECIAL_BOMBA2,Assets.items_varios, null, null, null,null,null,null, 40,40, 1f,0.5f,0.01f,false,0,0);
		LigText[69] = new LigacaoTiposValores(ITEM_ESPECIAL_MISSEL,Assets.items_varios, null, null, null,null,null,null, 40,40, 1f,0.5f,0.01f,false,0,0);
		
		
		LigText[70] = new LigacaoTiposValores(UNIVERSO_PAREDE_TOPO,Assets.items_varios, Assets.EcrBaseCopa, null, null,null,null,null, 30,30, 1f,0.1f,0.01f,false,0,0);
		LigText[71] = new LigacaoTiposValores(UNIVERSO_PAREDE_CHAO,Assets.items_varios, Assets.EcrBaseChao, null, null,null,null,null, 30,30, 1f,0.1f,0.01f,false,0,0);
		LigText[72] = new LigacaoTiposValores(UNIVERSO_PAREDE_ESQUERDA,Assets.items_varios,Assets. EcrBaseTronco, null, null,null,null,null, 30,30, 1f,0.1f,0.01f,false,0,0);
		LigText[73] = new LigacaoTiposValores(UNIVERSO_PAREDE_DIREITA,Assets.items_varios, Assets.EcrBaseTronco, null, null,null,null,null, 30,30, 1f,0.1f,0.01f,false,0,0);
		
		
		// The ring is the only non-character entry with an animation, and like the characters it
		// passes -1 as its second size.
		LigText[74] = new LigacaoTiposValores(ITEM_ANEL_BASE,Assets.items_varios, Assets.Anel1, Assets.Anim_Anel, null,null,null,null, 25,-1, 0.5f,0.1f,0.01f,false,0,0);
		
		// Terrain pieces fill the last four slots, with widths 32 for tops and 25 for bases.
		LigText[75] = new LigacaoTiposValores(UNIVERSO_TERRENO_TOPO_1,Assets.items_varios,  Assets.FundoObjUniversalTopo1, null, null,null,null,null, 32,28, 1f,0.1f,0.01f,false,0,0);
		LigText[76] = new LigacaoTiposValores(UNIVERSO_TERRENO_BASE_1,Assets.items_varios,  Assets.FundoObjUniversalBase1, null, null,null,null,null, 25,28, 1f,0.1f,0.01f,false,0,0);
		LigText[77] = new LigacaoTiposValores(UNIVERSO_TERRENO_TOPO_2,Assets.items_varios,  Assets.FundoObjUniversalTopo2, null, null,null,null,null, 32,28, 1f,0.1f,0.01f,false,0,0);
		// GetTiposValores returns index 78 for any code it does not find, so this entry doubles as
		// the fallback; moving another entry to the end would change what unknown codes receive.
		LigText[78] = new LigacaoTiposValores(UNIVERSO_TERRENO_BASE_2,Assets.items_varios,  Assets.FundoObjUniversalBase2, null, null,null,null,null, 25,28, 1f,0.1f,0.01f,false,0,0);
		
	}
	

	// Procura o tipo de objecto; se nao encontrar devolve a ultima entrada
	public static LigacaoTiposValores GetTiposValores(int tipoObjecto)
	{
		// Linear search over indexes 0 to MAX_ITENS-2. Index 78 is never compared, so the loop
		// stops there either on a match or after every earlier slot failed, and both cases return
		// that same entry. Example: code 1 stops at r = 0, while code 150 runs r up to 78 and
		// returns the UNIVERSO_TERRENO_BASE_2 entry. If two entries shared a code, the lower index
		// would win.
		boolean encontrou = false;
		int r = 0;
		
		while(r < MAX_ITENS-1 && !encontrou)
		{
			// Throws NullPointerException if AssociaTiposValores has not run, because LigText is
			// then null.
			if(LigText[r].objecto == tipoObjecto)
				encontrou = true;
			else
				r++;
		}
	
		return LigText[r];
	}
	
	int densidade = 1;
	float fricsao = 0.5f;
	float restituicao = 0.01f;

	/**
	 * With RATIO = 60, 90 px gives 1.5 m and 120 px gives 2.0 m.
	 */
	public static float PXtMT(int Pixeis)
	{
		// Pixeis is an int but RATIO is a float, so the division is done in float and keeps the
		// fraction; pixel counts below 60 give values under one metre, such as 30 px to 0.5 m.
		return (Pixeis/RATIO);
	}

	public static float MTtPX(float y)
	{
		// Inverse of PXtMT, but it returns a float without rounding: 0.75 m gives 45.0 px and 0.01
		// m gives 0.6 px, so callers that need whole pixels must round the result.
		return(y*RATIO);
	}
	
	
	/**
	 * Switches the background music to the mode escM, one of the MUSICA_ constants. When sound is
	 * disabled, the requested mode is ignored and everything is silenced, so a track starts again
	 * only through another call made after sound is enabled.
	 */
	public static void MudaMusica(int escM)
    {
        // Any Exception thrown by the music calls, for example from a null track in Assets, is
        // caught and dropped. No Exception leaves the method, and a failure partway through leaves
        // the earlier pause or stop calls in effect.
        try
        {
            if(!Settings.soundEnabled)
            {
                // Game and selection music are paused, but the story track is stopped;
                // MusicaHistoriaInicial is the only track checked for null, and the other two are
                // called without a check.
                Assets.MusicaModoJogo.pause();
                Assets.MusicaModoEscolha.pause();
                if(Assets.MusicaHistoriaInicial != null)
                Assets.MusicaHistoriaInicial.stop();
            }
            else
            {
                // Mode MUSICA_OFF silences the same three tracks as the sound-disabled branch.
                if(escM == MUSICA_OFF)
                {
                	Assets.MusicaModoJogo.pause();
                	Assets.MusicaModoEscolha.pause();
                    if(Assets.MusicaHistoriaInicial != null)
                    Assets.MusicaHistoriaInicial.stop();
                }
                else if(escM == MUSICA_MODO_ESCOLHA)
                {
                	// The other track is paused before this one is started, so at most one of the
                	// game and selection tracks is left playing.
                	Assets.MusicaModoJogo.pause();
                    if(Assets.MusicaHistoriaInicial != null)
                    Assets.MusicaHistoriaInicial.stop();

                    // play is called only when the track is not already playing, so repeating the
                    // call with the same mode keeps the current playback running.
                    if(!Assets.MusicaModoEscolha.isPlaying())
                    	Assets.MusicaModoEscolha.play();
                }
                else if(escM == MUSICA_MODO_JOGO)
                {
                	Assets.MusicaModoEscolha.pause();
                    if(Assets.MusicaHistoriaInicial != null)
                    Assets.MusicaHistoriaInicial.stop();

                    if(!Assets.MusicaModoJogo.isPlaying())
                    	Assets.MusicaModoJogo.play();
                }
                else if(escM == MUSICA_HISTORIA_INICIO)
                {
                	// This mode only pauses the game and selection tracks; the branch never starts
                	// MusicaHistoriaInicial itself.
                	Assets.MusicaModoJogo.pause();
                	Assets.MusicaModoEscolha.pause();
                }
            }
        }
        catch (Exception e)
        {
        }

    }
	
	/**
	 * Zero-pads each number to at least two digits and joins them with an underscore, so Ep = 12
	 * and Cp = 3 give 12_03. Numbers of 100 or more keep all their digits, so 100 and 7 give
	 * 100_07. A negative value also counts as below 10, so -1 becomes 0-1.
	 */
	public static String NmCpNv(int Ep,int Cp)//retorna string de nivel, pode ser Ex.01_16 (episodio 1 capitulo 16)
	{
		String resultado;
		if(Ep < 10)
		resultado = "0"+Integer.toString(Ep);
		else
		resultado = Integer.toString(Ep);		
		
		if(Cp < 10)
		resultado += "_"+"0"+Integer.toString(Cp);
		else 
		resultado += "_"+Integer.toString(Cp);
		return resultado;
	}
	
}
