/*
 * The example: a game's Activity that shows, reports and closes the banner under Robolectric.
 * Run with: mvn -q test -Dtest=Example -Dbanner=ca-app-pub-123/456_1
 */
package com.lanrezo.banner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;

import com.google.android.gms.ads.LoadAdError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class Example {

	@Test
	public void showReportAndCloseBanner() {
		// Routes android.util.Log output to standard output so it shows in the test run.
		ShadowLog.stream = System.out;
		// setup takes the Activity through create, start and resume, so its content view exists.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The unit id comes from the banner system property, with the same value as its default.
		String idBanner = System.getProperty("banner", "ca-app-pub-123/456_1");

		// Each listener method prints its event; the last argument is passed as null.
		Smart.StartLanrezo2(activity, idBanner, Gravity.BOTTOM, new LanrezoListener() {
			public void AdListener() {
				System.out.println("AdListener");
			}

			public void onAdLoaded() {
				System.out.println("onAdLoaded");
			}

			public void onAdFailedToLoad(LoadAdError e) {
				System.out.println("onAdFailedToLoad: " + e.getCode() + " " + e.getMessage());
			}

			public void onAdOpened() {
				System.out.println("onAdOpened");
			}

			public void onAdClicked() {
				System.out.println("onAdClicked");
			}

			public void onAdSwipeGestureClicked() {
				System.out.println("onAdSwipeGestureClicked");
			}

			public void onAdClosed() {
				System.out.println("onAdClosed");
			}

			public void onAdImpression() {
				System.out.println("onAdImpression");
			}

			public void onPaid(long valueMicros) {
				System.out.println("onPaid: " + valueMicros);
			}
		}, null);
		// Running the main looper's queued tasks delivers the posted load result before the size
		// and visibility are printed.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("banner: " + Smart.lanrezoView.getWidth() + "x" + Smart.lanrezoView.getHeight()
				+ " px, on screen: " + Smart.lanrezoView.isShown());

		Smart.offLanrezo(activity);
		// Idling again runs any task offLanrezo queued, so the final line reflects the closed
		// banner.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("after offLanrezo, on screen: " + Smart.lanrezoView.isShown());
	}
}
