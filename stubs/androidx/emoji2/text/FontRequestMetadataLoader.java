// Stand-in for FontRequestEmojiCompatConfig's package-private FontRequestMetadataLoader (off the job
// path).
package androidx.emoji2.text;

import android.content.Context;

import androidx.core.provider.FontsContractCompat;

public class FontRequestMetadataLoader {
    public final Object mLock = new Object();
    public Context mContext;
    public MetadataRepoLoaderCallback mCallback;

    /**
     * Always null here, where the real loader asks the font provider for the font.
     */
    public FontsContractCompat.FontInfo retrieveFontInfo() {
        return null;
    }

    public void cleanUp() {
    }

    // Stands in for EmojiCompat.MetadataRepoLoaderCallback.
    public interface MetadataRepoLoaderCallback {
        void onLoaded(Object metadataRepo);

        void onFailed(Throwable throwable);
    }

    public FontRequestMetadataLoader(Context context, androidx.core.provider.FontRequest request) {
    }
}
