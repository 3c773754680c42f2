// Stand-in for Google's mobile ads SDK (AdMob): an ad service, not rebuilt here. See README.
package com.google.android.gms.ads;

/** An ad request; the stand-in asks for nothing in it. */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
