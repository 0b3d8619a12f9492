// Stand-in for the device's OpenGL ES: a GL10 that draws nothing and hands out texture ids.
package com.eltemex.wooseratk;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

public class StubGL {
	/** A new GL context: its texture ids count from 1. */
	public static GL10 create() {
		int[] next = { 1 };
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
				(proxy, method, args) -> {
					if (method.getName().equals("glGenTextures")) {
						int[] ids = (int[]) args[1];
						for (int i = 0; i < (int) args[0]; i++) {
							ids[(int) args[2] + i] = next[0]++;
						}
					}
					Class<?> type = method.getReturnType();
					// glGetString gives null here, where a real GL context returns a string.
					return type == int.class ? 0 : type == boolean.class ? false : null;
				});
	}
}
