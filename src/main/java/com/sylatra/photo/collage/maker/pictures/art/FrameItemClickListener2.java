/*
 * Opens CollageEditorActivity3 with the tapped frame, then shows an interstitial ad if one is
 * ready.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class FrameItemClickListener2 implements AdapterView.OnItemClickListener {
    final AltCollageTemplateActivity owner;

    FrameItemClickListener2(AltCollageTemplateActivity altCollageTemplateActivity) {
        this.owner = altCollageTemplateActivity;
    }

    public void onItemClick(AdapterView adapterView, View adapterView2, int i, long arg3) {
        Intent intent = new Intent();
        intent.putExtra("type", 339);
        // The grid position indexes CollageFrames3.frameIds, so the adapter's item order must
        // match that array.
        intent.putExtra("frame", CollageFrames3.frameIds[i]);
        intent.setClass(this.owner, CollageEditorActivity3.class);
        this.owner.startActivity(intent);
        // If the ad is missing or not yet loaded, the editor still opens and no ad is shown.
        if (owner.interstitialAd != null && owner.interstitialAd.isAdLoaded()) {
            owner.interstitialAd.show();
        }
    }
}
