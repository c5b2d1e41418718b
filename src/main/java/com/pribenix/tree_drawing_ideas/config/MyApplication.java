package com.pribenix.tree_drawing_ideas.config;

import consent.ConsentManager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import app.resources.AppConfig;

/** Application class that loads and shows app open ads when activities change states. */
public class MyApplication extends Application
    implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
  /**
   * Created in onCreate before any activity starts, so the lifecycle callbacks below can read it
   * without a null check.
   */
  private AppOpenAdManager adManager;
  /**
   * The activity that the app open ad is shown on and requested with. It stays null until the
   * first activity starts.
   */
  private Activity currentActivity;

  /** Interface definition for a callback to be invoked when an app open ad is complete. */
  public interface OnShowAdCompleteListener {
    void onShowAdComplete();
  }

  @Override
  public void onCreate() {
    super.onCreate();

    this.registerActivityLifecycleCallbacks(this);
    ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

    adManager = new AppOpenAdManager();

  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

  @Override
  public void onActivityStarted(Activity activity) {
    // Track the current activity only while no ad is showing.
    if (!adManager.isShowingAd) {
      currentActivity = activity;
    }
  }

  @Override
  public void onActivityResumed(Activity activity) {}

  @Override
  public void onActivityStopped(Activity activity) {}

  @Override
  public void onActivityPaused(Activity activity) {}

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

  @Override
  public void onActivityDestroyed(Activity activity) {}

  /**
   * LifecycleObserver callback that shows the app open ad.
   */
  @Override
  public void onStart(LifecycleOwner owner) {
    // currentActivity may still be null here if no activity has started yet.
    DefaultLifecycleObserver.super.onStart(owner);
    // Show the ad (if available).
    adManager.showAdIfAvailable(currentActivity);
  }


  /** Inner class that loads and shows app open ads. */
  private class AppOpenAdManager {

    private final ConsentManager consentInfo = ConsentManager.getInstance(MyApplication.this.getApplicationContext());

    private AppOpenAd appOpenAd = null;
    private boolean isLoadingAd = false;
    private boolean isShowingAd = false;

    /** Keep track of the time an app open ad is loaded to ensure you don't show an expired ad. */
    private long loadTime = 0;

    /** Constructor. */
    public AppOpenAdManager() {}

    private boolean isAdAvailable() {
      // An ad counts as available only within 4 hours of loading. After that it is treated as
      // absent, and a new one is requested on the next show attempt.
      return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }


    private void requestAd(Context context) {
      // At most one request is in flight, and none is made while a fresh ad is held.
      if (isLoadingAd || isAdAvailable()) {
        return;
      }

      // Set before the asynchronous load so a second call during loading returns early. Both load
      // callbacks clear it.
      isLoadingAd = true;
      AdRequest request = new AdRequest.Builder().build();

      AppOpenAd.load(
          context,
          AppConfig.appOpenAdUnitId,
          request,

          new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
              isLoadingAd = false;
              Log.d("AppOpenAdManager", "onAdFailedToLoad: " + loadAdError.getMessage());
            }

            @Override
            public void onAdLoaded(AppOpenAd ad) {
              appOpenAd = ad;
              isLoadingAd = false;
              // Milliseconds since the epoch, compared against the current time in
              // wasLoadTimeLessThanNHoursAgo.
              loadTime = (new Date()).getTime();
              Log.d("AppOpenAdManager", "onAdLoaded.");
            }
          });
    }
    /**
     * Show the ad if one isn't already showing.
     *
     * @param activity the activity that shows the app open ad
     */
    private void showAdIfAvailable(Activity activity) {
      // The completion listener is empty, so callers get no signal when the ad ends.
      showAd(activity,
              new OnShowAdCompleteListener() {
                @Override
                public void onShowAdComplete() {
                }
              });
    }

    private void showAd(Activity activity,  final OnShowAdCompleteListener onShowAdCompleteListener) {
      // If the app open ad is already showing, do not show the ad again.
      if (isShowingAd) {
        Log.d("AppOpenAdManager", "The app open ad is already showing.");
        return;
      }

      // If the app open ad is not available yet, invoke the callback then load the ad.
      if (!isAdAvailable()) {
        Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
        // The listener runs before the load request, so the caller is not held waiting. The new ad
        // can only be shown on a later call.
        onShowAdCompleteListener.onShowAdComplete();
        if (consentInfo.canRequestAds()) {
          requestAd(currentActivity);
        }
        return;
      }

      Log.d("AppOpenAdManager", "Will show ad.");
      appOpenAd.setFullScreenContentCallback(
              new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                  // Called when fullscreen content is dismissed.
                  // Set the reference to null so isAdAvailable() returns false.
                  appOpenAd = null;
                  // Clearing both fields before requesting lets requestAd pass its early-return
                  // check and load a replacement.
                  isShowingAd = false;

                  Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
                  onShowAdCompleteListener.onShowAdComplete();
                  if (consentInfo.canRequestAds()) {
                    requestAd(activity);
                  }
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                  // Called when fullscreen content failed to show.
                  // Set the reference to null so isAdAvailable() returns false.
                  appOpenAd = null;
                  isShowingAd = false;

                  Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                  onShowAdCompleteListener.onShowAdComplete();
                  if (consentInfo.canRequestAds()) {
                    requestAd(activity);
                  }
                }

                @Override
                public void onAdShowedFullScreenContent() {
                  // Called when fullscreen content is shown.
                  Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
                }
              });
      // Set before the show call so onActivityStarted stops tracking activities while the ad is
      // up. Only the dismissed and failed-to-show handlers above clear it.
      isShowingAd = true;
      appOpenAd.show(activity);
    }

    /** Check if ad was loaded less than n hours ago. */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
      // Example: an ad loaded 3 hours ago gives 10,800,000 ms, which is below 14,400,000 for 4
      // hours, so the result is true. Exactly 4 hours gives false.
      long dateDifference = (new Date()).getTime() - this.loadTime;
      // 60 * 60 * 1000 milliseconds.
      long numMilliSecondsPerHour = 3600000;
      return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

  }
}
