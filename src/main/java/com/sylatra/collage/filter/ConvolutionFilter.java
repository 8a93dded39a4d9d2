package com.sylatra.collage.filter;

import android.graphics.Bitmap;

/** 3x3 convolution of the R, G and B channels; alpha and the border pixels stay as they were. */
public class ConvolutionFilter {
	public static Bitmap apply(Bitmap src, float[][] kernel) {
		int w = src.getWidth(), h = src.getHeight();
		int[] in = BitmapEffects.pixels(src), out = in.clone();
		for (int y = 1; y < h - 1; y++)
			for (int x = 1; x < w - 1; x++) {
				int c = in[y * w + x] & 0xFF000000;
				for (int s = 0; s <= 16; s += 8) {
					float sum = 0;
					for (int k = 0; k < 9; k++)
						sum += kernel[k / 3][k % 3] * (in[(y + k / 3 - 1) * w + x + k % 3 - 1] >> s & 255);
					c |= BitmapEffects.clamp(sum) << s;
				}
				out[y * w + x] = c;
			}
		return BitmapEffects.create(out, w, h);
	}
}
