// Stand-in for a minified AndroidX emoji2 class (off the job path).
package androidx.emoji2.text;

import android.content.Context;

import androidx.core.provider.FontsContractCompat;

public class p_2 {
    public final Object d_3 = new Object();
    public Context a;
    public LoaderCallback h;

    public FontsContractCompat.FontInfo c() {
        return null;
    }

    public void a() {
    }

    public interface LoaderCallback {
        void onLoaded(Object metadataRepo);

        void onFailed(Throwable throwable);
    }

    public p_2(Context context, androidx.core.provider.FontRequest request) {
    }
}
