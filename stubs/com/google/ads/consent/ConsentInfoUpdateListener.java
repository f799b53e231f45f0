package com.google.ads.consent;

/** Stand-in for Google's consent SDK (an ad service, not served here). */
public interface ConsentInfoUpdateListener {

    void onConsentInfoUpdated(ConsentStatus consentStatus);

    void onFailedToUpdateConsentInfo(String errorDescription);
}
