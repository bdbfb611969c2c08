package org.ixvozo;

import com.invasionsoft.games.framework.FileIO;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * Sound switch and progress, kept in the app's own file ".settings" as three plain lines: the
 * sound (true/false), the chapter reached and the level reached in it.
 */
public class Settings {
	public static boolean soundEnabled = true;
	// Both count from 1, so chapter 1 level 1 is open on a first run.
	static int estadoEpisodio = 1;
	static int estadoNivel = 1;

	final static String ficheiro = ".settings";

	/**
	 * A missing or broken file leaves the values as they are.
	 */
	public static void load(FileIO files) {
		try (BufferedReader in = new BufferedReader(new InputStreamReader(files.readFile(ficheiro)))) {
			boolean som = Boolean.parseBoolean(in.readLine());
			int episodio = Integer.parseInt(in.readLine());
			int nivel = Integer.parseInt(in.readLine());
			soundEnabled = som;
			estadoEpisodio = episodio;
			estadoNivel = nivel;
		} catch (Exception e) {
			// ficheiro em falta ou estragado
		}
	}

	public static void save(FileIO files) {
		try (Writer out = new OutputStreamWriter(files.writeFile(ficheiro))) {
			out.write(soundEnabled + "\n" + estadoEpisodio + "\n" + estadoNivel + "\n");
		} catch (IOException e) {
		}
	}
}
