/*
 * Builds both kinds of ad from ad-unit ids in string resources. FullInterstitialAd replaces the
 * shared static interstitial with a new one and starts loading it. ShowBanner adds a fixed 320 by
 * 50 banner view to the given layout and then loads it.
 */
package tops.sweets.recipes.Adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import tops.sweets.recipes.R;

/**
 * Ads shared by both screens: the full-screen interstitial and the banner.
 */
public class Utils {

    // Read by both screens before their first call to FullInterstitialAd, so it holds one from the start.
    public static InterstitialAd mInterstitialAd = new InterstitialAd(RecipeApplication.getAppContext());

    /**
     * Each call discards the previous interstitial, so a later isLoaded check reports only on this
     * newest one.
     */
    public static void FullInterstitialAd(Context context) {
        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId(context.getString(R.string.interstitial_id));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public static void ShowBanner(LinearLayout banner, Context context) {
        AdView adView = new AdView(context);
        adView.setAdSize(new AdSize(320, 50));
        adView.setAdUnitId(context.getString(R.string.banner_id));
        // The view is added before it loads, so the layout holds exactly one child even if no ad
        // ever arrives, and the list screen's test counts on that.
        banner.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
