package com.sylatra.collage.filter;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * The effects that ImageFilters chains. Each works on the pixels of its input, returns a new ARGB_8888 bitmap of
 * the same size and leaves the input unchanged, so one source serves every filter on any thread.
 * Integer strengths are signed percentages: 0 means no change.
 */
public class BitmapEffects {

	interface PixelOp {
		int apply(int color, int x, int y);
	}

	interface Curve {
		double at(double c);
	}

	interface BlendOp {
		double at(double base, double layer);
	}

	static int[] pixels(Bitmap src) {
		int w = src.getWidth(), h = src.getHeight();
		int[] px = new int[w * h];
		src.getPixels(px, 0, w, 0, 0, w, h);
		return px;
	}

	static Bitmap create(int[] px, int w, int h) {
		Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		out.setPixels(px, 0, w, 0, 0, w, h);
		return out;
	}

	static int clamp(double v) {
		return v <= 0 ? 0 : v >= 255 ? 255 : (int) (v + 0.5);
	}

	static Bitmap map(Bitmap src, PixelOp op) {
		int w = src.getWidth();
		int[] px = pixels(src);
		for (int i = 0; i < px.length; i++)
			px[i] = op.apply(px[i], i % w, i / w);
		return create(px, w, src.getHeight());
	}

	/** Each colour channel through the look-up table of its curve (0..255 to 0..255); alpha stays. */
	static Bitmap curves(Bitmap src, Curve red, Curve green, Curve blue) {
		int[][] t = new int[3][256];
		for (int i = 0; i < 256; i++) {
			t[0][i] = clamp(red.at(i));
			t[1][i] = clamp(green.at(i));
			t[2][i] = clamp(blue.at(i));
		}
		return map(src, (c, x, y) -> c & 0xFF000000 | t[0][c >> 16 & 255] << 16 | t[1][c >> 8 & 255] << 8 | t[2][c & 255]);
	}

	static Bitmap curve(Bitmap src, Curve f) {
		return curves(src, f, f, f);
	}

	/** c + a * (p - c) + b * (q - c) on each colour channel, keeping the alpha of c. */
	private static int mix(int c, int p, double a, int q, double b) {
		int out = c & 0xFF000000;
		for (int s = 0; s <= 16; s += 8) {
			int v = c >> s & 255;
			out |= clamp(v + a * ((p >> s & 255) - v) + b * ((q >> s & 255) - v)) << s;
		}
		return out;
	}

	private static double lum(int c) {
		return 0.299 * Color.red(c) + 0.587 * Color.green(c) + 0.114 * Color.blue(c);
	}

	private static Bitmap combine(Bitmap base, Bitmap layer, BlendOp op) {
		int[] top = pixels(layer);
		int w = base.getWidth();
		return map(base, (c, x, y) -> {
			int out = c & 0xFF000000;
			for (int s = 0; s <= 16; s += 8)
				out |= clamp(255 * op.at((c >> s & 255) / 255.0, (top[y * w + x] >> s & 255) / 255.0)) << s;
			return out;
		});
	}

	/** Averages each pixel with its neighbours up to radius along one direction (edges repeat). */
	private static int[] boxPass(int[] in, int len, int lines, int radius, int step, int lineStep) {
		int[] out = new int[in.length];
		for (int l = 0; l < lines; l++)
			for (int i = 0; i < len; i++)
				for (int s = 0; s <= 24; s += 8) {
					int sum = 0;
					for (int k = -radius; k <= radius; k++)
						sum += in[l * lineStep + Math.max(0, Math.min(len - 1, i + k)) * step] >>> s & 255;
					out[l * lineStep + i * step] |= clamp(sum / (2.0 * radius + 1)) << s;
				}
		return out;
	}

	/** Colour balance per channel: a positive % moves the channel toward 255, a negative one toward 0. */
	public static Bitmap tint(Bitmap src, int red, int green, int blue) {
		return curves(src, balance(red), balance(green), balance(blue));
	}

	private static Curve balance(int p) {
		return c -> p > 0 ? c + (255 - c) * p / 100 : c + c * p / 100;
	}

	/** Scales the alpha of every pixel to opacity (0..255, 255 = as it was). */
	public static Bitmap setOpacity(Bitmap src, int opacity) {
		return map(src, (c, x, y) -> (c >>> 24) * opacity / 255 << 24 | c & 0xFFFFFF);
	}

	/** Fades the picture by fade %. */
	public static Bitmap alpha(Bitmap src, int fade) {
		return setOpacity(src, 255 * (100 - fade) / 100);
	}

	public static Bitmap contrast(Bitmap src, int p) {
		double f = Math.pow((100 + p) / 100.0, 2);
		return curve(src, c -> (c - 127.5) * f + 127.5);
	}

	/** Gamma 1 + p / 100: positive values lighten the midtones. */
	public static Bitmap gamma(Bitmap src, int p) {
		double e = 100.0 / (100 + p);
		return curve(src, c -> 255 * Math.pow(c / 255, e));
	}

	/** Exposure in hundredths of a stop: each channel times 2^(p / 100). */
	public static Bitmap expose(Bitmap src, int p) {
		double f = Math.pow(2, p / 100.0);
		return curve(src, c -> c * f);
	}

	/** Adds p % of full scale to each channel. */
	public static Bitmap brighten(Bitmap src, int p) {
		return curve(src, c -> c + 2.55 * p);
	}

