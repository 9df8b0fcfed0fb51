/*
 * Checks, on a 360 by 640 dp screen, how Utils measures the ad width and picks the anchored banner
 * size.
 */
package com.lanrezo.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdSize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class UtilsTest {

	@Test
	public void adWidthIsWindowWidthInDp() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		assertEquals(360, Utils.getAdWidth(activity));
		assertEquals(360, Utils.getAdWidth1(activity));
	}

	@Test
	public void anchoredSizeFollowsScreenWidthOrFallsBackToBanner() {
		Context context = RuntimeEnvironment.getApplication();
		AdSize size = Utils.getAnchoredAdSize(context);
		assertEquals(360, size.getWidth());
		// 15% of 640 dp is 96, which is held to the 90 cap.
		assertEquals(90, size.getHeight());

		// With zero width pixels the anchored size is expected to be AdSize.BANNER itself, checked
		// by identity.
		context.getResources().getDisplayMetrics().widthPixels = 0;
		assertSame(AdSize.BANNER, Utils.getAnchoredAdSize(context));
	}
}
