package com.sylatra.photo.collage.maker.pictures.art;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.sylatra.collage.model.FilterItem;

/* AsyncTask to load the effect image and display the same */
class EffectLoadTask extends AsyncTask
{
	/* Owner */
	final FilterActivity activity;
	/* Progress dialog */
	private ProgressDialogHelper dialog;
	
	/* Constructor */
	EffectLoadTask( FilterActivity activity )
	{
		super();

		this.activity = activity;
	}
	
	/* PreExecute */
	@Override
	protected void onPreExecute()
	{
		/* Show progress dialog */
		dialog = new ProgressDialogHelper( activity );
		
		dialog.setMessage( "Loading Effect..." );
		dialog.show();
	}
	
	/* Method to load effect */
	protected Bitmap decodeEffect( FilterItem... params )
	{
	
		// Runs on the background thread, and only the first FilterItem is used.
		return activity.filterHelper.applyFilter( params[0], "0" );
		 
	}
	
	protected void showResult( Bitmap bitmap )
	{
		/* If result is good, show effect */
		if ( bitmap != null )
			activity.effectsView.setBitmap( bitmap );
		
		/* Hide progress dialog */
		if ( dialog != null )
			dialog.hide();
	}
	
	@Override
	protected Object doInBackground( Object... params ) 
	{
		// The task must be executed with a FilterItem as its first argument.
		return decodeEffect( (FilterItem) params[0] );
	}
	
	@Override
	protected void onPostExecute( Object result )
	{
		showResult( (Bitmap)result );
	}
}