	public static Bitmap posterize(Bitmap src, int levels) {
		double step = 255.0 / (levels - 1);
		return curve(src, c -> Math.round(c / step) * step);
	}

	public static Bitmap invert(Bitmap src) {
		return curve(src, c -> 255 - c);
	}

	/** Raises the red channel by p %. */
	public static Bitmap boostColor(Bitmap src, int p) {
		return curves(src, c -> c * (100 + p) / 100, c -> c, c -> c);
	}

	/** Tone curve: lifts shadows, midtones and highlights by the given fraction of their headroom. */
	public static Bitmap adjustTone(Bitmap src, float shadows, float midtones, float highlights) {
		return curve(src, c -> {
			double x = c / 255;
			return c + (255 - c) * (6.75 * x * (1 - x) * (shadows * (1 - x) + highlights * x) + 4 * midtones * x * (1 - x));
		});
	}

	/** Fixed levels: input 16..235 stretched to 0..255. */
	public static Bitmap adjustLevels(Bitmap src) {
		return curve(src, c -> (c - 16) * 255 / 219);
	}

	/** Warms the highlights: more red, less blue, growing with the channel's value. */
	public static Bitmap adjustTemperature(Bitmap src) {
		return curves(src, c -> c + 24 * (c / 255) * (c / 255), c -> c, c -> c - 24 * (c / 255) * (c / 255));
	}

	/** Saturation changed by p % around each pixel's luminance. */
	public static Bitmap saturate(Bitmap src, int p) {
		double f = (100 + p) / 100.0;
		return map(src, (c, x, y) -> {
			int grey = clamp(lum(c));
			return mix(c, grey * 0x10101, 1 - f, 0, 0);
		});
	}

	public static Bitmap grayscale(Bitmap src) {
		return saturate(src, -100);
	}

	public static Bitmap sepia(Bitmap src) {
		return map(src, (c, x, y) -> {
			int r = Color.red(c), g = Color.green(c), b = Color.blue(c);
			return c & 0xFF000000 | clamp(.393 * r + .769 * g + .189 * b) << 16 | clamp(.349 * r + .686 * g + .168 * b) << 8
					| clamp(.272 * r + .534 * g + .131 * b);
		});
	}

	/**
	 * Split toning: highlights move toward the first colour and shadows toward the second, each by its share of the
	 * luminance at strength %. A colour's alpha scales its part (0 = none); two equal colours tint evenly.
	 */
	public static Bitmap colorOverlay(Bitmap src, int highlight, int shadow, int strength) {
		return map(src, (c, x, y) -> {
			double l = lum(c) / 255, s = strength / 100.0;
			return mix(c, highlight, s * l * Color.alpha(highlight) / 255, shadow, s * (1 - l) * Color.alpha(shadow) / 255);
		});
	}

	/** Maps the luminance onto dark, mid and light colours (RGB; the alpha stays the source's). */
	public static Bitmap gradientMap(Bitmap src, int dark, int mid, int light) {
		return map(src, (c, x, y) -> {
			double t = lum(c) / 127.5;
			return c & 0xFF000000 | (t < 1 ? mix(dark, mid, t, 0, 0) : mix(mid, light, t - 1, 0, 0)) & 0xFFFFFF;
		});
	}

	/** Hue turned by degrees, saturation and value moved by the given fractions. */
	public static Bitmap shiftHue(Bitmap src, int degrees, float saturation, float lightness) {
		float[] hsv = new float[3];
		return map(src, (c, x, y) -> {
			Color.colorToHSV(c, hsv);
			hsv[0] = ((hsv[0] + degrees) % 360 + 360) % 360;
			hsv[1] = Math.max(0, Math.min(1, hsv[1] + saturation));
			hsv[2] = Math.max(0, Math.min(1, hsv[2] + lightness));
			return Color.HSVToColor(Color.alpha(c), hsv);
		});
	}

	/** Darkens from (100 - size) % of the half-diagonal outward, by strength at the corners. */
	public static Bitmap vignette(Bitmap src, int size, float strength) {
		double cx = src.getWidth() / 2.0, cy = src.getHeight() / 2.0, r = Math.hypot(cx, cy), start = 1 - size / 100.0;
		return map(src, (c, x, y) -> {
			double t = Math.max(0, (Math.hypot(x + .5 - cx, y + .5 - cy) / r - start) / (1 - start));
			return mix(c, 0, Math.min(1, strength * t * t), 0, 0);
		});
	}

	/** White in the middle, darker toward the corners. */
	public static Bitmap createVignetteMask(int width, int height) {
		Bitmap white = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		white.eraseColor(Color.WHITE);
		return vignette(white, 100, 0.7f);
	}

	/** Multiplies the picture by the mask. */
	public static Bitmap applyMask(Bitmap src, Bitmap mask) {
		return combine(src, mask, (a, b) -> a * b);
	}

	/** Overlay blend of layer onto base (same size). */
	public static Bitmap blend(Bitmap base, Bitmap layer) {
		return combine(base, layer, (a, b) -> a < .5 ? 2 * a * b : 1 - 2 * (1 - a) * (1 - b));
	}

	public static Bitmap blur(Bitmap src, int radius) {
		int w = src.getWidth(), h = src.getHeight();
		return create(boxPass(boxPass(pixels(src), w, h, radius, 1, w), h, w, radius, w, 1), w, h);
	}
}
