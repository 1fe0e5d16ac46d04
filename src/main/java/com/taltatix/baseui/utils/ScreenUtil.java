/*
 * Caches screen metrics from the application context's DisplayMetrics in public static fields and
 * offers unit conversions that read them. Loading the class calls init. GetInfo refills the same
 * fields plus screenMax and the bar heights, and getDisplayWidth and getDisplayHeight call it
 * while their value is still 0. dip2px and sp2px use the cached density and scaleDensity, so they
 * return 0 until a fill method has run with a non-null context.
 */
package com.taltatix.baseui.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;

import com.pelmeza.basecore.BaseApplication;

import java.lang.reflect.Field;

public class ScreenUtil {
	public static int screenWidth;
	public static int screenHeight;
	public static int statusbarheight;
	public static int navbarheight;
	public static int dialogWidth;
	public static int screenMin;
	public static int screenMax;
	public static float density;
	public static float scaleDensity;
	public static float xdpi;
	public static float ydpi;
	public static int densityDpi;

	/**
	 * Share of the shorter screen side used as the dialog width.
	 */
	private static double RATIO = 0.85;// 对话框的宽度比例
	private static final String TAG = "Demo.ScreenUtil";

	static {
		// Runs at class load; if BaseApplication has no context yet, every field stays 0 until init
		// or GetInfo is given one.
		init(BaseApplication.getContext());
	}

	/**
	 * Unlike init, this also sets screenMax, statusbarheight and navbarheight. A null context
	 * leaves every field as it was.
	 */
	public static void GetInfo(Context ctx) {
		if (ctx == null) {
			return;
		}
		Resources mResources = ctx.getApplicationContext().getResources();
		DisplayMetrics dm = mResources.getDisplayMetrics();
		ScreenUtil.screenWidth = dm.widthPixels;
		ScreenUtil.screenHeight = dm.heightPixels;
		ScreenUtil.screenMin = Math.min(ScreenUtil.screenWidth,
				ScreenUtil.screenHeight);
		ScreenUtil.screenMax = Math.max(ScreenUtil.screenWidth,
				ScreenUtil.screenHeight);
		ScreenUtil.density = dm.density;
		ScreenUtil.scaleDensity = dm.scaledDensity;
		ScreenUtil.xdpi = dm.xdpi;
		ScreenUtil.ydpi = dm.ydpi;
		ScreenUtil.densityDpi = dm.densityDpi;
		// getStatusBarHeight returns an already non-zero cached value unchanged, so the lookup
		// only happens while it is 0.
		statusbarheight = getStatusBarHeight(ctx);
		navbarheight = getNavBarHeight(ctx);
		Log.d(TAG, "screenWidth=" + ScreenUtil.screenWidth + " screenHeight="
				+ ScreenUtil.screenHeight + " density=" + ScreenUtil.density);
	}
	/**
	 * Leaves screenMax and the bar heights untouched, so after init alone screenMax stays 0.
	 */
	public static void init(Context context) {
		if (context == null) {
			return;
		}
		Resources resources = context.getApplicationContext().getResources();
		DisplayMetrics dm = resources.getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		screenMin = Math.min(screenWidth, screenHeight);
		density = dm.density;
		scaleDensity = dm.scaledDensity;
		xdpi = dm.xdpi;
		ydpi = dm.ydpi;
		densityDpi = dm.densityDpi;
		Log.d(TAG, "screenWidth=" + screenWidth + " screenHeight="
				+ screenHeight + " density=" + density);
	}
	public static int getDialogWidth() {
		// Example: screenMin 1080 gives (int)(1080 * 0.85) = 918. With no metrics loaded the
		// result is 0.
		dialogWidth = (int) (screenMin * RATIO);
		return dialogWidth;
	}


	public static int dip2px(float dipValue) {
		// Adding 0.5 before truncating rounds positive values to the nearest pixel: 10dp at
		// density 2.75 gives (int)(27.5 + 0.5) = 28.
		return (int) (dipValue * density + 0.5f);
	}

	public static int getDisplayHeight() {
		// A height of 0 is taken as not loaded yet and triggers a refill from the application
		// context.
		if (0 == screenHeight) {
			GetInfo(BaseApplication.getContext());
		}
		return screenHeight;
	}

	public static int getDisplayWidth() {
		if (0 == screenWidth) {
			GetInfo(BaseApplication.getContext());
		}
		return screenWidth;
	}

	public static int getNavBarHeight(Context ctx) {
		Resources resources = ctx.getResources();
		// Looks the platform dimen up by name; if no such resource exists, the id is 0 and the
		// height returned is 0.
		int resid = resources.getIdentifier("navigation_bar_height", "dimen",
				"android");
		int height = 0;
		if (resid > 0) {
			height = resources.getDimensionPixelSize(resid);
		}
		return height;
	}

	public static int getStatusBarHeight(Context ctx) {
		if (ScreenUtil.statusbarheight == 0) {
			try {
				// Reads the internal dimen id by reflection. Any failure is printed and leaves the
				// value at 0 for the fallback below.
				final Class c = Class
						.forName("com.android.internal.R$dimen");
				final Object dimensionHeightObject = c.newInstance();
				final Field status_bar_height = c.getField("status_bar_height");
				final int statusBarHeightResid = (Integer) status_bar_height
						.get(dimensionHeightObject);
				ScreenUtil.statusbarheight = ctx.getResources()
						.getDimensionPixelSize(statusBarHeightResid);
			} catch (final Exception e) {
				e.printStackTrace();
			}
		}
		if (ScreenUtil.statusbarheight == 0) {
			// Fallback of 25dp through the cached density, e.g. 25 * 3.0 + 0.5 gives 75px. If
			// density is still 0, this also yields 0.
			ScreenUtil.statusbarheight = dip2px(25f);
		}
		return ScreenUtil.statusbarheight;
	}

	public static int px2dip(float pxValue) {
		return (int) (pxValue / density + 0.5f);
	}
	public static int px2sp(Context cxt, float pxValue) {
		// Takes scaledDensity from the given context rather than the cached field, so it works
		// before the cache is filled.
		float fontScale = cxt.getResources().getDisplayMetrics().scaledDensity;
		return (int) (pxValue / fontScale + 0.5f);
	}
	public static int sp2px(float f) {
		return (int) (f * scaleDensity + 0.5f);
	}
}
