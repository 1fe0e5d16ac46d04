/*
 * Image and video helpers for chat media: they size thumbnails, read image bounds and EXIF
 * rotation, extract a video preview, recompress photos and draw views into bitmaps.
 * compressImageFile chains SampleSizeCalculator and BitmapDecoder to decode a reduced bitmap, then
 * applies EXIF rotation through exifOrientationToDegrees and an exact downscale before writing the
 * file. extractVideoThumbnail reuses computeThumbSize to size its preview. Every method is static
 * and keeps no state.
 */
package com.pelmeza.im_uikit.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.view.View;

import com.pelmeza.im_uikit.message.VideoThumbnailInfo;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

	/**
	 * Picks display bounds from the source size, defaulting to 300 by 250 with the scaled side
	 * capped at 400. For wide input (more whole 400-pixel steps in width than in height), 1200x600
	 * gives 400x200, while 800x100 is under 250 tall, so the width becomes 800*250/100 = 2000,
	 * capped to 400, giving 400x250. For other input, 600x1800 gives 133x400, and 200x200 is
	 * narrower than 300, so the height becomes 200*300/200 = 300, giving 300x300.
	 */
	public static int[] computeThumbSize(int width, int height) {
		// Both sides zero returns a square; a single zero side can reach a division by that side
		// and throw ArithmeticException.
		if(width == 0 && height == 0){
			return new int[] { 300, 300 };
		}
		int newWidth = 300;
		int newHeight = 250;
		if (width/400 > height/400) {// 宽图
			int scaledHeight;
			if (width >= 400) {
				scaledHeight = 400*height/width;
				newWidth = 400;
			}
			else{
				newWidth = width;
				scaledHeight = height;
			}

			if(height<250){
				newWidth = width*250/height;

				if(newWidth>400){
					newWidth = 400;
				}
			}
			else{
				newHeight = scaledHeight;
			}
		}
		else{
			int scaledWidth;
			if (height >= 400) {
				// A height of at least 4400 gets five times the proportional width, still capped
				// at 400.
				if(height/400>10){
					scaledWidth = width*5*400/height;
				}
				else{
					scaledWidth = width*400/height;
				}
				if(scaledWidth>400){
					scaledWidth = 400;
				}
				newHeight = 400;
			}
			else{
				scaledWidth = width;
				newHeight = height;
			}

			if(width<300){
				newHeight = height*300/width;

				if(newHeight>400){
					newHeight = 400;
				}
			}
			else{
				newWidth = scaledWidth;
			}
		}
		return new int[] { newWidth, newHeight };
	}


    /**
     * Decodes bounds only, without allocating pixels; a null file gives {0, 0}, and an unreadable
     * image leaves both values at -1.
     */
    public static int[] getFileImageSize(File orgFile) {
		if (orgFile == null) {
			return new int[] { 0, 0 };
		}
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(orgFile.getAbsolutePath(), options);
		return new int[] { options.outWidth, options.outHeight };
	}

	/**
	 * Returns null on any exception or when no frame is available. The JPEG at quality 75 is
	 * centre-cropped to half the computeThumbSize result: a 1920x1080 frame maps to 400x225, so
	 * the thumbnail is 200x112.
	 */
	public static VideoThumbnailInfo extractVideoThumbnail(String videoPath) {
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		VideoThumbnailInfo info = null;
		try {
			retriever.setDataSource(videoPath);
			// Duration is in milliseconds; a missing key makes parseLong throw, and the catch
			// turns that into a null result.
			long duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
			Bitmap frame = retriever.getFrameAtTime();
			if(frame != null) {
				int width = frame.getWidth();
				int height = frame.getHeight();
				int[] thumbSize = ImageUtils.computeThumbSize(width, height);
				frame = ThumbnailUtils.extractThumbnail(frame, thumbSize[0]/2, thumbSize[1]/2);
				ByteArrayOutputStream stream = new ByteArrayOutputStream();
				frame.compress(Bitmap.CompressFormat.JPEG, 75, stream);
				info = new VideoThumbnailInfo(width, height, duration, stream.toByteArray());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Release runs in its own try, so it happens whether or not extraction failed.
		try {
			retriever.release();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return info;
	}

	/**
	 * Maps EXIF orientations 3, 6 and 8 to 180, 90 and 270 degrees; any other value, a missing tag
	 * (default 1) or a read error gives 0.
	 */
	public static int readExifRotation(String imgPath) {
		androidx.exifinterface.media.ExifInterface newExif = null;
		int rotate = 0;

		try {
			newExif = new androidx.exifinterface.media.ExifInterface(imgPath);
			int orientation = newExif.getAttributeInt("Orientation", 1);
			switch(orientation) {
				case 3:
					rotate = 180;
					break;
				case 6:
					rotate = 90;
					break;
				case 8:
					rotate = 270;
					break;
				default:
					break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		return rotate;
	}

	/**
	 * Always enlarges by 1.5 before rotating and returns a new bitmap, leaving orgBitmap to the
	 * caller; 100x200 rotated by 90 gives 300x150.
	 */
	public static Bitmap rotateAndScale(Bitmap orgBitmap, int rotate) {
		Bitmap retBitmap = null;
		if(orgBitmap == null) {
			return null;
		} else {
			int w = orgBitmap.getWidth();
			int h = orgBitmap.getHeight();
			Matrix matrix = new Matrix();
			float scale = 1.5f;
			matrix.postScale(scale, scale);
			matrix.postRotate((float)rotate);
			retBitmap = Bitmap.createBitmap(orgBitmap, 0, 0, w, h, matrix, true);
			return retBitmap;
		}
	}

    /**
     * Returns false when decoding yields nothing or any exception or OutOfMemoryError occurs. With
     * maxSize 1000 and a 4000x3000 file, the sample size is 3, which BitmapFactory rounds down to
     * 2, decoding 2000x1500. The scale sqrt(1000000 / 3000000), about 0.577, then gives roughly
     * 1155x866.
     */
    public static Boolean compressImageFile(File srcFile, File destFile, int maxSize, Bitmap.CompressFormat fmt, int quality) {
		Boolean bSuc = true;
		Bitmap decodeBm = null;
		Bitmap saveBm = null;
		try {
			final int sampleSize = SampleSizeCalculator.computeSampleSize(srcFile.getAbsolutePath(), maxSize * maxSize);

			decodeBm = BitmapDecoder.decodeSampled(srcFile.getPath(), sampleSize);
			if (decodeBm == null) {
				return false;
			}

			final androidx.exifinterface.media.ExifInterface exifi = new androidx.exifinterface.media.ExifInterface(srcFile.getAbsolutePath());
			final int orgOrientation = exifi.getAttributeInt("Orientation", 1);
			final float angle = exifOrientationToDegrees(orgOrientation);
			// A scale of 1 or more means the decoded bitmap already fits in maxSize squared
			// pixels, so it is never enlarged.
			final float scale = (float) Math.sqrt((float) maxSize * maxSize / ((float) decodeBm.getWidth() * decodeBm.getHeight()));

			if (angle != 0 || scale < 1) {
				final Matrix matrix = new Matrix();
				if (angle != 0) {
					matrix.postRotate(angle);
				}
				if (scale < 1) {
					matrix.postScale(scale, scale);
				}
				try {
					saveBm = Bitmap.createBitmap(decodeBm, 0, 0, decodeBm.getWidth(), decodeBm.getHeight(), matrix, true);
				} catch (OutOfMemoryError e) {
					// When the transformed copy cannot be allocated, the decoded bitmap is written
					// without rotation or scaling, and the call still reports success.
					final BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(destFile));
					decodeBm.compress(fmt, quality, out);
					out.flush();
					out.close();
					return true;
				}
			} else {
				// saveBm and decodeBm are then the same object, and the isRecycled check in
				// finally keeps it from being recycled twice.
				saveBm = decodeBm;
			}
			final BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(destFile));
			saveBm.compress(fmt, quality, out);
			out.flush();
			out.close();
		} catch (Exception | OutOfMemoryError e) {
			bSuc = false;
			e.printStackTrace();
		} finally {
			// Bitmaps are recycled only when compression did not fail
			try {
				if (bSuc && decodeBm != null) {
					if (!decodeBm.isRecycled()) {
						decodeBm.recycle();
					}
					if (saveBm != null && !saveBm.isRecycled()) {
						saveBm.recycle();
					}
				}
			} catch (Exception | OutOfMemoryError e) {
				e.printStackTrace();
			}
		}

		return bSuc;
	}

    /**
     * Draws the view into a new ARGB_8888 bitmap of the given size, which stays transparent unless
     * whiteBG is true; width and height must be positive or createBitmap throws.
     */
    public static Bitmap captureView(View view, int width, int height, Boolean whiteBG) {
		if (view == null) {
			return null;
		}
		Bitmap bitmap = Bitmap.createBitmap(width,height,Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		if (whiteBG) {
			canvas.drawColor(Color.WHITE);
		}
		view.draw(canvas);
		return bitmap;
	}
	/**
	 * Uses the view's laid-out size, so the view must be non-null and measured.
	 */
	public static Bitmap captureViewFully(View view) {
		return captureView(view, view.getWidth(), view.getHeight(), false);
	}

    /**
     * Gives the readExifRotation mapping as a float, taking the raw orientation tag value.
     */
    public static float exifOrientationToDegrees(int exifOrientation) {
		if (exifOrientation == 6) {
			return 90;
		} else if (exifOrientation == 3) {
			return 180;
		} else if (exifOrientation == 8) {
			return 270;
		}
		return 0;
	}


}
