/*
 * Static filter recipes that take a bitmap and return a processed one. Each method chains
 * BitmapEffects calls, or ConvolutionFilter for sharpen, passing each step's returned bitmap into
 * the next and returning the last. Many methods are single calls with fixed arguments. The
 * dxEffect methods combine tint, contrast, hue shift, vignette, overlay, blur and opacity steps in
 * a fixed order, and reordering steps changes the output. No state is held, so each result depends
 * only on its arguments. FilterLoader.applyFilter calls these methods on its worker thread.
 */
package com.sylatra.collage.filter;

import android.graphics.Bitmap;
import android.graphics.Color;

public class ImageFilters {
	public static Bitmap sharpen(Bitmap src) {
		// The kernel weights sum to 1 (5 minus four times 1), so a flat region keeps its value:
		// with the centre and four neighbours all at 100, the result is 500 − 400 = 100. Only
		// differences between a pixel and its neighbours are amplified.
		float SHARPEN_LEVEL1[][] = new float[][] { { 0.0f, -1.0f, 0.0f },
				{ -1.0f, 5.f, -1.0f }, { 0.0f, -1.0f, 0.0f } };

		return ConvolutionFilter.apply(src, SHARPEN_LEVEL1);
	}

	public static Bitmap dxEffect1(Bitmap src) {
		// Contrast is raised first, saturation is then lowered on that result, and the blur runs
		// last on the combined output.
		Bitmap bitmap = BitmapEffects.contrast(src, 40);
		bitmap = BitmapEffects.saturate(bitmap, -70);
		bitmap = BitmapEffects.blur(bitmap, 2);
		return bitmap;
	}

	public static Bitmap dxEffect2(Bitmap src) {
		Bitmap bitmap = BitmapEffects.sepia(src);
		bitmap = BitmapEffects.blur(bitmap, 2);
		bitmap = BitmapEffects.contrast(bitmap, 40);
		return bitmap;
	}

	public static Bitmap dxEffect3(Bitmap src) {
		Bitmap bitmap = BitmapEffects.expose(src, 40);
		bitmap = BitmapEffects.saturate(bitmap, -40);
		return bitmap;
	}

	public static Bitmap dxEffect4(Bitmap src) {
		Bitmap bitmap = BitmapEffects.tint(src, -50, -50, -80);
		bitmap = BitmapEffects.contrast(bitmap, 10);
		bitmap = BitmapEffects.expose(bitmap, -30);
		// Like most chains here, this one sets opacity as its final step, so no later step sees
		// the changed alpha.
		bitmap = BitmapEffects.setOpacity(bitmap, 125);

		return bitmap;
	}

	public static Bitmap dxEffect5(Bitmap src) {
		Bitmap bitmap = BitmapEffects.brighten(src, 20);
		bitmap = BitmapEffects.contrast(bitmap, 50);
		bitmap = BitmapEffects.tint(bitmap, -100, -40, 0);
		bitmap = BitmapEffects.colorOverlay(bitmap, 0, 0xFF7800FF, 76);

		return bitmap;
	}

	public static Bitmap dxEffect6(Bitmap src) {
		Bitmap bitmap = BitmapEffects.tint(src, -50, -50, 30);
		bitmap = BitmapEffects.colorOverlay(bitmap, 0, 0xFF000000, 76);
		bitmap = BitmapEffects.tint(bitmap, 0, 0, 30);
		bitmap = BitmapEffects.contrast(bitmap, 30);

		return bitmap;
	}

	public static Bitmap dxEffect7(Bitmap src) {
		Bitmap bitmap = BitmapEffects.expose(src, 2);
		bitmap = BitmapEffects.tint(bitmap, -20, -20, 5);
		// This calls the class's own sharpen, so a 3×3 convolution runs between the tint and the
		// blur.
		bitmap = sharpen(bitmap);
		bitmap = BitmapEffects.blur(bitmap, 1);
		bitmap = BitmapEffects.setOpacity(bitmap, 191);

		return bitmap;
	}

