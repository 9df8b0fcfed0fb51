/*
 * Callbacks that Smart.StartLanrezo2 uses to forward banner ad events to the host.
 */
package com.lanrezo.banner;

import com.google.android.gms.ads.LoadAdError;

public interface LanrezoListener {
    public void AdListener();

    public void onAdLoaded();

    public void onAdFailedToLoad(LoadAdError e);

    public void onAdOpened();

    public void onAdClicked();

    public void onAdSwipeGestureClicked();

    public void onAdClosed();

    public void onAdImpression();
    /**
     * Receives the AdValue micros from each paid event.
     */
    public void onPaid(long valueMicros);
}
