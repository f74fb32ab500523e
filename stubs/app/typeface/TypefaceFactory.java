// Stand-in for emoji2's typeface builder merged into the app (off the job path).
package app.typeface;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.provider.FontsContractCompat;

public class TypefaceFactory {
    public static Typeface create(Context context, FontsContractCompat.FontInfo[] fonts, int style) {
        return null;
    }
}
