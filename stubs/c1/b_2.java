// Stand-in for the Google Mobile Ads SDK (not served here): the initialization status.
package c1;

public class b_2 {
}
