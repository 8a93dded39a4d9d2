/*
 * Opens CollageEditorActivity4 for the tapped frame. The drawable taken from
 * FrameData.frameDrawables goes in the "frame" extra and 339 in "type". An interstitial ad is then
 * shown if one is ready.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class FrameItemClickListener3 implements AdapterView.OnItemClickListener {
    final TemplateSelectActivity2 host;

    FrameItemClickListener3(TemplateSelectActivity2 template) {
        host = template;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position,
                            long id) {
        int[] drawables = FrameData.frameDrawables;
        Intent intent = new Intent();
        intent.putExtra("type", 339);
        // A position past the array's end throws ArrayIndexOutOfBoundsException, so the grid must
        // not list more items than frameDrawables holds.
        intent.putExtra("frame", drawables[position]);
        intent.setClass(host,
                CollageEditorActivity4.class);
        host.startActivity(intent);
        // The editor launch never depends on the ad; the ad is shown only when it exists and has
        // finished loading.
        if (host.interstitialAd == null || !host.interstitialAd.isAdLoaded()) {
            return;
        }
        host.interstitialAd.show();
    }
}
