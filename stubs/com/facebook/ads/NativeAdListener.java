// Stand-in for Facebook Audience Network's native-ad listener: an ad listener that is also told when the media
// has downloaded. The stand-in ads never call it.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
