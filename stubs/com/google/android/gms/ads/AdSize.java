/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): a banner size in dp.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;

public class AdSize {

	public static final AdSize BANNER = new AdSize(320, 50);

	private final int width;
	private final int height;

	public AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	/**
	 * The width by 15% of the screen's height in dp, kept between 50 and 90; null for a width that
	 * is not positive.
	 */
	public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
		if (width <= 0)
			return null;
		return new AdSize(width, Math.max(50, Math.min(90, (int) (screenHeightDp(context) * 0.15f))));
	}

	public static AdSize getCurrentOrientationInlineAdaptiveBannerAdSize(Context context, int width) {
		return new AdSize(width, screenHeightDp(context));
	}

	public static AdSize getInlineAdaptiveBannerAdSize(int width, int maxHeight) {
		return new AdSize(width, maxHeight);
	}

	private static int screenHeightDp(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return (int) (metrics.heightPixels / metrics.density);
	}
}
