package org.ixvozo;

    //valores de uma frame da câmara: posição, zoom e intervalo
    
    class frames{
    	
    	float x;
    	float y;
    	float zoom;
    	long intervalo;

    }
