// Stand-in for Facebook Audience Network's Ad type, which every ad implements.
package com.facebook.ads;

public interface Ad {
}
