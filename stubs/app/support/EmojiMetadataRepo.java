// Stand-in for emoji2's MetadataRepo as the app builds it, from a typeface and its metadata (off the job path).
package app.support;

import android.graphics.Typeface;

public class EmojiMetadataRepo {
    public EmojiMetadataRepo(Typeface typeface, Object metadata) {
    }
}
