// Stand-in for the ad SDK's class of this name: only what MainActivity calls.
package com.google.android.gms.ads;

/**
 * A request for an ad; it carries nothing.
 */
public final class AdRequest {

	private AdRequest() {
	}

	public static final class Builder {

		public AdRequest build() {
			return new AdRequest();
		}

	}

}