	public static Bitmap dxEffect8(Bitmap src) {
		Bitmap bitmap = BitmapEffects.shiftHue(src, 30, 0.016667f, 0);
		bitmap = BitmapEffects.tint(bitmap, 15, -11, -10);
		bitmap = BitmapEffects.setOpacity(bitmap, 191);

		return bitmap;
	}

	public static Bitmap dxEffect9(Bitmap src) {
		Bitmap bitmap = BitmapEffects.tint(src, 20, 17, -15);
		bitmap = BitmapEffects.setOpacity(bitmap, 191);

		return bitmap;
	}

	public static Bitmap dxEffect10(Bitmap src) {
		Bitmap bitmap = BitmapEffects.colorOverlay(src, 0xFFFF76C0, 0, 26);
		bitmap = BitmapEffects.tint(bitmap, -9, -11, 15);
		bitmap = BitmapEffects.contrast(bitmap, 75);
		bitmap = BitmapEffects.gamma(bitmap, 10);
		bitmap = BitmapEffects.sepia(bitmap);
		bitmap = BitmapEffects.setOpacity(bitmap, 191);

		return bitmap;
	}

	public static Bitmap dxEffect11(Bitmap src) {
		Bitmap bitmap = BitmapEffects.contrast(src, 40);
		bitmap = BitmapEffects.shiftHue(bitmap, -29, 0, 0);
		bitmap = BitmapEffects.gamma(bitmap, 5);

		return bitmap;
	}

	public static Bitmap dxEffect12(Bitmap src) {
		Bitmap bitmap = BitmapEffects.grayscale(src);
		bitmap = BitmapEffects.tint(bitmap, -6, 15, 21);
		bitmap = BitmapEffects.contrast(bitmap, 50);
		bitmap = BitmapEffects.shiftHue(bitmap, 25, 0, 0);
		bitmap = BitmapEffects.gamma(bitmap, 6);

		return bitmap;
	}

	public static Bitmap dxEffect13(Bitmap src) {
		Bitmap bitmap = BitmapEffects.expose(src, 7);
		bitmap = BitmapEffects.gamma(bitmap, 2);
		bitmap = BitmapEffects.tint(bitmap, -4, 30, 10);
		bitmap = BitmapEffects.contrast(bitmap, 10);
		bitmap = BitmapEffects.blur(bitmap, 1);
		bitmap = BitmapEffects.setOpacity(bitmap, 191);

		return bitmap;
	}

	public static Bitmap gray(Bitmap src) {
		return BitmapEffects.grayscale(src);
	}

	public static Bitmap dxEffect14(Bitmap src) {
		Bitmap bitmap = BitmapEffects.contrast(src, 60);
		bitmap = BitmapEffects.saturate(bitmap, -20);
		// The second blend input is an exposure-lowered copy made from src, not from the chained
		// bitmap. Both inputs therefore start from the unprocessed source.
		bitmap = BitmapEffects.blend(bitmap, BitmapEffects.expose(src, -50));

		return bitmap;
	}

	public static Bitmap dxEffect15(Bitmap src) {
		Bitmap bitmap = BitmapEffects.grayscale(src);
		bitmap = BitmapEffects.contrast(bitmap, 13);
		bitmap = BitmapEffects.tint(bitmap, 4, -21, 8);
		bitmap = BitmapEffects.brighten(bitmap, 10);
		bitmap = BitmapEffects.contrast(bitmap, 8);
		bitmap = BitmapEffects.tint(bitmap, -4, -21, -30);
		// Several chains pass shiftHue zero for its last argument or its last two, as here.
		bitmap = BitmapEffects.shiftHue(bitmap, 44, 0.056111f, 0.000000f);
		bitmap = BitmapEffects.contrast(bitmap, 26);
		bitmap = BitmapEffects.setOpacity(bitmap, 191);

		return bitmap;
	}

	public static Bitmap dxEffect16(Bitmap src) {

		Bitmap bitmap = BitmapEffects.tint(src, 0, 0, -52);
		bitmap = BitmapEffects.setOpacity(bitmap, 191);

		return bitmap;
	}

