package app.resources;

import com.pribenix.tree_drawing_ideas.R;

/**
 * String ids; they are static and non-final, so they can be reassigned.
 */
public abstract class StringRes {
    public static int appName;
    public static int guideTitle;

    static {
        appName = 2131755038;
        guideTitle = R.string.guide_title;
    }
}
