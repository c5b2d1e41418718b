// Stand-in for the Google Mobile Ads SDK (not served here): the banner view, a plain solid box of
// the asked size that shows the word "Ad" once loaded.
package W0;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class i_2 extends TextView {
    private h_2 adSize;

    public i_2(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.rgb(255, 224, 130));
        setTextColor(Color.BLACK);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(h_2 adSize) {
        this.adSize = adSize;
        requestLayout();
    }

    /** Loads the banner. */
    public void b(g_2 request) {
        setText("Ad");
    }

    /** Destroys the banner. */
    public void a() {
    }

    /** Pauses the banner. */
    public void c() {
    }

    /** Resumes the banner. */
    public void d() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (adSize == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension((int) (adSize.width * density), (int) (adSize.height * density));
    }
}
