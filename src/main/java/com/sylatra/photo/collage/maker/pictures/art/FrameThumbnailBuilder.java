/*
 * Clears a LinearLayout and adds one square thumbnail per FrameData.frameDrawables entry. Each
 * thumbnail reports its click through ImageClickListener to the given ColorListener.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class FrameThumbnailBuilder {
    public static ArrayList textureItems = new ArrayList<>();

    public static void populateFrames(Context context, LinearLayout container, ColorListener clickListener, int currentItemId) {
        // The dimension resource comes back in pixels as a float and is truncated to whole pixels
        // for the square size.
        int textureSize = (int) context.getResources().getDimension(R.dimen.texture_view_size);
        
        if (container != null) {
            // Clearing first keeps repeated calls from stacking a second set of thumbnails.
            container.removeAllViewsInLayout();
        }
        
        int[] frameIds = FrameData.frameDrawables;
        
        for (int i = 0; i < frameIds.length; i++) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(textureSize, textureSize);
            layoutParams.setMargins(5, 5, 5, 5);
            
            ImageView thumbnail = new ImageView(context);
            thumbnail.setLayoutParams(layoutParams);
            thumbnail.setImageResource(frameIds[i]);
            // The drawable resource id doubles as the view id, so each thumbnail carries the id of
            // the frame it shows.
            thumbnail.setId(frameIds[i]);
            thumbnail.setOnClickListener(new ImageClickListener(clickListener, thumbnail));
            container.addView(thumbnail);
        }
    }
}
