/*
 * Stand-in for the Google Mobile Ads SDK, which is not served: only the members this app calls.
 * Every load succeeds with a blank ad, delivered on the main thread, without any network.
 */
package com.google.android.gms.ads;

public class LoadAdError {
    private final int code;
    private final String message, domain;

    public LoadAdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDomain() {
        return domain;
    }
}
