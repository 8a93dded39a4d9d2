/*
 * Carries one pending filter job from enqueue to the worker: the filter to render, its source key,
 * and the views to update once the result is ready.
 */
package com.sylatra.collage.filter;

import android.view.View;
import android.widget.ImageView;

import com.sylatra.collage.model.FilterItem;

class FilterRequest {
    final FilterLoader owner;
    public FilterItem filter;
    public ImageView imageView;
    public String sourceKey;
    public View progressBar;
    
    public FilterRequest (FilterLoader owner, FilterItem filter, String sourceKey, 
    		ImageView imageView, View progressBar){
    	 this.owner = owner;
         this.filter = filter;
         this.imageView = imageView;
         this.sourceKey = sourceKey;
         this.progressBar = progressBar;
    }
}
