/*
 * Stand-in for Google Mobile Ads' LoadAdError, which is not served here: an AdError of loading.
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
