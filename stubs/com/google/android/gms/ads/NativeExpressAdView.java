// Stand-in for the ads SDK, which is not served here: an empty view that never loads an ad.
package com.google.android.gms.ads;

import android.content.Context;

public class NativeExpressAdView extends AdView {

    public NativeExpressAdView(Context context) {
        super(context);
    }
}
