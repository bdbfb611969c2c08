/*
 * Holds a serializable list of NoJogo nodes; AdicionaNo appends one built from two coordinates and
 * an object type.
 */
package org.ixvozo;

import java.io.Serializable;
import java.util.ArrayList;

public class EstruturaNvGravado implements Serializable {
    private static final long serialVersionUID = 2L;
    ArrayList<NoJogo> lista = new ArrayList<>();

    public void AdicionaNo(int xx, int yy, int tipoObjecto)
    {
        lista.add(new NoJogo(xx,yy,tipoObjecto));
    }

    public void AdicionaLinha()
    {

    }
}
