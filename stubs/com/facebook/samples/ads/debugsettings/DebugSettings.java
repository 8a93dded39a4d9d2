// Stand-in for the Audience Network sample app's debug settings: there are no ad settings to copy.
package com.facebook.samples.ads.debugsettings;

import android.app.Application;

public class DebugSettings {
    public static void initialize(Application application) {
    }
}
