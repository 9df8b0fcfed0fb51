/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): a blank banner view.
 * loadAd checks the unit id's form and answers on the main looper; no ad network is asked, so it
 * sends no click, open, close or paid event of its own.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.ads.mediation.admob.AdMobAdapter;

public class AdView extends View {

	private String adUnitId;
	private AdSize adSize;
	private AdListener adListener;
	private OnPaidEventListener onPaidEventListener;
	private boolean collapsible;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public AdListener getAdListener() {
		return adListener;
	}

	public void setOnPaidEventListener(OnPaidEventListener onPaidEventListener) {
		this.onPaidEventListener = onPaidEventListener;
	}

	public OnPaidEventListener getOnPaidEventListener() {
		return onPaidEventListener;
	}

	public boolean isCollapsible() {
		return collapsible;
	}

	/**
	 * The result is posted, so a listener set just after this call gets it.
	 */
	public void loadAd(final AdRequest request) {
		if (adSize == null || adUnitId == null || adUnitId.isEmpty())
			throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (!adUnitId.matches("ca-app-pub-\\d+/\\d+")) {
					if (adListener != null)
						adListener.onAdFailedToLoad(new LoadAdError(1, "Invalid ad unit ID.", "com.google.android.gms.ads"));
					return;
				}
				Bundle extras = request.getNetworkExtrasBundle(AdMobAdapter.class);
				collapsible = extras != null && extras.getString("collapsible") != null;
				if (adListener != null) {
					adListener.onAdLoaded();
					if (isShown())
						adListener.onAdImpression();
				}
			}
		});
	}
}