	public static Bitmap dxEffect17(Bitmap src) {

		Bitmap bitmap = BitmapEffects.shiftHue(src, 8, 0.023f, 0.000000f);
		bitmap = BitmapEffects.tint(bitmap, 27, -26, 5);
		bitmap = BitmapEffects.setOpacity(bitmap, 191);

		return bitmap;
	}

	public static Bitmap dxEffect18(Bitmap src) {

		Bitmap bitmap = BitmapEffects.shiftHue(src, 9, 0.019f, 0.000000f);
		bitmap = BitmapEffects.brighten(bitmap, -8);
		bitmap = BitmapEffects.contrast(bitmap, 10);
		bitmap = BitmapEffects.setOpacity(bitmap, 191);

		return bitmap;
	}

	public static Bitmap dxEffect19(Bitmap src) {

		Bitmap bitmap = BitmapEffects.tint(src, -68, 25, -25);
		// This applies adjust, which is adjustTone with fixed values, in the middle of the chain
		// and before the saturation drop.
		bitmap = adjust(bitmap);
		bitmap = BitmapEffects.saturate(bitmap, -50);
		bitmap = BitmapEffects.setOpacity(bitmap, 191);

		return bitmap;
	}

	public static Bitmap dxEffect20(Bitmap src) {

		Bitmap bitmap = BitmapEffects.tint(src, 56, 0, -27);
		bitmap = BitmapEffects.shiftHue(bitmap, 7, 0.011f, 0.000000f);

		return bitmap;
	}

	public static Bitmap dxEffect21(Bitmap src) {

		Bitmap bitmap = BitmapEffects.shiftHue(src, 14, 0.024f, 0.000000f);
		bitmap = BitmapEffects.blur(bitmap, 1);
		bitmap = BitmapEffects.setOpacity(bitmap, 191);

		return bitmap;
	}

	public static Bitmap dxEffect22(Bitmap src) {

		// The vignette result is not used; the chain continues from the source
		BitmapEffects.vignette(src, 92, 1.13f);
		Bitmap bitmap = BitmapEffects.tint(src, -6, 14, 7);
		bitmap = BitmapEffects.shiftHue(bitmap, 7, 0.000000f, 0.000000f);

		return bitmap;
	}

	public static Bitmap dxEffect24(Bitmap src) {

		Bitmap bitmap = BitmapEffects.colorOverlay(src, 0xFFFFC290, 0, 25);
		// Every vignette call in this class passes 92 as its first number, and only the second
		// number varies.
		bitmap = BitmapEffects.vignette(bitmap, 92, 0.09f);
		bitmap = BitmapEffects.tint(bitmap, 0, 15, 0);

		return bitmap;
	}

	public static Bitmap dxEffect25(Bitmap src) {

		Bitmap bitmap = BitmapEffects.brighten(src, 15);
		bitmap = BitmapEffects.contrast(bitmap, 50);
		bitmap = BitmapEffects.vignette(bitmap, 92, 0.065f);
		bitmap = BitmapEffects.shiftHue(bitmap, 30, 0.000000f, 0.000000f);

		return bitmap;
	}

	public static Bitmap dxEffect26(Bitmap src) {

		Bitmap bitmap = BitmapEffects.vignette(src, 92, 0.065f);
		bitmap = BitmapEffects.tint(bitmap, 0, 0, 14);
		bitmap = BitmapEffects.shiftHue(bitmap, 8, 0.000000f, 0.000000f);
		bitmap = BitmapEffects.contrast(bitmap, 11);
		bitmap = BitmapEffects.blur(bitmap, 1);
		bitmap = BitmapEffects.gamma(bitmap, 2);

		return bitmap;
	}

	public static Bitmap dxEffect27(Bitmap src) {

		Bitmap bitmap = BitmapEffects.contrast(src, 80);
		bitmap = BitmapEffects.vignette(bitmap, 92, 0.0045f);
		bitmap = BitmapEffects.tint(bitmap, -60, -32, 44);
		// The vignette runs twice, once before and once after the tint, with different second
		// arguments.
		bitmap = BitmapEffects.vignette(bitmap, 92, 0.01124f);

		return bitmap;
	}

