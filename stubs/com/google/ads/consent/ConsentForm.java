package com.google.ads.consent;

import android.content.Context;

import java.net.URL;

/** Stand-in for Google's consent SDK (an ad service, not served here): a form that loads and opens at once. */
public class ConsentForm {

    private final ConsentFormListener listener;

    private ConsentForm(ConsentFormListener listener) {
        this.listener = listener;
    }

    public void load() {
        // Calls back at once; the real form loads asynchronously.
        listener.onConsentFormLoaded();
    }

    public void show() {
        listener.onConsentFormOpened();
    }

    public static class Builder {

        private ConsentFormListener listener;

        public Builder(Context context, URL privacyUrl) {
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        /** Offers personalized ads. */
        public Builder c() {
            return this;
        }

        /** Offers non-personalized ads. */
        public Builder b() {
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(listener);
        }
    }
}
