// Stand-in for the ad SDK's class of this name: only what MainActivity calls.
package com.google.android.gms.ads;

/**
 * Hears about an ad's loading.
 */
public abstract class AdListener {

	public void onAdLoaded() {
	}

}
