package com.sylatra.photo.collage.maker.pictures.art;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class TextureListBuilder {
    public static ArrayList textureItems = new ArrayList<>();

    public static void populateTextureLayout(Context context, LinearLayout container, ColorListener clickListener, int currentItemId) {
        int textureSize = (int) context.getResources().getDimension(R.dimen.texture_view_size);
        
        if (container != null) {
            container.removeAllViewsInLayout();
        }
        
        int[] textureResources = FrameData.frameDrawables;
        
        for (int i = 0; i < textureResources.length; i++) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(textureSize, textureSize);
            layoutParams.setMargins(5, 5, 5, 5);
            
            ImageView textureView = new ImageView(context);
            textureView.setLayoutParams(layoutParams);
            textureView.setImageResource(textureResources[i]);
            textureView.setId(textureResources[i]);
            textureView.setOnClickListener(new ImageClickListener(clickListener, textureView));
            container.addView(textureView);
        }
    }
}
