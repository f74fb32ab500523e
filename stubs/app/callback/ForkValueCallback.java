// Stand-in for the minified Lottie value callback that the keyframe animations ask for their value
// (off the job path). resolve stands in for LottieValueCallback.getValueInternal, which takes the
// frames and progress as well.
package app.callback;

import com.airbnb.lottie.value.LottieValueCallback;

public class ForkValueCallback extends LottieValueCallback {
    public Object resolve(Object startValue, Object endValue) {
        return null;
    }
}
