// Stand-in for AndroidX core's ContentInfoCompat builder below API 31 (keeps the clip and source; off the job path).
package viewcompat;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

public class ContentBuilderCompat implements ContentBuilder {
    public ClipData clip;
    public int source;

    /**
     * Gives null here; AndroidX builds a new ContentInfoCompat.
     */
    public ContentInfoHolder buildContent() {
        return null;
    }

    public void setBuilderSource(int source) {
    }

    public void setBuilderExtras(Bundle extras) {
    }

    public void setBuilderLinkUri(Uri uri) {
    }
}
