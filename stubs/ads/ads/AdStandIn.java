// Stand-in for an ad network's SDK: no ads are fetched or shown, each change of the banner and the
// interstitial is only logged under the tag "Ads".
package ads;

import android.util.Log;

public class AdStandIn {
    boolean bannerVisible;
    boolean interstitialLoaded;

    public void setBannerVisible(boolean visible) {
        if (visible != bannerVisible) {
            bannerVisible = visible;
            Log.i("Ads", visible ? "banner shown" : "banner hidden");
        }
    }

    public void loadInterstitial() {
        interstitialLoaded = true;
        Log.i("Ads", "interstitial loaded");
    }

    public boolean isInterstitialLoaded() {
        return interstitialLoaded;
    }

    public void showInterstitial() {
        interstitialLoaded = false;
        Log.i("Ads", "interstitial shown");
    }
}
