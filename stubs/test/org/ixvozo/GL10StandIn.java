package org.ixvozo;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the device's OpenGL ES 1.0 renderer, which is not rebuilt: every call is
 * accepted and does nothing, and glGenTextures hands out new texture ids.
 */
public class GL10StandIn {
	public static GL10 novo() {
		final int[] proximoId = { 1 };
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
				(proxy, metodo, args) -> {
					if (metodo.getName().equals("glGenTextures")) {
						int[] ids = (int[]) args[1];
						for (int i = 0; i < (Integer) args[0]; i++)
							ids[(Integer) args[2] + i] = proximoId[0]++;
					}
					Class<?> tipo = metodo.getReturnType();
					if (tipo == boolean.class)
						return false;
					if (tipo == int.class)
						return 0;
					return null;
				});
	}
}
