package com.google.ads.consent;

/** Stand-in for Google's consent SDK (an ad service, not served here). */
public abstract class ConsentFormListener {

    public abstract void onConsentFormLoaded();

    public abstract void onConsentFormError(String errorDescription);

    public abstract void onConsentFormOpened();

    public abstract void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree);
}
