// Stand-in for the Google Mobile Ads SDK (not served here): told when initialization completes.
package c1;

public interface c_2 {
    void a(b_2 initializationStatus);
}
