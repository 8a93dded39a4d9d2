package com.sylatra.collage.task;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Helpers for decoding image files at a reduced size and applying their EXIF rotation.
 */
public class BitmapUtils {
	
	/**
	 * calculating inSampleSize for decoding image file.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight, int orientation) {
		final int		height = options.outHeight;
		final int		width = options.outWidth;
		int				inSampleSize = 1;

		// For 90 or 270 degree rotation the stored height becomes the displayed width, so each
		// side is compared with the other requested dimension.
		if (((orientation == ExifInterface.ORIENTATION_ROTATE_90) || (orientation == ExifInterface.ORIENTATION_ROTATE_270)) && ((height > reqWidth) || (width > reqHeight))) {

			final int heightRatio = Math.round((float) height / (float) reqWidth);
			final int widthRatio = Math.round((float) width / (float) reqHeight);

			// The smaller ratio keeps at least one side at or above the requested size.
			inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;

		} else if ((height > reqHeight) || (width > reqWidth)) {

			// Calculate ratios of height and width to requested height and
			// width
			final int heightRatio = Math.round((float) height / (float) reqHeight);
			final int widthRatio = Math.round((float) width / (float) reqWidth);

			// Choose the smallest ratio as inSampleSize value.
			inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
		}

		// Rounds down to 16, 8, 4 or 2, strictly below the ratio except at 2 and 16. A 4000x3000
		// file at 1000x1000 gives ratios 4 and 3, so the result is 2. A ratio of 0 or 1 passes
		// through, and BitmapFactory treats any value up to 1 as no scaling.
		if (inSampleSize > 16) {
			inSampleSize = 16;
		} else if (inSampleSize > 8) {
			inSampleSize = 8;
		} else if (inSampleSize > 4) {
			inSampleSize = 4;
		} else if (inSampleSize > 2) {
			inSampleSize = 2;
		}

		return inSampleSize;
	}
	
	/**
	 * rotate the decoded image according to the EXIF orientation of its source file.
	 * @param bitmap decoded image
	 * @param srcPath path of the source file
	 * @return the rotated image, or the given one if no rotation applies
	 */
	public static Bitmap applyExifRotation(Bitmap bitmap, String srcPath) {
		// Any failure reading EXIF or rotating returns the input unchanged.
		try {

			ExifInterface exif = new ExifInterface(srcPath);
			int exifrotation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

			Matrix matrix = new Matrix();
			float rotate = 0;

			if (exifrotation == ExifInterface.ORIENTATION_ROTATE_90) {
				rotate = 90;
			} else if (exifrotation == ExifInterface.ORIENTATION_ROTATE_180) {
				rotate = 180;
			} else if (exifrotation == ExifInterface.ORIENTATION_ROTATE_270) {
				rotate = 270;
			}

			if (rotate != 0) {
				matrix.postRotate(rotate);

				Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

				// When a rotation applies, the input is recycled, so callers must use only the
				// returned bitmap.
				bitmap.recycle();
				bitmap = rotatedBitmap;
			}
		} catch (Exception e) {
		}
		return bitmap;
	}
	
	/**
	 * get the bitmap from uri,and it's sampler size option. 
	 * @param isFromPhoto whether the uri must be resolved through the content resolver
	 * @param picturePath file path, or null to resolve it from the uri
	 */
	public static Bitmap decodeSampled(Context context, int width, int height, boolean isFromPhoto, Uri selectedImageUri, String picturePath) {

		// Media store URIs are resolved to a file path through the DATA column. Other URIs use
		// their path directly.
		if (picturePath == null) {
			if (isFromPhoto) {
				String[] filePath = { MediaStore.Images.Media.DATA };
				Cursor cursor = context.getContentResolver().query(selectedImageUri, filePath, null, null, null);
				try {
					if (cursor != null && cursor.moveToFirst()) {
						int columnIndex = cursor.getColumnIndexOrThrow(filePath[0]);
						picturePath = cursor.getString(columnIndex);
					}
				} finally {
					if (cursor != null) cursor.close();
				}
			} else {
				picturePath = selectedImageUri.getPath();
			}
		}
		// First decode with inJustDecodeBounds=true to check dimensions
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;

		// Reads only the dimensions here, without allocating pixels.
		BitmapFactory.decodeFile(picturePath, options);

		// If EXIF cannot be read, the orientation stays 0 and is treated as not rotated.
		int orientation = 0;
		try {

			ExifInterface exif = new ExifInterface(picturePath);
			orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

		} catch (Exception e) {
		}

		options.inSampleSize = calculateInSampleSize(options, width, height, orientation);

		options.inJustDecodeBounds = false;
		return applyExifRotation(BitmapFactory.decodeFile(picturePath, options), picturePath);
	}
}
