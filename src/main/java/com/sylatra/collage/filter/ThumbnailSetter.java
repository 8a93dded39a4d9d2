/*
 * Posted by the worker to run on the UI thread: it hides the progress view, then shows the
 * filtered bitmap, or the loader's placeholder when the result was null.
 */
package com.sylatra.collage.filter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

class ThumbnailSetter implements Runnable {
    final FilterLoader owner;
    Bitmap bitmap;
    ImageView imageView;
    View progressBar;
    
    public ThumbnailSetter(FilterLoader owner, Bitmap bitmap, ImageView imageView, View progressBar) {
        this.owner = owner;
        this.bitmap = bitmap;
        this.imageView = imageView;
        this.progressBar = progressBar;
    }

    @Override
    public void run() {
 
    	try {
			if(progressBar != null) {
				progressBar.setVisibility(View.GONE);
			}
    		if(bitmap != null) {
        		imageView.setImageBitmap(bitmap);
        	}else if(owner.placeholderResId != 0) {
        		imageView.setImageResource(owner.placeholderResId);	
        	}
		} catch (OutOfMemoryError e) {
			if(bitmap != null) {
        		// If setting the image runs out of memory, the bitmap is recycled and the
        		// reference dropped.
        		bitmap.recycle();
        		bitmap = null;
        	}
			System.gc();
			e.printStackTrace();
		} catch(Exception e) {
			e.printStackTrace();
		}		
    }
}
