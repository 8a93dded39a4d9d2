package com.sylatra.collage.filter;

import android.app.Activity;
import android.graphics.Bitmap;

import com.sylatra.collage.model.FilterItem;

import java.lang.ref.WeakReference;

/**
 * Single background thread that pops requests, runs the filter, caches the result and posts it to
 * the view on the UI thread. It stops when interrupted.
 */
class FilterWorker extends Thread {
    final FilterLoader owner;
    
    FilterWorker(FilterLoader loader) {
    	this.owner = loader;
    }
    
    @Override
    public void run() {
        try {
        	FilterRequest request;
            // Thread loop
            while(true){
                // Wait for a request to load a thumb
                synchronized(owner.queue.requests){
                    // Waits only while the stack is empty; a wake-up with nothing queued is caught
                    // by the size check below.
                    if(owner.queue.requests.size() == 0)
                    	owner.queue.requests.wait();
                }

                // If someone woke us up, there's likely a request to be processed.
                if(owner.queue.requests.size() != 0){
                    // Pop the first request off the request list
                    synchronized(owner.queue.requests){
                    	// pop takes the most recently pushed request.
                    	request = (FilterRequest)owner.queue.requests.pop();
                    }
                    
                    Bitmap result = null;
                    try {
                        result = owner.applyFilter(request.filter, request.sourceKey);
                    } catch(OutOfMemoryError e) {
                        // no thumbnail for this one: the worker goes on with the next request
                        e.printStackTrace();
                        System.gc();
                    }
                    // Cache the data that was loaded.
                    owner.cache.put(request.filter, new WeakReference<Bitmap>(result)); 
                    // Display the icon in the main thread
                    FilterItem attachedFilter = (FilterItem) request.imageView.getTag(); 
                    // The view may have been bound to another filter since this request was
                    // queued, so only a matching result is shown. The view's context must be an
                    // Activity to post to the UI thread.
                    if(attachedFilter.equals(request.filter)) {
                    	((Activity)request.imageView.getContext()).runOnUiThread(new ThumbnailSetter(owner, result, request.imageView, request.progressBar));
                    }
                }
                // interrupted() clears the flag; an interrupt during wait() arrives as
                // InterruptedException instead.
                if(Thread.interrupted()) break;
            }
        }
        catch(OutOfMemoryError e) {
        	e.printStackTrace();
        	System.gc();
        } catch (InterruptedException e) {
        	// Interrupted while waiting: stop the worker
		}
    } 
}
