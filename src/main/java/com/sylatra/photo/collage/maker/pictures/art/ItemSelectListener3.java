package com.sylatra.photo.collage.maker.pictures.art;

/**
 * Callback that receives an item, its touch state and its position.
 */
public interface ItemSelectListener3 {
	/**
	 * Implementers receive the item as Object and cast it themselves.
	 */
	void onItemSelected(Object item,TouchState touch,int position);
}
