/*
 * Shows a collapsible AdMob banner inside a LanrezoView for an Activity and closes it on request.
 * StartLanrezo and StartLanrezo2 post their work to the context's main looper. There they build the
 * LanrezoView sized to the anchored adaptive banner and hand its scroll child to initLanrezo or
 * initLanrezo2, which create the AdView and load a request tagged collapsible at the bottom. The
 * last context and view are kept in static fields so offLanrezo can close the view later.
 */
package com.lanrezo.banner;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;

public class Smart {

	/**
	 * Set to the Activity passed to each start that succeeds, and held until the next start.
	 */
	protected static Context context;
	/**
	 * Holds the most recent LanrezoView; offLanrezo reads it, so it stays null until a start has run
	 * on the main thread.
	 */
	protected static LanrezoView lanrezoView;

	/**
	 * Can be called from any thread, since all view work is posted to the main looper; the call
	 * returns before the banner exists, and a non-Activity context only gets a toast.
	 */
	public static void StartLanrezo(final Context context, final String idBanner,
								   final int pos) {
		Handler mainHandler = new Handler(context.getMainLooper());

		Runnable myRunnable = new Runnable() {
			@Override
			public void run() {
				if (context instanceof Activity)
				{
					Smart.context = context;
					lanrezoView = new LanrezoView(context, pos);
					// Width and height come from the anchored adaptive size in dp, with 15 added
					// to the height, and pass through lanrezoView.dpi before being set.
					lanrezoView.setWidth(lanrezoView.dpi(getAnchoredAdSize(context).getWidth()));
					lanrezoView.setHeight(lanrezoView.dpi(getAnchoredAdSize(context).getHeight()+15));
					lanrezoView.showMenu();
					initLanrezo(idBanner, context, lanrezoView.getChildOfScroll(), lanrezoView,pos);
				}
				else
					Toast.makeText(context.getApplicationContext(), "Could not launch menu. Make sure the main class of the game is an Activity, not an Application context", Toast.LENGTH_LONG).show();
			}
		};
		mainHandler.post(myRunnable);
	}
	/**
	 * Follows the same flow as StartLanrezo, but initLanrezo2 forwards events to lanrezoListener,
	 * which every ad callback dereferences.
	 */
	public static void StartLanrezo2(final Context context, final String idBanner,
								   final int pos, final LanrezoListener lanrezoListener, final OnPaidEventListener paidListener) {
		Handler mainHandler = new Handler(context.getMainLooper());

		Runnable myRunnable = new Runnable() {
			@Override
			public void run() {
				if (context instanceof Activity)
				{
					Smart.context = context;
					lanrezoView = new LanrezoView(context, pos);
					lanrezoView.setWidth(lanrezoView.dpi(getAnchoredAdSize(context).getWidth()));
					lanrezoView.setHeight(lanrezoView.dpi(getAnchoredAdSize(context).getHeight()+15));
					lanrezoView.showMenu();
					initLanrezo2(idBanner, context, lanrezoView.getChildOfScroll(), lanrezoView,pos,lanrezoListener);
				}
				else
					Toast.makeText(context.getApplicationContext(), "Could not launch menu. Make sure the main class of the game is an Activity, not an Application context", Toast.LENGTH_LONG).show();
			}
		};
		mainHandler.post(myRunnable);
	}

