package com.sylatra.photo.collage.maker.pictures.art;

import android.view.View;
import android.widget.ImageView;

//Reports the id of the tapped thumbnail to the callback
class ThumbnailClickListener2 implements View.OnClickListener
{
    private final ImageView thumbnail;
	private final ColorListener callback;

    ThumbnailClickListener2(ColorListener callback, ImageView thumbnail) {
        this.callback = callback;
		this.thumbnail = thumbnail;
	}

	@Override
	public void onClick(View v) {
		// Reports the thumbnail's id, which the populator sets to that frame's resource id.
		callback.onFrameChanged(thumbnail.getId());
	}
}
