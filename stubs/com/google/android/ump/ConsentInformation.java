// Stand-in for the consent SDK (User Messaging Platform, not served here): the consent state. It
// answers on the main thread a moment later, as where no consent form applies: once updated, ads
// may be requested and no privacy options are required.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {
    private boolean updated;

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    public void requestConsentInfoUpdate(Activity activity, OnConsentInfoUpdateSuccessListener success,
            OnConsentInfoUpdateFailureListener failure) {
        new Handler(Looper.getMainLooper()).post(() -> {
            updated = true;
            success.onConsentInfoUpdateSuccess();
        });
    }

    public boolean canRequestAds() {
        return updated;
    }

    public boolean isPrivacyOptionsRequired() {
        return false;
    }
}
