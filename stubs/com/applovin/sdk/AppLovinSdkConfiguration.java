/*
 * Stand-in for the AppLovin MAX SDK (com.applovin.*): the real SDK needs AppLovin's ad servers,
 * which no machine here reaches. Consent applies when the device's locale is in the EU or EEA.
 */
package com.applovin.sdk;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

public class AppLovinSdkConfiguration {
    private static final List<String> CONSENT_COUNTRIES = Arrays.asList(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT",
            "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "IS", "LI", "NO");

    private final String countryCode;

    AppLovinSdkConfiguration(Context context) {
        countryCode = context.getResources().getConfiguration().getLocales().get(0).getCountry();
    }

    public ConsentDialogState getConsentDialogState() {
        return CONSENT_COUNTRIES.contains(countryCode) ? ConsentDialogState.APPLIES : ConsentDialogState.DOES_NOT_APPLY;
    }

    @Override
    public String toString() {
        return "AppLovinSdkConfiguration{countryCode=" + countryCode + ", consentDialogState=" + getConsentDialogState() + "}";
    }

    public enum ConsentDialogState {
        APPLIES, DOES_NOT_APPLY
    }
}
