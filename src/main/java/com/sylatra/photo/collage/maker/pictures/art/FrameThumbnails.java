/*
 * Fills a LinearLayout with one square, clickable thumbnail for each entry in
 * CollageFrames3.frameIds, and wires each one to report its frame to the given ColorListener.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class FrameThumbnails {
    public static ArrayList frames = new ArrayList();

    public static void populateFrames(Context context, LinearLayout linearLayout, ColorListener listener, int i) {
        // The thumbnail side in pixels comes from the texture_view_size dimension; the margins
        // below are raw pixels, 5 on each side.
        int intValue = (int) context.getResources().getDimension(R.dimen.texture_view_size);
        if (linearLayout != null) {
            // Existing thumbnails are cleared first so that repeated calls don't stack duplicates.
            linearLayout.removeAllViewsInLayout();
        }
        for (int i2 = 0; i2 < CollageFrames3.frameIds.length; i2++) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(intValue, intValue);
            layoutParams.setMargins(5, 5, 5, 5);
            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(layoutParams);
            imageView.setImageResource(CollageFrames3.frameIds[i2]);
            // The view id is the drawable resource id, which FrameClickListener passes on as the
            // chosen frame.
            imageView.setId(CollageFrames3.frameIds[i2]);
            imageView.setOnClickListener(new FrameClickListener(listener, imageView));
            linearLayout.addView(imageView);
        }
    }
}
