/*
 * Clears a LinearLayout and adds one square thumbnail per CollageFrames.frameIds entry, with 5 px
 * margins. Each thumbnail is wired through ThumbnailClickListener to the given ColorListener.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class StylePanelBuilder {

	public static void populateStyles(Context context, LinearLayout layout,
			ColorListener listener, int type) {
		int size = (int) context.getResources().getDimension(
				R.dimen.texture_view_size);

		if (layout != null) {
			// Clearing first stops repeated calls from appending duplicate thumbnails.
			layout.removeAllViewsInLayout();
		}

		for (int frame : CollageFrames.frameIds) {
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					size, size);
			layoutParams.setMargins(5, 5, 5, 5);

			ImageView thumb = new ImageView(context);
			thumb.setLayoutParams(layoutParams);
			thumb.setImageResource(frame);
			// The view id is the frame's drawable id, so each thumbnail carries the frame it
			// shows.
			thumb.setId(frame);
			thumb.setOnClickListener(new ThumbnailClickListener(listener, thumb));
			layout.addView(thumb);
		}
	}
}
