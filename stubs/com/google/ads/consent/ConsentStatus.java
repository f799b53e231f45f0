package com.google.ads.consent;

/** Stand-in for Google's consent SDK (an ad service, not served here). */
public enum ConsentStatus {
    PERSONALIZED, NON_PERSONALIZED, UNKNOWN
}
