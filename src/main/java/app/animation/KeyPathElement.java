/*
 * A contract for content that resolves a KeyPath at a given depth and accepts Lottie value
 * callbacks per property.
 */
package app.animation;

import com.airbnb.lottie.value.LottieValueCallback;

import java.util.ArrayList;

public interface KeyPathElement {
  void resolve(KeyPath keyPath, int depth, ArrayList arrayList, KeyPath currentPartialKeyPath);

  void addValueCallback(LottieValueCallback callback, Object property);
}
