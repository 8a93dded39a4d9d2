// Stand-in for Facebook Audience Network's native ad under its obfuscated name and members.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class am extends NativeAd {
    public am(Context context, String placementId) {
        super(context, placementId);
    }

    public void a(as listener) {
        setAdListener(listener);
    }

    public void i() {
        loadAd();
    }

    public void v() {
        unregisterView();
    }

    public String m() {
        return getAdvertiserName();
    }

    public String n() {
        return getAdBodyText();
    }

    public String p() {
        return getAdSocialContext();
    }

    public boolean k() {
        return hasCallToAction();
    }

    public String o() {
        return getAdCallToAction();
    }

    public String q() {
        return getSponsoredTranslation();
    }

    public void a(View view, MediaView media, AdIconView icon, List<View> clickable) {
        registerViewForInteraction(view, media, icon, clickable);
    }
}
