package com.invasionsoft.games.framework.impl;

/**
 * Stand-in for the ad service's banner: it keeps whether it is shown and where, logs each
 * change on standard output and shows no ad.
 */
public class AdBanner {
	public boolean visivel = false;
	public boolean topo = false;

	public void mostra(boolean visivel) {
		this.visivel = visivel;
		System.out.println("ad " + (visivel ? "shown" : "hidden"));
	}

	public void coloca(boolean topo) {
		this.topo = topo;
		System.out.println("ad " + (topo ? "top" : "bottom"));
	}
}
