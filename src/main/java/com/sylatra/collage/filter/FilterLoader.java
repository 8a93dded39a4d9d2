/*
 * Renders filtered thumbnails of one source bitmap on a background thread and shows them in
 * ImageViews. showFilteredThumbnail first looks in a map from filter to a weak reference of its
 * last result. On a miss it calls enqueue, which pushes a FilterRequest onto the RequestQueue
 * stack and wakes the single FilterWorker thread. The worker pops the newest request, calls
 * applyFilter, and stores the result back in the map as a weak reference. It then posts a
 * ThumbnailSetter to the UI thread, but only if the ImageView's tag still equals the request's
 * filter. The stack in queue.requests is the lock that both the caller's thread and the worker
 * synchronize on.
 */
package com.sylatra.collage.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.sylatra.collage.model.FilterItem;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;

public class FilterLoader {
    static private final String TAG = FilterLoader.class.getSimpleName();

    /**
     * ThumbnailSetter shows this resource when a filter produced no bitmap, and 0 means no
     * placeholder.
     */
    final int placeholderResId;
    RequestQueue queue;

    private File cacheDir;
    int width;
    int height;
    /**
     * Maps each FilterItem to a WeakReference of its last rendered bitmap, so the garbage
     * collector can clear entries. The worker thread writes it and showFilteredThumbnail reads it.
     * It is keyed by filter alone, so sourceKey plays no part in lookups.
     */
    HashMap cache;
    
    /**
     * This is the one input that every filter in applyFilter reads, and applyFilter returns null
     * for every filter while it is null.
     */
    Bitmap sourceBitmap;
  
    
    int loadCount = 1;

    public FilterLoader(Context context, int placeholderResId, int width,
    		int height, Bitmap sourceBitmap) {
    	cache = new HashMap();
    	// The queue must exist before any enqueue call, and the worker only reads owner.queue
    	// after it has been started, never during construction.
    	queue = new RequestQueue(this);
    	this.sourceBitmap = sourceBitmap;
    	this.width = width;
    	this.height = height;
    	// Make background thread low priority
    	loaderThread.setPriority(Thread.NORM_PRIORITY - 1);
        
        // The cache directory goes on external storage when it is mounted and falls back to the
        // app's private cache directory otherwise.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))	{
        	cacheDir=new File(Environment.getExternalStorageDirectory(),"/collagemaker/filters/cache");
        } else {
        	cacheDir=context.getCacheDir();
        }
        // mkdirs also creates any missing parent directories of the path.
        if(!cacheDir.exists()) {
        	cacheDir.mkdirs();
        }

