// Stand-in for Facebook Audience Network's Ad type (obfuscated name).
package com.facebook.ads;

public interface a_2 {
}
