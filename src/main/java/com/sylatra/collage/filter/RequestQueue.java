/*
 * Holds pending FilterRequests on a last-in, first-out Stack that FilterLoader and FilterWorker
 * share and lock on.
 */
package com.sylatra.collage.filter;

import android.widget.ImageView;

import java.util.Stack;

class RequestQueue {
    final FilterLoader owner;
    
    Stack requests;
    
    RequestQueue(FilterLoader owner) {
    	this.owner = owner;
    	
    	requests = new Stack();
    }

    // Remove all queued requests for the image view provided
    public void removeRequestsFor(ImageView imageView){
    	try {
	    	int i = 0;
	    	while(i < requests.size()){
	    		FilterRequest request = (FilterRequest)requests.get(i);
	    		if(request.imageView == imageView){
	    			// Removing shifts later items down, so i stays put to check the item that is
	    			// now at i.
	    			requests.remove(i);
	    			continue;
	    		}
	    		i++;
	    	}
    	} catch(Exception e){
    		e.printStackTrace();
    	}
    }
}
