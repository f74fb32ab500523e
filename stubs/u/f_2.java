// Stand-in for a minified AndroidX LruCache (Lottie composition cache, off the job path).
package u;

public class f_2 {
    public f_2(int maxSize) {
    }
}