	/**
	 * Creates the AdView, adds it to the layout and starts loading; any exception during setup is
	 * printed and swallowed, and the already shown view stays empty.
	 */
	private static void initLanrezo(final String idBanner, final Context context,
			LinearLayout layout, final LanrezoView menu, int pos) {

		try {

			AdView adView = new AdView(context);

			// Only the text before the first underscore is the unit id: "abc_1" gives "abc", and
			// an id with no underscore is used whole.
			adView.setAdUnitId(idBanner.split("_")[0]);
			layout.addView(adView);

			adView.setAdSize(getAnchoredAdSize(context));

			AdRequest adRequest = createLanrezoRequest("bottom");
			adView.loadAd(adRequest);
			adView.setAdListener(new AdListener() {
				@Override
				public void onAdClicked() {
					super.onAdClicked();
				}

				@Override
				public void onAdClosed() {
					super.onAdClosed();
				}

				@Override
				public void onAdFailedToLoad(LoadAdError adError) {
					super.onAdFailedToLoad(adError);
				}

				@Override
				public void onAdImpression() {
					super.onAdImpression();
					Log.v("mobbi", "collab onAdImpression");
				}

				@Override
				public void onAdLoaded() {
					super.onAdLoaded();
					Log.v("mobbi", "collab onAdLoaded");
					// A loaded ad shows the menu again.
					menu.showMenu();
				}

				@Override
				public void onAdOpened() {
					super.onAdOpened();
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Does the same setup as initLanrezo plus a paid-event listener; each callback logs under
	 * collapxx and passes straight to lanrezoListener, and this path never calls menu.showMenu on
	 * load.
	 */
	private static void initLanrezo2(final String idBanner, final Context context,
								   LinearLayout layout, final LanrezoView menu, int pos,LanrezoListener lanrezoListener) {

		try {

			AdView adView = new AdView(context);

			String adUnitId = idBanner.split("_")[0];
			adView.setAdUnitId(adUnitId);
			Log.d("collapxx", "admob_id :" + adUnitId);
			layout.addView(adView);

			adView.setAdSize(getAnchoredAdSize(context));

			AdRequest adRequest = createLanrezoRequest("bottom");
			adView.loadAd(adRequest);
			adView.setAdListener(new AdListener() {
				@Override
				public void onAdClicked() {
					super.onAdClicked();
					Log.d("collapxx", "onAdClicked");
					lanrezoListener.onAdClicked();
				}

				@Override
				public void onAdClosed() {
					super.onAdClosed();
					Log.d("collapxx", "onAdClosed");
					lanrezoListener.onAdClosed();
				}

				@Override
				public void onAdFailedToLoad(LoadAdError adError) {
					super.onAdFailedToLoad(adError);
					Log.d("collapxx", "onAdFailedToLoad");
					lanrezoListener.onAdFailedToLoad(adError);
				}

				@Override
				public void onAdImpression() {
					super.onAdImpression();
					Log.d("collapxx", "onAdImpression");
					lanrezoListener.onAdImpression();
				}

				@Override
				public void onAdLoaded() {
					super.onAdLoaded();
					Log.d("collapxx", "onAdLoaded");
					lanrezoListener.onAdLoaded();
				}

				@Override
				public void onAdOpened() {
					super.onAdOpened();
					Log.d("collapxx", "onAdOpened");
					lanrezoListener.onAdOpened();
				}
			});
			adView.setOnPaidEventListener(new OnPaidEventListener() {
				@Override
				public void onPaidEvent(AdValue adValue) {
					// The value is in micros of the ad's currency, so 1500 means 0.0015 units.
					Log.d("collapxx", "onPaidEvent:" + adValue.getValueMicros());
					lanrezoListener.onPaid(adValue.getValueMicros());
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Closing is also posted to the main looper, so it runs after any start already queued there;
	 * with no view yet it does nothing.
	 */
	public static void offLanrezo(Context context) {
		Handler mainHandler = new Handler(context.getMainLooper());

		Runnable myRunnable = new Runnable() {
			@Override
			public void run() {
				try {
					if (lanrezoView != null)
						lanrezoView.offMenu();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		mainHandler.post(myRunnable);
	}

	/**
	 * Picks an inline size for BANNER_INLINE_LARGE_STYLE (current orientation) or otherwise one
	 * capped at 50 dp high, and picks the anchored size when not inline; isInline must be
	 * non-null.
	 */
	private AdSize getAdaptiveSize(Activity activity , Boolean isInline , String layout){

		Display display = activity.getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);

		float widthPixels = outMetrics.widthPixels;
		float density = outMetrics.density;
		int adWidth = (int) (widthPixels / density);

		if (isInline){
			if (layout.equalsIgnoreCase("BANNER_INLINE_LARGE_STYLE")){
				return AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(activity, adWidth);
			}else{
				return  AdSize.getInlineAdaptiveBannerAdSize(adWidth, 50);
			}

		}else{
			return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity,adWidth);
		}

	}

	/**
	 * create an anchored adaptive ad size for the screen width, falling back
	 * to a standard banner
	 */
	private static AdSize getAnchoredAdSize(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// Dividing the pixel width by density gives dp, truncated: 1080 px at density 2.75 gives
		// 392.
		int width = (int) (metrics.widthPixels / metrics.density);
		AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
				context, width);
		if (adSize == null)
			adSize = AdSize.BANNER;
		return adSize;
	}

	/**
	 * Adds a network extras bundle whose collapsible key is set to side, which asks AdMob
	 * for a collapsible banner on that side.
	 */
	private static AdRequest createLanrezoRequest(String side) {
		AdRequest.Builder builder = new AdRequest.Builder();
		Bundle bundle = new Bundle();
		bundle.putString("collapsible", side);
		builder.addNetworkExtrasBundle(AdMobAdapter.class, bundle);
		return builder.build();
	}

}