        // Store placeholder ID for later
        this.placeholderResId = placeholderResId;
    }

    /**
     * Field initializers run before the constructor body, so this worker already exists when the
     * constructor lowers its priority. It receives this loader before queue is assigned, which
     * works because run() touches queue only after start().
     */
    FilterWorker loaderThread = new FilterWorker(this); 
    // Show the filters for an image 
    public void showFilteredThumbnail(FilterItem filter, String sourceKey, Context context, 
    		ImageView imageView, View progressBar) {
        // A miss has three cases: there is no entry yet, the weak reference was cleared by the
        // garbage collector, or the worker stored a null result.
        WeakReference ref = (WeakReference)cache.get(filter);
        Bitmap oldResult = ref != null? (Bitmap) ref.get() : null;
        // The thumbnail is always cropped to 100 by 100, whatever width and height were passed in.
        // A null oldResult leaves bitmap null, so every miss takes the branch below.
        Bitmap bitmap = ThumbnailUtils.extractThumbnail(oldResult, 100, 100);
        if (bitmap == null) {
        	if(progressBar != null) {
        		// An existing entry means the worker already finished this filter once, and its
        		// result was collected or was null, so the bar is hidden. No entry means a first
        		// request, so the bar is shown while it runs.
        		if(ref != null && cache.containsKey(filter)) {
        			progressBar.setVisibility(View.GONE);	
        		}else {
        			progressBar.setVisibility(View.VISIBLE);
        		}
        	}
           // Every miss is queued again, including filters whose earlier attempt produced null.
           enqueue(filter, sourceKey, context, imageView, progressBar);
        } else {
        	if(progressBar != null) {
				progressBar.setVisibility(View.GONE);
			}
            // The hit path runs wholly on the caller's thread and never touches the queue.
            imageView.setImageBitmap(bitmap);
        }
    }
    
    private void enqueue(FilterItem filter, String sourceKey, Context context, 
    		ImageView imageView, View progressBar) {
    	// Stale requests for this view are dropped first, so a reused view only receives its
    	// newest filter and not several results in a row.
    	queue.removeRequestsFor(imageView);

        FilterRequest request  = new FilterRequest(this, filter, sourceKey, imageView, progressBar);
        // The push and notifyAll happen under the same lock the worker waits on. Without
        // notifyAll, a worker blocked in wait() on an empty stack would not wake for this request.
        synchronized (queue.requests) {
            // Stack is last in, first out, so the newest request runs first: after pushing A, B
            // and C, the worker handles C, then B, then A.
            queue.requests.push(request);
            queue.requests.notifyAll();
        }

        // Start the loader thread
        if(loaderThread.getState() == Thread.State.NEW)
            loaderThread.start();
    }
    
    /**
     * This runs on the worker thread and maps each filter to one ImageFilters call with fixed
     * arguments. The local sourceBitmap shadows the field and holds the result, while
     * this.sourceBitmap is always the input. It returns null if the input is null, if no branch
     * matches, or if an Exception is thrown. OutOfMemoryError is not an Exception, so it passes up
     * to the worker.
     */
    public Bitmap applyFilter(FilterItem filter, String sourceKey) {
    	Bitmap sourceBitmap = null;
    	
    	if(this.sourceBitmap != null) {
        	try {
        		// Branches compare with ==, so the filter must be the very constant listed.
        		// Original hands back the field's own bitmap object rather than a new one.
        		if(filter == FilterItem.Original) {
        			sourceBitmap = this.sourceBitmap;
                }
                else if(filter == FilterItem.Sepia) {
                	sourceBitmap = ImageFilters.sepia(this.sourceBitmap);
                } 
                else if(filter == FilterItem.Saturate) {
                	sourceBitmap = ImageFilters.saturate(this.sourceBitmap, -70);
                } 
                else if(filter == FilterItem.Contrast) {
                	sourceBitmap = ImageFilters.contrast(this.sourceBitmap, 70);
                }
    			else if(filter == FilterItem.Sharpen) {
    				sourceBitmap = ImageFilters.sharpen(this.sourceBitmap); 
                } 
    			else if(filter == FilterItem.Blur) {
                	sourceBitmap = ImageFilters.blur(this.sourceBitmap, 5);	
                } 
                else if(filter == FilterItem.Gama) {
                	sourceBitmap = ImageFilters.gamma(this.sourceBitmap, 15);
                } 
                else if(filter == FilterItem.Posterize) {
                	sourceBitmap = ImageFilters.posterize(this.sourceBitmap, 8);
                } 
                else if(filter == FilterItem.Invert) {
                	sourceBitmap = ImageFilters.invert(this.sourceBitmap);
                } 
                else if(filter == FilterItem.Alpha) {
                	sourceBitmap = ImageFilters.alpha(this.sourceBitmap, 10);
                } 
                else if(filter == FilterItem.Brighten) {
                	sourceBitmap = ImageFilters.brighten(this.sourceBitmap, 30); 
                } 
                else if(filter == FilterItem.BoostRed) {
                	sourceBitmap = ImageFilters.boostRed(this.sourceBitmap);
                }
                else if(filter == FilterItem.Adjust) {
                	sourceBitmap = ImageFilters.adjust(this.sourceBitmap);
                } 
                else if(filter == FilterItem.Slumber) {
                	// The three tint branches differ only in their three channel arguments.
                	sourceBitmap = ImageFilters.tint(this.sourceBitmap, 0, 0, -30);
                } 
                else if(filter == FilterItem.Perpeta) {
                	sourceBitmap = ImageFilters.tint(this.sourceBitmap, 28, 22, -16);
                }
                else if(filter == FilterItem.Greenish) {
                	sourceBitmap = ImageFilters.tint(this.sourceBitmap, -14, 24, -15);
                } 
                else if(filter == FilterItem.Expose) {
                	sourceBitmap = ImageFilters.expose(this.sourceBitmap, 10);
                } 
                else if(filter == FilterItem.Lomo) {
                	sourceBitmap = ImageFilters.lomo(this.sourceBitmap);
                } 
                else if(filter == FilterItem.EarlyBird) {
                	sourceBitmap = ImageFilters.earlyBird(this.sourceBitmap);
                } 
                else if(filter == FilterItem.EarlyBird2) {
                	sourceBitmap = ImageFilters.earlyBird2(this.sourceBitmap);
                } 
                else if(filter == FilterItem.Anna1) {
                	sourceBitmap = ImageFilters.anna1(this.sourceBitmap);
                } 
                else if(filter == FilterItem.Anna2) {
                	sourceBitmap = ImageFilters.anna2(this.sourceBitmap);
                } 
                else if(filter == FilterItem.Sepia2) {
                	sourceBitmap = ImageFilters.sepia2(this.sourceBitmap);
                } 
                else if(filter == FilterItem.Bluegreen) {
                	sourceBitmap = ImageFilters.bluegreen(this.sourceBitmap);
                } 
                else if(filter == FilterItem.Pop1) {
                	sourceBitmap = ImageFilters.pop1(this.sourceBitmap);
                } 
                else if(filter == FilterItem.Pop2) {
                	sourceBitmap = ImageFilters.pop2(this.sourceBitmap);
                } 
                else if(filter == FilterItem.RedScale) {
                	sourceBitmap = ImageFilters.redScale(this.sourceBitmap);
                } 
                else if(filter == FilterItem.Gray) {
                	sourceBitmap = ImageFilters.gray(this.sourceBitmap);
                } 
                else if(filter == FilterItem.Toster) {
                	sourceBitmap = ImageFilters.toster(this.sourceBitmap);
                } 
                else if(filter == FilterItem.DXeffect1) {
                	sourceBitmap = ImageFilters.dxEffect1(this.sourceBitmap);
                } 
                else if(filter == FilterItem.DXeffect2) {
                	sourceBitmap = ImageFilters.dxEffect2(this.sourceBitmap);
                } 
                else if(filter == FilterItem.DXeffect3) {
                	sourceBitmap = ImageFilters.dxEffect3(this.sourceBitmap);
                } 
                else if(filter == FilterItem.DXeffect4) {
                	sourceBitmap = ImageFilters.dxEffect4(this.sourceBitmap);
                } 
                else if(filter == FilterItem.DXeffect5) {
                	sourceBitmap = ImageFilters.dxEffect5(this.sourceBitmap);
                } 
                else if(filter == FilterItem.DXeffect6) {
                	sourceBitmap = ImageFilters.dxEffect6(this.sourceBitmap);
                } 
                else if(filter == FilterItem.DXeffect7) {
                	sourceBitmap = ImageFilters.dxEffect7(this.sourceBitmap);
                } 
                else if(filter == FilterItem.DXeffect8) {
                	sourceBitmap = ImageFilters.dxEffect8(this.sourceBitmap);
                } 
                else if(filter == FilterItem.DXeffect9) {
                	sourceBitmap = ImageFilters.dxEffect9(this.sourceBitmap);
                } 
                else if(filter == FilterItem.DXeffect10) {
                	sourceBitmap = ImageFilters.dxEffect10(this.sourceBitmap);
                } 
                else if(filter == FilterItem.DXeffect11) {
                	sourceBitmap = ImageFilters.dxEffect11(this.sourceBitmap);
                } 
                else if(filter == FilterItem.DXeffect12) {
                	sourceBitmap = ImageFilters.dxEffect12(this.sourceBitmap);
                } 
                else if(filter == FilterItem.DXeffect13) {
                	sourceBitmap = ImageFilters.dxEffect13(this.sourceBitmap);
                } 
                else if(filter == FilterItem.DXeffect14) {
                	sourceBitmap = ImageFilters.dxEffect14(this.sourceBitmap);
                } 
                else if(filter == FilterItem.DXeffect15) {
                	sourceBitmap = ImageFilters.dxEffect15(this.sourceBitmap);
                } 
                else if(filter == FilterItem.DXeffect16) {
                	sourceBitmap = ImageFilters.dxEffect16(this.sourceBitmap);
                } 
                else if(filter == FilterItem.DXeffect17) {
                	sourceBitmap = ImageFilters.dxEffect17(this.sourceBitmap);
                } 
                else if(filter == FilterItem.DXeffect18) {
                	sourceBitmap = ImageFilters.dxEffect18(this.sourceBitmap);
                } 
                else if(filter == FilterItem.DXeffect19) {
                	sourceBitmap = ImageFilters.dxEffect19(this.sourceBitmap);
                } 
                else if(filter == FilterItem.DXeffect20) {
                	sourceBitmap = ImageFilters.dxEffect20(this.sourceBitmap);
                } 
                else if(filter == FilterItem.DXeffect21) {
                	sourceBitmap = ImageFilters.dxEffect21(this.sourceBitmap);
                } 
                else if(filter == FilterItem.DXeffect22) {
                	sourceBitmap = ImageFilters.dxEffect22(this.sourceBitmap);
                } 
                else if(filter == FilterItem.DXeffect23) {
                	sourceBitmap = ImageFilters.dxEffect22(this.sourceBitmap);
                }
                else if(filter == FilterItem.DXeffect24) {
                	sourceBitmap = ImageFilters.dxEffect24(this.sourceBitmap);
                }
                else if(filter == FilterItem.DXeffect25) {
                	sourceBitmap = ImageFilters.dxEffect25(this.sourceBitmap);
                }
                else if(filter == FilterItem.DXeffect26) {
                	sourceBitmap = ImageFilters.dxEffect26(this.sourceBitmap);
                }
                else if(filter == FilterItem.DXeffect27) {
                	sourceBitmap = ImageFilters.dxEffect27(this.sourceBitmap);
                }
                else if(filter == FilterItem.DXeffect28) {
                	sourceBitmap = ImageFilters.dxEffect28(this.sourceBitmap);
                }
                else if(filter == FilterItem.DXeffect29) {
                	sourceBitmap = ImageFilters.dxEffect29(this.sourceBitmap);
                }
                else if(filter == FilterItem.DXeffect30) {
                	sourceBitmap = ImageFilters.dxEffect30(this.sourceBitmap);
                }
                else if(filter == FilterItem.DXeffect31) {
                	sourceBitmap = ImageFilters.dxEffect31(this.sourceBitmap);
                }
                else if(filter == FilterItem.DXeffect32) {
                	sourceBitmap = ImageFilters.dxEffect32(this.sourceBitmap);
                }
                else if(filter == FilterItem.DXeffect33) {
                	sourceBitmap = ImageFilters.dxEffect33(this.sourceBitmap);
                }
                else if(filter == FilterItem.DXeffect34) {
                	sourceBitmap = ImageFilters.dxEffect34(this.sourceBitmap);
                }
                else if(filter == FilterItem.DXeffect35) {
                	sourceBitmap = ImageFilters.dxEffect35(this.sourceBitmap);
                }
                else if(filter == FilterItem.DXeffect36) {
                	sourceBitmap = ImageFilters.dxEffect36(this.sourceBitmap);
                }
                else if(filter == FilterItem.DXeffect37) {
                	sourceBitmap = ImageFilters.dxEffect37(this.sourceBitmap);
                }
                else if(filter == FilterItem.DXeffect38) {
                	sourceBitmap = ImageFilters.dxEffect38(this.sourceBitmap);
                }
                else if(filter == FilterItem.DXeffect39) {
                	sourceBitmap = ImageFilters.dxEffect39(this.sourceBitmap);
                }
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
    	
		// The return value is null or a bitmap, and the worker caches either one.
		return sourceBitmap;
    }
}
