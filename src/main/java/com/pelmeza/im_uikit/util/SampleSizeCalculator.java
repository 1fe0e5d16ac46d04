/*
 * Picks a BitmapFactory sample size so the decoded image holds about dstMaxPixels pixels.
 */
package com.pelmeza.im_uikit.util;

public class SampleSizeCalculator {
	public static int computeSampleSize(int width, int height, int dstMaxPixels){
		int sampleSize = 1;
		if (width > 0 && height > 0) {
			final float srcMaxPixels = (float) (width * height);
			// A square root is taken because sampling divides both sides: 4000x3000 with 1000000
			// gives 3.46, truncated to 3, while invalid sizes keep 1.
			sampleSize = (int) Math.sqrt(srcMaxPixels / dstMaxPixels);
			sampleSize = sampleSize < 1 ? 1 : sampleSize;
		}
		return sampleSize;
	}

	public static int computeSampleSize(String imgPath, int dstMaxPixels) {
		final int[] imgSize = BitmapDecoder.getImageSize(imgPath);
		return computeSampleSize(imgSize[0], imgSize[1], dstMaxPixels);
	}
}
