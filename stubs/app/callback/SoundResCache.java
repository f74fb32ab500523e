// Stand-in for a minified Lottie value callback (off the job path).
package app.callback;

public class SoundResCache {
    public Object resolve(Object startValue, Object endValue) {
        return null;
    }
}
