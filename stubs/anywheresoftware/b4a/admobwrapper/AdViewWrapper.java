// A plain stand-in for B4A's AdMob library, not an ad service: no network, nothing is fetched or shown.
// The banner is an empty View; every load ends in <event>_failedtoreceivead; MobileAds reports ready.
package anywheresoftware.b4a.admobwrapper;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class AdViewWrapper extends AbsObjectWrapper<View> {
	public static final Object SIZE_BANNER = "BANNER";
	static final String NO_ADS = "no ads: stand-in";
	private BA ba;
	private String event;

	public void Initialize2(BA ba, String eventName, String adUnitId, Object adSize) {
		this.ba = ba;
		event = eventName.toLowerCase(BA.cul);
		setObject(new View(ba.context));
	}

	public void LoadAd() {
		ba.raiseEventFromUI(getObject(), event + "_failedtoreceivead", NO_ADS);
	}

	public static class InterstitialAdWrapper {
		private String event;

		public void Initialize(BA ba, String eventName, String adUnitId) {
			event = eventName.toLowerCase(BA.cul);
		}

		public void LoadAd(BA ba) {
			ba.raiseEventFromUI(this, event + "_failedtoreceivead", NO_ADS);
		}

		public boolean getReady() {
			return false;
		}

		/**
		 * Empty here, so nothing is shown, whereas the real interstitial displays the loaded ad
		 * full screen.
		 */
		public void Show(BA ba) {
		}
	}

	public static class MobileAdsWrapper {
		/** Returns the sender of the (posted) mobileads_ready event. */
		public Object Initialize(BA ba) {
			ba.raiseEventFromUI(this, "mobileads_ready");
			return this;
		}
	}
}
