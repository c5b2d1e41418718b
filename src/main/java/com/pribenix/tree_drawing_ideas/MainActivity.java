/*
 * Launch screen that lists the .jpg and .png files in the app's assets as a grid, with its column
 * count taken from the "settings_prefs" preferences and a toolbar menu leading to settings, a
 * guide and favorites. onCreate also asks Play for an in-app review and a flexible update, then
 * runs the ad consent flow. Banner and interstitial ads are loaded only when ConsentManager
 * reports that ads may be requested. A persisted counter of image opens in "OpenImageCountPrefs"
 * makes countImageOpen try an interstitial on every fifth open.
 */
package com.pribenix.tree_drawing_ideas;

import static android.content.ContentValues.TAG;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.ump.FormError;
import com.pribenix.tree_drawing_ideas.guide.MainActivityPRIBENIXGuide;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import adapters.ImageGridAdapter;
import consent.ConsentManager;
import launch.LaunchHelper;
import app.resources.AppConfig;
import app.resources.DrawableRes;
import app.resources.LayoutRes;
import app.resources.Option;
import app.resources.RawRes;
import app.resources.StringRes;

public class MainActivity extends AppCompatActivity {

  /**
   * Set by the first initMobileAds call, so its body runs at most once, whether onCreate or the
   * consent callback gets there first.
   */
  private final AtomicBoolean mobileAdsStarted = new AtomicBoolean(false);
  /**
   * Becomes true once the consent callback has fired; initMobileAds loads ads itself only when
   * this is already set.
   */
  private final AtomicBoolean consentRequested = new AtomicBoolean(false);

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // 设置页面布局
    setContentView(LayoutRes.activityMain);

    // 获取工具栏
    Toolbar toolbar = findViewById(DrawableRes.toolbar);
    // 设置工具栏标题
    setTitle(StringRes.appName);
    // 将工具栏设置为应用程序栏
    setSupportActionBar(toolbar);

    // 请求应用内评价
    requestReview();

    // 查询信息并在需要时启动流程
    checkForUpdate();

    // 启动时的额外处理
    LaunchHelper.onLaunch(this);

    // 获取应用程序设置
    recyclerView = findViewById(DrawableRes.recyclerView);
    // The grid column count lives in this file. onResume re-reads it, so a change made while
    // another activity was in front takes effect.
    settingsPrefs = getSharedPreferences("settings_prefs", Context.MODE_PRIVATE);

    gridColumns = settingsPrefs.getInt("grid_columns", 3);

    recyclerView.setLayoutManager(new GridLayoutManager(this, gridColumns));

    // 加载图像列表
    images = new ArrayList<>();
    // images must exist before loadImageList fills it and before the adapter receives it.
    loadImageList();

    adapter = new ImageGridAdapter(MainActivity.this, images);
    recyclerView.setAdapter(adapter);

    // 获取 SharedPreferences 对象
    SharedPreferences prefs = getSharedPreferences("OpenImageCountPrefs", Context.MODE_PRIVATE);
    // 读取存储的值
    openImageCount = prefs.getInt("OpenImageCount", 0);

    // Consent from an earlier session may already allow ads; otherwise initMobileAds loads them
    // once the consent callback allows them.
    if (ConsentManager.getInstance(getApplicationContext()).canRequestAds()) {
      // 加载插屏广告
      loadInterstitialAd();

      // 初始化 Google 移动广告 SDK
      MobileAds.initialize(this, new OnInitializationCompleteListener() {
        @Override
        public void onInitializationComplete(InitializationStatus initializationStatus) {}
      });
    }

    // 打印 SDK 版本
    Log.d(TAG, "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

    // 获取 ConsentManager 实例
    consentManager = ConsentManager.getInstance(getApplicationContext());
    // 请求同意
    consentManager.requestConsent(
            this,
            // 同意请求回调
            formError -> onConsentInfoUpdated(formError));
    // This call claims initMobileAds' one-time start. It loads the banner and interstitial itself
    // only if the consent callback has already set consentRequested.
    if (consentManager.canRequestAds()) {
      // 初始化移动广告
      initMobileAds();
    }

    MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().build());

