package consent;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Gathers the user's consent for ads through the consent SDK. One instance serves the whole app.
 */
public class ConsentManager {
    private static ConsentManager instance;
    private final ConsentInformation consentInformation;

    /** Called when consent gathering ends, with the form error or null. */
    public interface OnConsentGatheringCompleteListener {
        void consentGatheringComplete(FormError error);
    }

    private ConsentManager(Context context) {
        consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    public static synchronized ConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentManager(context);
        }
        return instance;
    }

    public boolean canRequestAds() {
        return consentInformation.canRequestAds();
    }

    public boolean isPrivacyOptionsRequired() {
        return consentInformation.isPrivacyOptionsRequired();
    }

    /**
     * Updates the consent state, shows the consent form when one is required, then tells the
     * listener.
     */
    public void requestConsent(Activity activity, OnConsentGatheringCompleteListener listener) {
        consentInformation.requestConsentInfoUpdate(
                activity,
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                        activity, listener::consentGatheringComplete),
                listener::consentGatheringComplete);
    }
}
