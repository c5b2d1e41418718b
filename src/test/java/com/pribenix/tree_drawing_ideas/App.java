package com.pribenix.tree_drawing_ideas;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.startup.InitializationProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.function.BooleanSupplier;

/** Starts the app as Android does, and waits for work that ends on the main thread. */
public final class App {

    /** The manifest's providers, then the MAIN/LAUNCHER activity found through the manifest. */
    static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        Robolectric.setupContentProvider(InitializationProvider.class, "com.pribenix.tree_drawing_ideas.androidx-startup");
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> activity = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(activity, launcher).setup();
    }

    /** Idles the main looper until the condition holds (Glide decodes on its own threads). */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** How many times the tag logged exactly this message. */
    public static long logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.equals(message)).count();
    }

    private App() {
    }
}
