/*
 * On a background thread, runs owner.placeImageInPath with the stored path and the selected
 * sticker's current path. Then, on the main thread, it hides the owner's progress helper, shows a
 * toast and redraws the collage view.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

//Flip an Image
// there is no Progress Bar in the View when flipping
	class FlipImageTask2 extends AsyncTask {
	
		final CollageEditorActivity5 owner;
		private final String path;

		FlipImageTask2(CollageEditorActivity5 collageEditorActivity, String path) {
			owner = collageEditorActivity;
			this.path = path;
		}
		
	       @Override
			protected void onPreExecute() {
			}

	        @Override
			protected void onPostExecute(Object result) {

				Bitmap b = (Bitmap) result;
				showResult(b);
			}

	        /**
	         * The work is done by side effect on owner.selectedSticker. The returned bitmap is
	         * always null, and showResult does not read it.
	         */
	        protected Bitmap processImage(String... newPaths) {
	           
	            owner.placeImageInPath(path,
						owner.selectedSticker.getPath(), owner.selectedSticker);
				
	            return null;
	        }

	        protected void showResult(Bitmap bitmap) {
	            
		        // owner.progressHelper is hidden here but not shown by this task, since
		        // onPreExecute is empty.
		        owner.progressHelper.hide();

		        Toast.makeText(owner,
		        		"Flip Photo Successfully", Toast.LENGTH_SHORT).show();
		     
		        owner.collageView.invalidate();
	        }

			@Override
			protected Object doInBackground(Object... arg0) {
				// The execute arguments are cast to String[] and passed on; processImage ignores
				// them and uses the path given to the constructor.
				final String[] newPaths = (String[]) arg0;
				final Bitmap b = processImage(newPaths);

				return b;
			}
	    }
