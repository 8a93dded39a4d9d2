// Stand-in for Facebook Audience Network's cache flags, passed to an interstitial's loadAd.
package com.facebook.ads;

public enum CacheFlag {
    NONE, ICON, IMAGE, VIDEO, ALL
}
