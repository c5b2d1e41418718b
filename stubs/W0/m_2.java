// Stand-in for the Google Mobile Ads SDK (not served here): the error a failed ad load reports.
package W0;

public class m_2 extends b_2 {
    public m_2(int code, String message) {
        super(code, message, "com.google.android.gms.ads");
    }
}
