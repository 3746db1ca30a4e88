/*
 * Stand-in for Google Mobile Ads' AdError, which is not served here: a stand-in interstitial
 * reports one when it is shown a second time; it carries nothing.
 */
package com.google.android.gms.ads;

public class AdError {
}
