// Stand-in for Facebook Audience Network's AdError (obfuscated name).
package com.facebook.ads;

public class h {
}
