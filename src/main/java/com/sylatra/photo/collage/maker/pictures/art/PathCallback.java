/*
 * Callback that receives one chosen file path as a string.
 */
package com.sylatra.photo.collage.maker.pictures.art;

public interface PathCallback {
	void onPathPicked( String path ); 
}
