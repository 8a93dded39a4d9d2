// Stand-in for Facebook Audience Network's AdChoices view under its obfuscated name.
package com.facebook.ads;

import android.content.Context;

public class b extends AdChoicesView {
    public b(Context context, am ad, boolean expandable) {
        super(context, ad, expandable);
    }
}
