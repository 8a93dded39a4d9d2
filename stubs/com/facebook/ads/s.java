// Stand-in for Facebook Audience Network's cache flags (obfuscated name).
package com.facebook.ads;

public enum s {
    NONE, ICON, IMAGE, VIDEO, ALL
}
