/*
 * Fills a LinearLayout with one square ImageView per entry in FramePointsProvider.frameIds. Each
 * view shows its frame and, when tapped, reports its resource id to the given callback through
 * ThumbnailClickListener2.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class FrameThumbnailPopulator
{

  public FrameThumbnailPopulator()
  {
    super();
  }
   public static ArrayList items = new ArrayList();
    public static void addThumbnails(Context context, LinearLayout tab, ColorListener callback, int count) {
        // The side length in pixels comes from the texture_view_size dimension, so each thumbnail
        // is size by size with a 5 px margin on every side.
        int size = (int)context.getResources().getDimension(R.dimen.texture_view_size);

        if (tab != null) {
            // Existing children are removed first, so a second call replaces the thumbnails
            // instead of adding a second set.
            tab.removeAllViewsInLayout();
        }

        for (int i = 0; i < FramePointsProvider.frameIds.length; i++) {
            LinearLayout.LayoutParams lp;

            lp = new LinearLayout.LayoutParams(size, size);

            lp.setMargins(5, 5, 5, 5);

            ImageView lay = new ImageView(context);
            lay.setLayoutParams(lp);

            // the resource id doubles as the view id so the click listener can report it
            lay.setImageResource(FramePointsProvider.frameIds[i]);
            lay.setId(FramePointsProvider.frameIds[i]);

            ThumbnailClickListener2 l = new ThumbnailClickListener2(callback, lay);
            lay.setOnClickListener(l);

            tab.addView(lay);
        }
    }

  }
