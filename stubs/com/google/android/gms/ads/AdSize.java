// Stand-in for the ads SDK, which is not served here; no ad server is reached.
package com.google.android.gms.ads;

public class AdSize {

    /**
     * Width and height are ignored.
     */
    public AdSize(int width, int height) {
    }
}
