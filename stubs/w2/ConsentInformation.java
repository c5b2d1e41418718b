// Stand-in for the consent SDK (User Messaging Platform, not served here): the consent state. It
// answers as where no consent form applies: once updated, ads may be requested and no privacy
// options are required.
package w2;

import android.app.Activity;

public class ConsentInformation {
    private boolean updated;

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(e_2 formError);
    }

    public void requestConsentInfoUpdate(Activity activity, OnConsentInfoUpdateSuccessListener success,
            OnConsentInfoUpdateFailureListener failure) {
        updated = true;
        success.onConsentInfoUpdateSuccess();
    }

    public boolean canRequestAds() {
        return updated;
    }

    public boolean isPrivacyOptionsRequired() {
        return false;
    }
}
