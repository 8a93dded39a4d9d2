package com.sylatra.photo.collage.maker.pictures.art;

//Interface to select items based on touch
public interface ItemSelectListener2 
{
    /**
     * Called with the item a touch selected, along with that touch's state and index.
     */
    void onItemSelected(Object item, TouchState touchState, int touchIndex);
}
