// Stand-in for Facebook's Audience Network SDK: an ad service, not rebuilt here. See README.
package com.facebook.ads;

/** An ad, as handed to the listener. */
public interface Ad {
}
