// Stand-in for Facebook Audience Network's native-ad listener (obfuscated name): loaded, error, clicked,
// impression, media downloaded. The stand-in ads never call it.
package com.facebook.ads;

public interface as {
    void a(a_2 ad);

    void a(a_2 ad, h error);

    void b(a_2 ad);

    void c(a_2 ad);

    void d(a_2 ad);
}
