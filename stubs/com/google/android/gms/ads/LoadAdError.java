/*
 * Stand-in for the Google Mobile Ads SDK, which is not served: only the members this app calls.
 * Every load succeeds with a blank ad, delivered on the main thread, without any network.
 */
package com.google.android.gms.ads;

public class LoadAdError {
}