	public static Bitmap dxEffect28(Bitmap src) {

		// The lowercase brighten, contrast, tint and expose calls are this class's wrappers. They
		// forward the same arguments to BitmapEffects, so mixing them with direct calls does not
		// change the result.
		Bitmap bitmap = brighten(src, 10);
		bitmap = contrast(bitmap, 12);
		bitmap = BitmapEffects.colorOverlay(bitmap, 0xFFE0CB67, 0xFFE0CB67, 30);
		bitmap = tint(bitmap, 0, 0, 30);
		bitmap = contrast(bitmap, -11);
		bitmap = BitmapEffects.tint(bitmap, 13, 18, -7);
		bitmap = BitmapEffects.shiftHue(bitmap, -10, 0.01f, 0.000000f);
		bitmap = BitmapEffects.tint(bitmap, 0, 20, 0);
		bitmap = BitmapEffects.setOpacity(bitmap, 191);

		return bitmap;
	}

	public static Bitmap dxEffect29(Bitmap src) {

		// The first overlay result is not used; the chain continues from the source
		BitmapEffects.colorOverlay(src, 0xFF8400FF, 0xFF8400FF, 51);
		Bitmap bitmap = BitmapEffects.colorOverlay(src, 0xFFF6DDAD, 0xFFF6DDAD, 26);
		bitmap = brighten(bitmap, 10);
		bitmap = contrast(bitmap, -11);
		bitmap = BitmapEffects.tint(bitmap, -7, 9, 21);
		bitmap = BitmapEffects.shiftHue(bitmap, 8, 0.000000f, 0.000000f);

		return bitmap;
	}

	public static Bitmap dxEffect30(Bitmap src) {

		Bitmap bitmap = BitmapEffects.expose(src, -30);
		bitmap = BitmapEffects.vignette(bitmap, 92, 0.0012f);
		bitmap = BitmapEffects.tint(bitmap, 30, 15, 21);
		bitmap = contrast(bitmap, 25);
		bitmap = BitmapEffects.tint(bitmap, 0, 0, 8);
		bitmap = BitmapEffects.setOpacity(bitmap, 191);

		return bitmap;
	}

	public static Bitmap dxEffect31(Bitmap src) {

		Bitmap bitmap = BitmapEffects.tint(src, 20, 5, 8);
		bitmap = BitmapEffects.vignette(bitmap, 92, 0.0016f);
		bitmap = brighten(bitmap, 5);
		bitmap = contrast(bitmap, 10);
		bitmap = BitmapEffects.shiftHue(bitmap, 2, 0.09f, 0.000000f);

		return bitmap;
	}

	public static Bitmap dxEffect32(Bitmap src) {

		Bitmap bitmap = brighten(src, 10);
		bitmap = contrast(bitmap, 10);
		bitmap = BitmapEffects.vignette(bitmap, 92, 0.0084f);
		bitmap = BitmapEffects.colorOverlay(bitmap, 0xFFEDDD9E, 0xFFEDDD9E, 26);
		bitmap = expose(bitmap, -26);
		bitmap = BitmapEffects.tint(bitmap, 0, -22, 0);
		bitmap = BitmapEffects.setOpacity(bitmap, 102);

		return bitmap;
	}

	public static Bitmap dxEffect33(Bitmap src) {
		// The tint result is not used; the chain continues from the source
		BitmapEffects.tint(src, 0, 0, 25);
		Bitmap bitmap = brighten(src, 11);
		bitmap = contrast(bitmap, 10);
		bitmap = BitmapEffects.tint(bitmap, 0, 15, 6);
		bitmap = BitmapEffects.setOpacity(bitmap, 102);

		return bitmap;
	}

	public static Bitmap dxEffect34(Bitmap src) {

		Bitmap bitmap = expose(src, -50);
		bitmap = BitmapEffects.vignette(bitmap, 92, 0.006f);
		bitmap = BitmapEffects.tint(bitmap, 20, 20, 30);
		bitmap = BitmapEffects.colorOverlay(bitmap, 0xFF152B5D, 0xFF152B5D, 26);
		bitmap = BitmapEffects.colorOverlay(bitmap, 0xFF290A59, 0xFFFF7C00, 26);
		bitmap = brighten(bitmap, 24);
		bitmap = contrast(bitmap, 36);
		// Opacity 255 is passed here, while other chains use smaller values such as 102, 153 or
		// 191.
		bitmap = BitmapEffects.setOpacity(bitmap, 255);

		return bitmap;
	}

