// Stand-in for the ad SDK's class of this name: only what MainActivity calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * A full-screen ad with no network: a load fills at once with a blank ad, and showing it writes one
 * log line and uses it up until the next load.
 */
public class InterstitialAd {

	private String adUnitId;
	private AdListener adListener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest adRequest) {
		// Fills at once and calls onAdLoaded synchronously, unlike the SDK, which loads over the
		// network asynchronously.
		loaded = true;
		if (adListener != null) {
			adListener.onAdLoaded();
		}
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		loaded = false;
		Log.i("InterstitialAd", "blank ad shown for " + adUnitId);
	}

}
