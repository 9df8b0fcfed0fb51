/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): the class that keys
 * AdMob's network extras in an AdRequest.
 */
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
