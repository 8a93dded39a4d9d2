/*
 * Builds an ACTION_SEND intent of type image/png that carries the owner's image file as a stream
 * URI along with its share text, and starts it. Any exception, such as no app to receive it, shows
 * a short retry toast instead.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

//Shares the saved image together with the share text
class ShareClickListener implements View.OnClickListener
{

	ShareClickListener(ShareActivity shareActivity)
	{
		owner = shareActivity;
	}

	final ShareActivity owner;

	@Override
	public void onClick(View v)
	{
		try 
		{
			final Intent i = new Intent(android.content.Intent.ACTION_SEND);
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			i.setType("image/png");
			i.putExtra(Intent.EXTRA_STREAM, ShareActivity.getMediaUri(owner.getApplicationContext(), owner.imageFile));
			i.putExtra(android.content.Intent.EXTRA_TEXT, owner.shareText);
			owner.startActivity(i);
		} 
		catch (Exception e) 
		{
			Toast.makeText(owner.getApplicationContext(), "Sorry ! try Again", Toast.LENGTH_SHORT).show();
		}
	}

}
