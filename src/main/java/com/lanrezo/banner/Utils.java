/*
 * Helpers that turn the current screen width into a dp banner width or an anchored adaptive
 * AdSize, logging the raw metrics under Mekit.
 */
package com.lanrezo.banner;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;

import com.google.android.gms.ads.AdSize;

public class Utils {

    /**
     * On Android R and later the window bounds width replaces the display metrics width; either
     * way it is divided by density and truncated, so 1080 px at 2.625 gives 411.
     */
    public static int getAdWidth(Activity activity ){

        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();

        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        float density = metrics.density;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            width = activity.getWindowManager().getCurrentWindowMetrics().getBounds().width();
        }
        Log.v("Mekit","www:"+width);
        Log.v("Mekit","hhh:"+height);
        Log.v("Mekit","www1:"+density);
        return (int)(width/density);

    }
    /**
     * Works like getAdWidth without logging, but below Android R it assumes 1080 px instead of
     * reading the display width.
     */
    public static int getAdWidth1(Activity activity ){

        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int width = 1080;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            width = activity.getWindowManager().getCurrentWindowMetrics().getBounds().width();
        }
        return (int)(width/metrics.density);
    }
    /**
     * Uses the same dp conversion and BANNER fallback as Smart.getAnchoredAdSize, and also logs
     * the pixel width and density.
     */
    public static AdSize getAnchoredAdSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int width = (int) (metrics.widthPixels / metrics.density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                context, width);
        if (adSize == null)
            adSize = AdSize.BANNER;
        Log.v("Mekit","www:"+metrics.widthPixels);
        Log.v("Mekit","www1:"+metrics.density);
        return adSize;
    }
}
