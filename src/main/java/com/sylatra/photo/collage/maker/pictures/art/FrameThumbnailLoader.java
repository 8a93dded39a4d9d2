/*
 * Fills a layout with one square ImageView per frame thumbnail; tapping one passes its drawable id
 * to the supplied ColorListener through ThumbnailClickListener.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class FrameThumbnailLoader {

    public static ArrayList loadedThumbnails = new ArrayList();

	public static void populateThumbnails(Context context, LinearLayout layout,
			ColorListener listener, int whichSet) {
		int size;
		size = (int) context.getResources().getDimension(
				R.dimen.texture_view_size);

		// Existing children are cleared first, so repeated calls do not stack duplicate
		// thumbnails.
		if (layout != null) {
			layout.removeAllViewsInLayout();
		}

		int[] thumbIds=CollageFrames2.collageThumbIds;
		for (int i = 0; i < thumbIds.length; i++) {
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					size, size);
			layoutParams.setMargins(5, 5, 5, 5);

            ImageView thumb = new ImageView(context);
			thumb.setLayoutParams(layoutParams);
			
			thumb.setImageResource(thumbIds[i]);
			// The view id is set to the drawable id, which is how ThumbnailClickListener later
			// tells which frame was picked.
			thumb.setId(thumbIds[i]);
            thumb.setOnClickListener(new ThumbnailClickListener(listener, thumb));
			layout.addView(thumb);
		}
	}
}