	public static Bitmap dxEffect35(Bitmap src) {

		Bitmap bitmap = BitmapEffects.colorOverlay(src, 0xFFFF7200, 0xFFFF7200, 77);
		bitmap = contrast(bitmap, 30);
		bitmap = BitmapEffects.setOpacity(bitmap, 153);

		return bitmap;
	}

	public static Bitmap dxEffect36(Bitmap src) {

		Bitmap bitmap = BitmapEffects.colorOverlay(src, 0xFF0A00B2, 0xFFFF0000, 77);
		bitmap = contrast(bitmap, 25);
		bitmap = BitmapEffects.setOpacity(bitmap, 153);

		return bitmap;
	}

	public static Bitmap dxEffect37(Bitmap src) {

		Bitmap bitmap = BitmapEffects.colorOverlay(src, 0xFFE10019, 0xFF00601B, 77);
		bitmap = brighten(bitmap, 10);
		bitmap = contrast(bitmap, 10);
		bitmap = BitmapEffects.setOpacity(bitmap, 153);

		return bitmap;
	}

	public static Bitmap dxEffect38(Bitmap src) {

		Bitmap bitmap = BitmapEffects.colorOverlay(src, 0xFF57ADA2, 0xFF57ADA2, 38);
		bitmap = BitmapEffects.colorOverlay(bitmap, 0xFF001D2F, 0xFF57B581, 26);
		bitmap = BitmapEffects.setOpacity(bitmap, 153);

		return bitmap;
	}

	public static Bitmap dxEffect39(Bitmap src) {

		Bitmap bitmap = BitmapEffects.colorOverlay(src, 0xFF940C06, 0xFF940C06, 63);
		bitmap = brighten(bitmap, 21);
		// Opacity is set before the final contrast step rather than last, so contrast works on the
		// bitmap after its opacity has changed.
		bitmap = BitmapEffects.setOpacity(bitmap, 153);
		bitmap = contrast(bitmap, 29);

		return bitmap;
	}

	public static Bitmap lomo(Bitmap src) {
		// This returns the very Bitmap it was given, as earlyBird and toster also do. For these
		// filters FilterLoader caches and shows the source image itself.
		return src;
	}

	public static Bitmap earlyBird(Bitmap src) {
		return src;
	}

	public static Bitmap anna1(Bitmap src) {
		Bitmap bitmap = contrast(src, -10);
		// anna1 and anna2 end with the same adjustTone call and differ only in their first step.
		bitmap = BitmapEffects.adjustTone(bitmap, 0, .5f, 0);
		return bitmap;
	}

	public static Bitmap anna2(Bitmap src) {
		Bitmap bitmap = expose(src, -10);
		bitmap = BitmapEffects.adjustTone(bitmap, 0, .5f, 0);
		return bitmap;
	}

	public static Bitmap sepia2(Bitmap src) {
		Bitmap bitmap = contrast(src, 40);
		bitmap = saturate(bitmap, -40);
		bitmap = sepia(bitmap);
		// The sepia step comes after contrast and desaturation, and the tone adjustment comes
		// last.
		bitmap = BitmapEffects.adjustTone(bitmap, .4f, 0, 0);

		return bitmap;
	}

	public static Bitmap bluegreen(Bitmap src) {
		// Six hex digits fill only the low 24 bits of the int, so the top byte is zero: "FFFFFF"
		// parses to 16777215, which is 0x00FFFFFF.
		int midDark = Integer.parseInt("002066", 16);
		int midLight = Integer.parseInt("3A6A82", 16);
		int lightest = Integer.parseInt("FFFFFF", 16);

		// The three parsed colours go to gradientMap in the order dark, mid-light, lightest.
		return BitmapEffects.gradientMap(src, midDark, midLight, lightest);

	}

