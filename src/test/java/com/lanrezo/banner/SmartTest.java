/*
 * Drives Smart's static entry points on a 360 by 640 dp screen at density 2, and checks the
 * banner's placement, size, request and listener wiring. Load results are posted to the main
 * looper, so tests idle it before they assert.
 */
package com.lanrezo.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SmartTest {

	/**
	 * JUnit makes a new instance for each test, so each test gets its own Activity.
	 */
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final ViewGroup content = activity.findViewById(android.R.id.content);

	/**
	 * Runs every queued main-looper task, including the load result the AdView posts.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Records each call by name, with the error's code or the micros. */
	private static LanrezoListener recorder(List<String> events) {
		// Methods without arguments get a null args array, so only the name is recorded; for
		// example, onPaid(1500) is recorded as "onPaid 1500".
		return (LanrezoListener) Proxy.newProxyInstance(LanrezoListener.class.getClassLoader(), new Class<?>[] {LanrezoListener.class},
				(proxy, method, args) -> events.add(method.getName() + (args == null ? ""
						: " " + (args[0] instanceof LoadAdError ? ((LoadAdError) args[0]).getCode() : args[0]))));
	}

	private static AdView adView() {
		return (AdView) Smart.lanrezoView.getChildOfScroll().getChildAt(0);
	}

	@Test
	public void startShowsCollapsibleBannerSizedToAnchoredSize() {
		Smart.StartLanrezo(activity, "ca-app-pub-1/2_3", Gravity.BOTTOM);
		// Hiding the banner after only the first task and then running the rest checks that a
		// later task shows it again without adding it twice.
		shadowOf(Looper.getMainLooper()).runOneTask();
		Smart.lanrezoView.setVisibility(View.GONE);
		idle();

		assertEquals(1, content.getChildCount());
		assertSame(Smart.lanrezoView, content.getChildAt(0));
		assertEquals(View.VISIBLE, Smart.lanrezoView.getVisibility());
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) Smart.lanrezoView.getLayoutParams();
		// 360 dp wide, 15% of 640 dp is 96, kept at 90, plus 15; density 2
		assertEquals(720, params.width);
		assertEquals(210, params.height);
		assertEquals(Gravity.BOTTOM, params.gravity);
		assertTrue(adView().isCollapsible());
	}

	@Test
	public void startWithoutActivityOrIdLeavesNoBanner() {
		// Smart.lanrezoView is static, so it is captured first to prove that the failed start
		// leaves it unchanged.
		LanrezoView before = Smart.lanrezoView;
		Smart.StartLanrezo(RuntimeEnvironment.getApplication(), "ca-app-pub-1/2_3", Gravity.BOTTOM);
		idle();
		assertNotNull(ShadowToast.getTextOfLatestToast());
		assertSame(before, Smart.lanrezoView);

		// With an empty id the view is still laid over content, but its AdView gets no listener
		// and is not collapsible.
		Smart.StartLanrezo(activity, "", Gravity.TOP);
		idle();
		assertSame(content, Smart.lanrezoView.getParent());
		assertNull(adView().getAdListener());
		assertFalse(adView().isCollapsible());
	}

	@Test
	public void start2PassesEachEventToListener() {
		List<String> events = new ArrayList<>();
		Smart.StartLanrezo2(activity, "ca-app-pub-1/2_3", Gravity.BOTTOM, recorder(events), null);
		// The posted load result gives onAdLoaded, then onAdImpression because the banner is
		// shown; the later events are fired by hand through Smart's listeners.
		idle();
		adView().getAdListener().onAdClicked();
		adView().getAdListener().onAdOpened();
		adView().getAdListener().onAdClosed();
		adView().getOnPaidEventListener().onPaidEvent(new AdValue(1500));
		assertEquals(List.of("onAdLoaded", "onAdImpression", "onAdClicked", "onAdOpened", "onAdClosed", "onPaid 1500"), events);

		events.clear();
		// "abc_1" lacks the ca-app-pub form, so the load fails with code 1 and nothing else is
		// recorded.
		Smart.StartLanrezo2(activity, "abc_1", Gravity.BOTTOM, recorder(events), null);
		idle();
		assertEquals(List.of("onAdFailedToLoad 1"), events);
	}

	@Test
	public void offClosesLastBanner() {
		// With no banner, offLanrezo is expected to return without throwing.
		Smart.lanrezoView = null;
		Smart.offLanrezo(activity);
		idle();

		Smart.StartLanrezo(activity, "ca-app-pub-1/2_3", Gravity.TOP);
		idle();
		Smart.offLanrezo(activity);
		idle();
		assertNull(Smart.lanrezoView.getParent());
		assertEquals(0, content.getChildCount());
	}
}
