/*
 * Displays a swipeable full-screen pager over the image list passed in the launching intent, with
 * a counter, a favorite toggle, wallpaper and share actions, and banner plus interstitial ads.
 * onCreate reads the list and the start position, builds the pager, then registers a page callback
 * that refreshes the favorite icon and counter and counts swipes toward an interstitial. Every
 * action finds the current image by the pager's current item and loads it from the app's assets
 * through Glide. Favorites are boolean entries keyed by image label in the "Favorites" preferences
 * file that FavoritesActivity also reads.
 */
package com.pribenix.tree_drawing_ideas;

import static android.content.ContentValues.TAG;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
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

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import adapters.ImagePagerAdapter;
import app.resources.AppConfig;
import app.resources.DimenRes;
import app.resources.DrawableRes;
import app.resources.LayoutRes;
import app.resources.Option;
import app.resources.RawRes;
import app.resources.StringRes;

public class FullscreenImage extends AppCompatActivity {

    /**
     * Computes an anchored adaptive banner size in density-independent pixels. The container width
     * is used once it has been laid out; before layout it reads 0, so the full screen width is
     * used instead. For example, 1080 px at density 2.625 gives (int) 411.43 = 411 dp.
     */
    private AdSize createAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    private ViewPager2 viewPager;
    private ImagePagerAdapter adapter;
    private List imageList;
    private int startPosition;
    private ImageButton wallpaperButton;
    private ImageButton favoriteButton;
    private ImageButton shareButton;
    private SharedPreferences favoritesPrefs;
    private TextView counterText;
    private FrameLayout adContainer;
    private AdView bannerAdView;
    private InterstitialAd interstitialAd;
    /**
     * Counts page selections since the last interstitial attempt and is reset to 0 at each
     * attempt.
     */
    int pageChangeCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activityFullscreenImage);

        // 获取工具栏
        Toolbar toolbar = findViewById(DrawableRes.toolbar);
        // 设置工具栏标题
        setTitle(StringRes.appName);
        // 将工具栏设置为应用程序栏
        setSupportActionBar(toolbar);
        // 在应用程序栏上显示返回按钮
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // The SDK is initialized with an empty completion listener, so nothing here waits for
        // initialization before loadInterstitialAd sends its request.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        loadInterstitialAd();

        // The extra must be a Serializable ArrayList whose items are Option objects, because every
        // lookup below casts items to Option. A missing extra yields null, and a missing position
        // defaults to 0.
        imageList = (ArrayList) getIntent().getSerializableExtra("imageList");
        startPosition = getIntent().getIntExtra("position", 0);

        viewPager = findViewById(DrawableRes.viewPager);
        wallpaperButton = findViewById(DrawableRes.wallpaperButton);
        favoriteButton = findViewById(DrawableRes.favoriteButton);
        shareButton = findViewById(DrawableRes.shareButton);
        counterText = findViewById(DrawableRes.counterText);

        // With no images there is nothing to page, so the activity closes before any code indexes
        // into the list.
        if (imageList == null || imageList.isEmpty()) {
            finish();
            return;
        }

        updateCounter(startPosition);

        // This is the same preferences file FavoritesActivity reads, so toggles made here show up
        // in the favorites grid.
        favoritesPrefs = getSharedPreferences("Favorites", Context.MODE_PRIVATE);

        this.adapter = new ImagePagerAdapter(this, imageList);
        viewPager.setAdapter(this.adapter);

        // Jumps without animation so the pager opens directly on the tapped image. This must come
        // before updateFavoriteIcon, which reads the pager's current item.
        viewPager.setCurrentItem(startPosition, false);

        updateFavoriteIcon();

        wallpaperButton.setOnClickListener(this::onWallpaperClick);
        favoriteButton.setOnClickListener(this::onFavoriteClick);
        shareButton.setOnClickListener(this::onShareClick);

        // On each selection, the favorite icon and counter follow the new page, and then the swipe
        // counter decides whether to show an interstitial.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                updateFavoriteIcon();
                updateCounter(position);

                // 每翻页若干次显示一次插屏广告
                if (pageChangeCount <= 5) {
                    // The counter climbs from 0 to 6 over six selections. The seventh finds it
                    // above 5, resets it to 0 and tries to show the ad, so there is at most one
                    // interstitial per seven selections.
                    pageChangeCount++;
                } else {
                    pageChangeCount = 0;
                    showInterstitialAd();
                }
            }
        });

        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().build());

        adContainer = findViewById(DrawableRes.adContainer);
        // Posting defers the banner until after the container's first layout pass, so createAdSize
        // can read its real width instead of 0.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // Back simply finishes this activity, and the toolbar home button routes here too through
        // the dispatcher.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
            }
        });
    }

    // 加载 Banner 广告组件
    private void loadBannerAd() {
        // 创建 Banner 广告组件
        bannerAdView = new AdView(this);
        // Banner 广告单元 ID
        bannerAdView.setAdUnitId(AppConfig.bannerAdUnitId);
        // 设置 Banner 广告大小
        bannerAdView.setAdSize(createAdSize());

        // 从广告容器中移除之前加载的广告
        adContainer.removeAllViews();
        // 将 Banner 广告组件添加到广告容器中
        adContainer.addView(bannerAdView);

        // 创建 Banner 广告请求
        AdRequest adRequest =
                new AdRequest.Builder().build();
        // 加载 Banner 广告
        bannerAdView.loadAd(adRequest);
    }


    // 处理点击“设置壁纸”按钮的事件
    private void onWallpaperClick(View view) {
        // 显示设置壁纸对话框
        showWallpaperDialog();
    }

    // 处理点击“收藏”按钮的事件
    private void onFavoriteClick(View view) {
        // 收藏或取消收藏当前壁纸
        toggleFavorite();
    }

    // 处理点击“分享”按钮的事件
    private void onShareClick(View view) {
        // 分享当前壁纸
        shareImage();
    }

    // 将壁纸设置为主屏幕
    // `DialogInterface dialog`：对话框接口。
    // `int which`：按钮类型。
    private void setHomeWallpaper(DialogInterface dialog, int which) {
        // 将壁纸设置为主屏幕
        applyWallpaper(WallpaperManager.FLAG_SYSTEM);
    }

    // 将壁纸设置为锁定屏幕
    // `DialogInterface dialog`：对话框接口。
    // `int which`：按钮类型。
    private void setLockWallpaper(DialogInterface dialog, int which) {
        // 将壁纸设置为锁定屏幕
        applyWallpaper(WallpaperManager.FLAG_LOCK);
    }

    // 关闭对话框
    // `DialogInterface dialog`：对话框接口。
    // `int which`：按钮类型。
    private static void dismissDialog(DialogInterface dialog, int which) {
        // 关闭对话框
        dialog.dismiss();
    }

    /**
     * which is a WallpaperManager flag: FLAG_SYSTEM for the home screen or FLAG_LOCK for the lock
     * screen, as passed by the dialog handlers.
     */
    private void applyWallpaper(final int which) {
        String imagePath = ((Option)imageList.get(viewPager.getCurrentItem())).getLabel();

        // The label is treated as a path under the app's assets folder. The wallpaper is set only
        // after Glide delivers the decoded bitmap to this target.
        Glide.with(this).asBitmap().load("file:///android_asset/" + imagePath).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(final Bitmap bitmap, final Transition<? super Bitmap> transition) {
                final WallpaperManager wallpaperManager = WallpaperManager.getInstance(FullscreenImage.this);

                try {
                    // A null crop hint uses the whole bitmap, true allows backup, and which limits
                    // the change to the chosen screen. An IOException only produces a failure
                    // toast.
                    wallpaperManager.setBitmap(bitmap, null, true, which);
                    Toast.makeText(FullscreenImage.this, "Set Wallpaper Success!", Toast.LENGTH_SHORT).show();
                }
                catch (IOException ex) {
                    ex.printStackTrace();
                    Toast.makeText(FullscreenImage.this, "Set Wallpaper Failed!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onLoadCleared(final Drawable drawable) {
            }
        });
    }

    private void shareImage() {
        String imagePath = ((Option)imageList.get(viewPager.getCurrentItem())).getLabel();

        Glide.with(this).asBitmap().load("file:///android_asset/" + imagePath).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(final Bitmap bitmap, final Transition<? super Bitmap> transition) {
                try {
                    // Each share overwrites the same file in cacheDir/shared_images, so only the
                    // latest shared image is kept on disk.
                    final File cachePath = new File(FullscreenImage.this.getCacheDir(), "shared_images");
                    cachePath.mkdirs();
                    final File file = new File(cachePath, "shared_images.png");
                    final FileOutputStream fileOutputStream = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.close();
                    // The content URI uses the package name plus ".provider" as its authority; a
                    // FileProvider with that authority must be declared for getUriForFile to
                    // succeed.
                    final Uri uriForFile = FileProvider.getUriForFile(FullscreenImage.this, FullscreenImage.this.getApplicationContext().getPackageName() + ".provider", file);
                    final Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("image/png");
                    intent.putExtra(Intent.EXTRA_STREAM, uriForFile);
                    // Grants the receiving app read access to the content URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    FullscreenImage.this.startActivity(Intent.createChooser(intent, "Share image to"));
                }
                catch (IOException ex) {
                    ex.printStackTrace();
                    Toast.makeText(FullscreenImage.this, "Failed to share image!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onLoadCleared(final Drawable drawable) {
            }
        });
    }

    /**
     * Does nothing when no interstitial is loaded, so a skipped turn waits until the counter
     * cycles again.
     */
    private void showInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.show(FullscreenImage.this);
        }
    }

    private void showWallpaperDialog() {
        // The dialog can't be dismissed by back or by tapping outside, so one of its buttons ends
        // it: positive sets the home screen, negative sets the lock screen, and neutral just
        // dismisses.
        new AlertDialog.Builder(this).setTitle("Set Wallpaper").setCancelable(false).setPositiveButton("Home screen", (dialog, which) -> setHomeWallpaper(dialog, which)).setNegativeButton("Lock screen", (dialog, which) -> setLockWallpaper(dialog, which)).setNeutralButton("Cancel", (dialog, which) -> dismissDialog(dialog, which)).show();
    }

    /**
     * A favorite is stored as label to true, and un-favoriting removes the key outright rather
     * than storing false. As a result, the file's keys are the favorite labels that
     * FavoritesActivity lists.
     */
    private void toggleFavorite() {
        final String label = ((Option)imageList.get(viewPager.getCurrentItem())).getLabel();

        boolean isFavorite = favoritesPrefs.getBoolean(label, false);

        final SharedPreferences.Editor edit = favoritesPrefs.edit();
        if (isFavorite) {
            edit.remove(label);
            Toast.makeText(this, "Removed from favorites!", Toast.LENGTH_SHORT).show();
        }
        else {
            edit.putBoolean(label, true);
            Toast.makeText(this, "Added to favorites!", Toast.LENGTH_SHORT).show();
        }
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the updateFavoriteIcon call right after it already sees the new value.
        edit.apply();
        updateFavoriteIcon();
    }

    /**
     * Reads the current item's label, so it must run after the adapter is set and the pager is
     * positioned. A missing key counts as not favorite.
     */
    private void updateFavoriteIcon() {
        final String label = ((Option)imageList.get(viewPager.getCurrentItem())).getLabel();

        if (favoritesPrefs.getBoolean(label, false)) {
            favoriteButton.setImageResource(DimenRes.icFavoriteOn);
        }
        else {
            favoriteButton.setImageResource(DimenRes.icFavoriteOff);
        }
    }

    /**
     * Shows a 1-based position over the total; for example, position 0 of 12 images reads "1/12".
     */
    private void updateCounter(int position) {
        counterText.setText(String.format("%d/%d", position + 1, imageList.size()));
    }

    /**
     * Requests one interstitial. On success it is kept in interstitialAd, with a callback that
     * requests the next one after dismissal; on failure the field is cleared so showInterstitialAd
     * skips it.
     */
    public void loadInterstitialAd() {
        // 创建一个广告请求对象
        AdRequest adRequest = new AdRequest.Builder().build();

        // 加载一个广告单元
        InterstitialAd.load(this, AppConfig.interstitialAdUnitId, adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i(TAG, loadAdError.getMessage());
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.i(TAG, "onAdLoaded");
                        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                loadInterstitialAd();
                                // A shown interstitial can't be shown again, so the reference is
                                // dropped; a replacement was already requested just above.
                                interstitialAd = null;
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                interstitialAd = null;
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

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // 加载菜单
        getMenuInflater().inflate(RawRes.menuFullscreen, menu);
        return true;
    }

    /**
     * Releases the banner if one was created; the field stays null if the posted loadBannerAd
     * never ran.
     */
    @Override
    public void onDestroy() {
        // 销毁广告组件
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Menu actions mirror the on-screen buttons: set wallpaper opens the same dialog, share runs
     * the same share path, and the toolbar up button goes through the back dispatcher, which
     * finishes the activity.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // 判断点击的是“设置壁纸”菜单项
        if (item.getItemId() == DrawableRes.actionSetWallpaper) {
            // 显示设置壁纸对话框
            showWallpaperDialog();
            return true;
        }

        // 判断点击的是“分享”菜单项
        if (item.getItemId() == DrawableRes.actionShare) {
            // 分享图片
            shareImage();
            return true;
        }

        // 判断点击的是返回按钮
        if (item.getItemId() == android.R.id.home) {
            // 关闭当前页面
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The banner is paused while the activity is not in front and resumed in onResume. Both calls
     * are guarded because the banner is created late, after layout.
     */
    @Override
    public void onPause() {
        // 该函数在 Activity 暂停时调用，用于执行必要的清理操作。
        if (bannerAdView != null) {
            bannerAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // 该函数在 Activity 恢复时调用，用于执行必要的恢复操作。
        super.onResume();
        if (bannerAdView != null) {
            bannerAdView.resume();
        }
    }
}