	public static Bitmap pop1(Bitmap src) {
		int midDark = Integer.parseInt("ff00cc", 16);
		int midLight = Integer.parseInt("ffff33", 16);
		int lightest = Integer.parseInt("ffff00", 16);

		return BitmapEffects.gradientMap(src, midDark, midLight, lightest);

	}

	public static Bitmap pop2(Bitmap src) {

		int midDark = Integer.parseInt("0000ff", 16);
		int midLight = Integer.parseInt("ff0033", 16);
		int lightest = Integer.parseInt("ff6600", 16);

		return BitmapEffects.gradientMap(src, midDark, midLight, lightest);

	}

	public static Bitmap redScale(Bitmap src) {

		int midDark = Integer.parseInt("000000", 16);
		int midLight = Integer.parseInt("ea190a", 16);
		int lightest = Integer.parseInt("ffff00", 16);

		return BitmapEffects.gradientMap(src, midDark, midLight, lightest);

	}

	public static Bitmap toster(Bitmap src) {
		return src;
	}

	public static Bitmap blur(Bitmap src, int radius) {
		return BitmapEffects.blur(src, radius);
	}

	public static Bitmap earlyBird2(Bitmap src) {
		// The mask is built at the source's own width and height, so it matches the bitmap it
		// masks.
		Bitmap vignetteMask = BitmapEffects.createVignetteMask(src.getWidth(), src.getHeight());

		Bitmap vignetteBitmap = BitmapEffects.applyMask(src, vignetteMask);
		// Each stage keeps its own variable and feeds the next: masked, then levels, then
		// temperature, then vignette, then sepia, then overlay. Only the last stage is returned.
		Bitmap lutMap = BitmapEffects.adjustLevels(vignetteBitmap);
		Bitmap highLightColorTemperatureBitmap = BitmapEffects.adjustTemperature(lutMap);
		Bitmap tempShadowVignetteBitmap = BitmapEffects.vignette(highLightColorTemperatureBitmap,
				92, 0.086f);
		Bitmap sepiaBitmap = BitmapEffects.sepia(tempShadowVignetteBitmap);
		Bitmap splitToningBitmap = BitmapEffects.colorOverlay(sepiaBitmap,
				Color.GRAY, Color.BLACK, 100);

		return splitToningBitmap;
	}

	/**
	 * These single-line methods forward their arguments unchanged to BitmapEffects. They give
	 * applyFilter and the chains above one entry point for each effect.
	 */
	public static Bitmap sepia(Bitmap src) {
		return BitmapEffects.sepia(src);
	}

	public static Bitmap saturate(Bitmap src, int value) {
		return BitmapEffects.saturate(src, value);
	}

	public static Bitmap contrast(Bitmap src, int value) {
		return BitmapEffects.contrast(src, value);
	}

	public static Bitmap gamma(Bitmap src, int value) {
		return BitmapEffects.gamma(src, value);
	}

	public static Bitmap posterize(Bitmap src, int levelNum) {
		return BitmapEffects.posterize(src, levelNum);
	}

	public static Bitmap invert(Bitmap src) {
		return BitmapEffects.invert(src);
	}

	public static Bitmap alpha(Bitmap src, int fade) {
		return BitmapEffects.alpha(src, fade);
	}

	public static Bitmap brighten(Bitmap src, int value) {
		return BitmapEffects.brighten(src, value);
	}

	public static Bitmap boostRed(Bitmap src) {
		// The boost amount is fixed at 50.
		return BitmapEffects.boostColor(src, 50);
	}

	public static Bitmap adjust(Bitmap src) {
		// The tone values are fixed, and both applyFilter's Adjust branch and dxEffect19 rely on
		// them.
		return BitmapEffects.adjustTone(src, 0.0f, 0.0f, 0.7f);
	}

	public static Bitmap tint(Bitmap src, int red, int green,
			int blue) {
		return BitmapEffects.tint(src, red, green, blue);
	}

	public static Bitmap expose(Bitmap src, int exposureValue) {
		return BitmapEffects.expose(src, exposureValue);
	}	
}
