/*
 * Receives the path a save finished with, or null on failure.
 */
package com.sylatra.collage.callback;

public interface ResultCallback {
	public abstract void onSaveComplete(String imagePath);
}
