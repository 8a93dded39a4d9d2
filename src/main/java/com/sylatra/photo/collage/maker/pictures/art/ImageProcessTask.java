/*
 * Wraps owner.placeImageInPath in an AsyncTask. onPreExecute opens a ProgressDialogHelper, the
 * background step puts the constructor's path into the selected sticker, and onPostExecute hides
 * the dialog and redraws the collage view.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.graphics.Bitmap;
import android.os.AsyncTask;

//Places the image at the given path into the selected sticker
//while a progress dialog is shown
class ImageProcessTask extends AsyncTask {
     
		 
		@Override
		protected Object doInBackground(Object... arg0)
		{
			 // The execute arguments are cast to String[]; processImage ignores them and relies on
			 // path instead.
			 final String[] newPaths = (String[]) arg0;
	         final Bitmap b = processImage(newPaths);
		         return b;
		}

		@Override
		protected void onPostExecute(Object result)
		{
			Bitmap b = (Bitmap) result;
			showResult(b);
		}

		ImageProcessTask(CollageEditorActivity5 collageEditorActivity, String path) {
			owner = collageEditorActivity;
			this.path = path;
		}

		final CollageEditorActivity5 owner;

		private final String path;
		   
	        
	        /**
	         * Created in onPreExecute and hidden in showResult, so it exists before the background
	         * step starts and is touched only on the main thread.
	         */
	        ProgressDialogHelper progress;

	        @Override
	        protected void onPreExecute()
	        {
	            progress = new ProgressDialogHelper(owner);
	            progress.show();
	        }

	        protected Bitmap processImage(String... newPaths) 
	        {
	        	// The sticker's current path is read on the background thread and passed along
	        	// with the sticker itself. The return value is always null.
	        	owner.placeImageInPath(path, owner.selectedSticker.getPath(),
						owner.selectedSticker);

	            return null;
	        }

	        protected void showResult(Bitmap bitmap) {
	            progress.hide();
	            owner.collageView.invalidate();
	        }
	    }
