/*
 * Stand-in for Google Mobile Ads' AdError, which is not served here: the stand-in ads never fail,
 * so it carries nothing.
 */
package com.google.android.gms.ads;

public class AdError {
}
