/*
 * Gives the game streams over its bundled assets and over files in the app's private storage.
 * Callers own each stream returned and must close it. In private mode, writing replaces a file's
 * old contents.
 */
package com.invasionsoft.games.framework;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reads the game's assets, and reads and writes the app's own private files.
 */
public class FileIO {
	private final Context context;

	public FileIO(Context context) {
		this.context = context;
	}

	public InputStream readAsset(String fileName) throws IOException {
		return context.getAssets().open(fileName);
	}

	public InputStream readFile(String fileName) throws IOException {
		return context.openFileInput(fileName);
	}

	public OutputStream writeFile(String fileName) throws IOException {
		return context.openFileOutput(fileName, Context.MODE_PRIVATE);
	}
}