    adContainer = findViewById(DrawableRes.adContainer);
    // Posted so the banner is sized after layout, and loaded only if consent allows ads at that
    // moment.
    adContainer.post(
            new Runnable() {
              @Override
              public void run() {
                if (consentManager.canRequestAds()) {
                  loadBannerAd();
                }
              }
            });
  }

  private RecyclerView recyclerView;
  private ImageGridAdapter adapter;
  private List images;
  private int gridColumns;
  private SharedPreferences settingsPrefs;
  private ConsentManager consentManager;

  private int openImageCount = 0;
  private InterstitialAd interstitialAd;

  private FrameLayout adContainer;
  private AdView bannerAdView;

  /**
   * Converts the container width from pixels to dp for the adaptive banner, using the screen width
   * instead before layout, when the container reads 0. For example, 720 px at density 2.0 gives
   * 360 dp.
   */
  private AdSize createAdSize() {
    // 获取显示设备信息
    Display display = getWindowManager().getDefaultDisplay();

    // 将显示设备信息存储在 outMetrics 中
    DisplayMetrics outMetrics = new DisplayMetrics();
    display.getMetrics(outMetrics);

    // 获取显示设备的密度
    float density = outMetrics.density;

    // 获取广告容器的宽度
    float adWidthPixels = adContainer.getWidth();
    if (adWidthPixels == 0) {
      // 如果广告容器的宽度为 0，则使用显示设备的宽度
      adWidthPixels = outMetrics.widthPixels;
    }

    // 计算广告宽度
    int adWidth = (int) (adWidthPixels / density);
    // 返回广告的大小
    return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
  }

  /**
   * Only a successful lookup is handled; when the query fails, no update prompt is shown.
   */
  private void checkForUpdate() {
    // 获取管理器实例
    AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(this);
    // 查询信息，成功后处理结果
    appUpdateManager
            .getAppUpdateInfo()
            .addOnSuccessListener(result -> handleUpdateInfo(appUpdateManager, result));
  }

  /**
   * Asks Play for review info each time this activity is created. Play decides whether a review
   * card actually appears, and the outcome is not used.
   */
  private void requestReview() {
    // 获取 ReviewManager 对象
    ReviewManager reviewManager = ReviewManagerFactory.create(this);
    // 请求应用内评价
    reviewManager.requestReviewFlow().addOnCompleteListener(task -> onReviewRequestComplete(reviewManager, task));
  }

  /**
   * Initializes the Mobile Ads SDK once; the atomic getAndSet makes any later call return
   * immediately.
   */
  private void initMobileAds() {
    // 如果已经启动过 Mobile Ads SDK，则不再初始化
    if (mobileAdsStarted.getAndSet(true)) {
      return;
    }

    // 初始化 Mobile Ads SDK
    MobileAds.initialize(this, initializationStatus -> {});

    // 如果已经请求过 consent，则加载广告
    if (consentRequested.get()) {
      // Ads load here only when consent has already been resolved, which is the case when the
      // consent callback is the caller.
      loadBannerAd();
      loadInterstitialAd();
    }
  }

  /**
   * Both branches start the same flexible update flow with request code 2000: one when an update
   * is available, the other when an update started by the app is already in progress. A failure to
   * send the intent is only printed.
   */
  private void handleUpdateInfo(AppUpdateManager appUpdateManager, AppUpdateInfo result) {
    // 状态码为 2 且类型 0 可用时，启动流程
    if (result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
            && result.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
      try {
        appUpdateManager.startUpdateFlowForResult(result, AppUpdateType.FLEXIBLE, this, 2000);
      } catch (IntentSender.SendIntentException e) {
        e.printStackTrace();
      }
    }
    // 状态码为 3 且类型 0 可用时，同样启动流程
    else if (result.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
            && result.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
      try {
        appUpdateManager.startUpdateFlowForResult(result, AppUpdateType.FLEXIBLE, this, 2000);
      } catch (IntentSender.SendIntentException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Completion sink for the launched review flow; its result changes nothing in the app.
   */
  private static void ignoreResult(Task result) {
    // 不处理应用内评价结果
  }

  /**
   * Launches the review flow only when the request task succeeded, using the ReviewInfo it
   * produced; a failed request shows nothing.
   */
  private void onReviewRequestComplete(ReviewManager reviewManager, Task task) {
    // 如果应用内评价请求成功，则显示应用内评价表单
    if (task.isSuccessful()) {
      Task otherTask =
              reviewManager.launchReviewFlow(this, (ReviewInfo) task.getResult());
      otherTask.addOnCompleteListener(result -> ignoreResult(result));
    }
  }

  /**
   * Consent callback from ConsentManager. It marks consent as requested first, so that if
   * initMobileAds runs now for the first time, it also loads the ads.
   */
  private void onConsentInfoUpdated(FormError formError) {
    consentRequested.set(true);
    // 如果出现错误，则打印错误信息
    if (formError != null) {
      Log.w(TAG, String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
    }

    // 如果已经获得 consent，则初始化移动广告
    if (consentManager.canRequestAds()) {
      initMobileAds();
    }

    // 如果需要隐私选项，则更新菜单
    if (consentManager.isPrivacyOptionsRequired()) {
      invalidateOptionsMenu();
    }
  }

  /**
   * Builds a fresh AdView sized to the container and replaces whatever view the container held.
   */
  private void loadBannerAd() {
    // 创建广告视图
    bannerAdView = new AdView(this);
    // 设置广告单元 ID
    bannerAdView.setAdUnitId(AppConfig.bannerAdUnitId);
    // 设置广告大小
    bannerAdView.setAdSize(createAdSize());

    // 清空广告容器
    adContainer.removeAllViews();
    // 将广告视图添加到广告容器中
    adContainer.addView(bannerAdView);

    // 创建广告请求
    AdRequest adRequest =
            new AdRequest.Builder().build();

    // 请求广告
    bannerAdView.loadAd(adRequest);
  }

  /**
   * Lists only the assets root, not its subfolders. An IOException is printed and leaves images
   * with whatever had been added so far.
   */
  private void loadImageList() {
    try {
      // 获取图像列表
      String[] imageFiles = getAssets().list("");

      // 遍历图像列表
      if (imageFiles != null) {
        // 将每个图像文件添加到列表中
        for (String file : imageFiles) {
          // The extension match is case-sensitive, so a file named "A.JPG" is skipped.
          if (file.endsWith(".jpg") || file.endsWith(".png")) {
              // 将图像文件转换为 Option 对象并添加到列表中
              images.add(new Option(file));
          }
        }
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * Requests an interstitial and stores it in interstitialAd; a failed load clears the field, so
   * showInterstitialAd logs instead of showing.
   */
  private void loadInterstitialAd() {
    // 创建广告请求
    AdRequest adRequest = new AdRequest.Builder().build();

    // 请求广告
    InterstitialAd.load(
            this,
            AppConfig.interstitialAdUnitId,
            adRequest,
            new InterstitialAdLoadCallback() {
              @Override
              // 广告请求失败回调
              public void onAdFailedToLoad(LoadAdError loadAdError) {
                // 清空插屏广告
                interstitialAd = null;
                Log.d("TAG", "Ad failed to load.");
              }

              @Override
              // 广告加载成功回调
              public void onAdLoaded(InterstitialAd ad) {
                // 记录广告
                interstitialAd = ad;
                Log.i(TAG, "onAdLoaded");
                // 监听广告事件
                  ad.setFullScreenContentCallback(
                        new FullScreenContentCallback() {
                          @Override
                          // 广告关闭回调
                          public void onAdDismissedFullScreenContent() {
                            // A shown ad can't be shown again: the reference is cleared, then a
                            // new interstitial is requested.
                            interstitialAd = null;
                            loadInterstitialAd();
                          }

                          @Override
                          public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            Log.d("TAG", "The ad failed to show.");
                          }

                          @Override
                          public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            Log.d("TAG", "The ad was shown.");
                          }
                        });
              }
            });
  }

  // 显示插屏广告
  private void showInterstitialAd() {
    // Shows only an ad that is already loaded; otherwise the trigger is used up and just logged.
    if (interstitialAd != null) {
      interstitialAd.show(this);
    } else {
      Log.d("TAG", "The interstitial ad wasn't ready yet.");
    }
  }

  // 计数打开图片的次数
  public void countImageOpen() {
    // 打开图片的次数加 1
    openImageCount++;

    // 打开图片的次数保存到 SharedPreferences 中
    SharedPreferences prefs = getSharedPreferences("OpenImageCountPrefs", Context.MODE_PRIVATE);
    // The incremented count is saved right away so it survives restarts, and onCreate reads it
    // back.
    SharedPreferences.Editor editor = prefs.edit();
    editor.putInt("OpenImageCount", openImageCount);
    editor.apply();

    // 如果打开图片的次数大于或等于 5，则显示插屏广告
    if (openImageCount >= 5) {
      // Example: a stored count of 4 plus this open gives 5, so the ad is tried and the count
      // returns to 0 both in memory and on disk, reusing the same editor.
      showInterstitialAd();
      // 重置打开图片的次数
      openImageCount = 0;
      editor.putInt("OpenImageCount", 0);
      editor.apply();
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // 加载菜单
    getMenuInflater().inflate(RawRes.menuMain, menu);
    return true;
  }

  /**
   * Destroys the banner if one was created; the field stays null when consent never allowed a
   * load.
   */
  @Override
  public void onDestroy() {
    // 销毁 Banner 广告
    if (bannerAdView != null) {
      bannerAdView.destroy();
    }
    super.onDestroy();
  }

  /**
   * Each menu item opens its screen on top of this one and reports the event as handled; any other
   * id falls through to the superclass.
   */
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // 判断点击的菜单项
    if (item.getItemId() == DrawableRes.actionSettings) {
      // 进入设置界面
      Intent preferencesIntent = new Intent(this, SettingsActivity.class);
      startActivity(preferencesIntent);
      return true;
    } else if (item.getItemId() == DrawableRes.actionGuide) {
      // 进入帮助界面
      startActivity(new Intent(this, MainActivityPRIBENIXGuide.class));
      return true;
    } else if (item.getItemId() == DrawableRes.actionFavorites) {
      // 进入收藏界面
      startActivity(new Intent(this, FavoritesActivity.class));
      return true;
    } else {
      return super.onOptionsItemSelected(item);
    }
  }

  /**
   * Banner pause and resume are guarded for the same reason: the banner exists only after a
   * consented load.
   */
  @Override
  public void onPause() {
    // 暂停 Banner 广告
    if (bannerAdView != null) {
      bannerAdView.pause();
    }
    super.onPause();
  }

  @Override
  public void onResume() {
    // 恢复 Activity
    super.onResume();

    // 更新布局列数
    int updatedGridColumns = settingsPrefs.getInt("grid_columns", 3);
    // The layout manager is replaced only when the stored column count differs, for example when 3
    // is changed to 4 in settings.
    if (updatedGridColumns != gridColumns) {
      gridColumns = updatedGridColumns;
      recyclerView.setLayoutManager(new GridLayoutManager(this, gridColumns));
    }

    // 恢复 Banner 广告
    if (bannerAdView != null) {
      bannerAdView.resume();
    }
  }
}
