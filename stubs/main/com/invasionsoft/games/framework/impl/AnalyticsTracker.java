package com.invasionsoft.games.framework.impl;

/**
 * Stand-in for the analytics service the game reports to: it logs each page view and event on
 * standard output and sends nothing.
 */
public class AnalyticsTracker {
	public void trackPageView(String pagina) {
		System.out.println("analytics page " + pagina);
	}

	public void trackEvent(String categoria, String accao, String etiqueta, int valor) {
		System.out.println("analytics event " + categoria + " " + accao + " " + etiqueta + " " + valor);
	}
}
