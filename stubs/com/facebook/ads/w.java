// Stand-in for Facebook Audience Network's interstitial (obfuscated name): no ad ever loads.
package com.facebook.ads;

import android.content.Context;

import java.util.EnumSet;

public class w {
    public w(Context context, String placementId) {
    }

    public void a(EnumSet<s> cacheFlags) {
    }

    public boolean a() {
        return false;
    }

    public boolean b() {
        return false;
    }
}
