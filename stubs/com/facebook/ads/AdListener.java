// Stand-in for Facebook Audience Network's ad listener: loaded, error, clicked, impression.
// The stand-in ads never call it.
package com.facebook.ads;

public interface AdListener {
    void onAdLoaded(Ad ad);

    void onError(Ad ad, AdError error);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
