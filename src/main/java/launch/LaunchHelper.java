package launch;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * The extra handling at launch: counts launches and, from the third on, asks the user to rate the
 * app until they pick Rate.
 */
public class LaunchHelper {

    public static void onLaunch(Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences("launch_prefs", Context.MODE_PRIVATE);
        int launchCount = prefs.getInt("launch_count", 0) + 1;
        prefs.edit().putInt("launch_count", launchCount).apply();

        if (launchCount < 3 || prefs.getBoolean("rated", false)) {
            return;
        }
        new AlertDialog.Builder(activity).setTitle("Rate this app").setMessage("Enjoying the drawings? Please rate the app.").setPositiveButton("Rate", (dialog, which) -> {
            prefs.edit().putBoolean("rated", true).apply();
            // As in the settings screen, the tap does nothing when no store handles the link.
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + activity.getPackageName())));
            } catch (ActivityNotFoundException e) {
            }
        }).setNegativeButton("Later", null).show();
    }
}
