/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): the banner's events,
 * each empty until overridden.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(LoadAdError adError) {
	}

	public void onAdImpression() {
	}

	public void onAdClicked() {
	}

	public void onAdOpened() {
	}

	public void onAdClosed() {
	}
}
