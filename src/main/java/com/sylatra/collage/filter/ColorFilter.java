package com.sylatra.collage.filter;

import android.graphics.Bitmap;

/** Base of the filters that change each colour component alone: transform(float) applied as a look-up table. */
public abstract class ColorFilter {
	protected boolean initialized;
	private final int[] table = new int[256];

	/** Maps a colour component in 0..1 to its new value. */
	protected abstract float transform(float c);

	public Bitmap filter(Bitmap src) {
		if (!initialized) {
			for (int i = 0; i < 256; i++)
				table[i] = BitmapEffects.clamp(255 * transform(i / 255f));
			initialized = true;
		}
		return BitmapEffects.curve(src, c -> table[(int) c]);
	}
}
