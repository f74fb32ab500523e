/*
 * Returns the value type of a TypedArray entry at an index.
 */
package app.ui;

import android.content.res.TypedArray;

public abstract class TypedArrayUtils {
   public static int getAttributeType(TypedArray array, int index) {
      return array.getType(index);
   }
}
