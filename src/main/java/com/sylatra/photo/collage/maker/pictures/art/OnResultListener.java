package com.sylatra.photo.collage.maker.pictures.art;

/**
 * Callback that receives an item, its touch state and its position.
 */
public interface OnResultListener {
	void onResult(Object item,TouchState s,int position);
}
