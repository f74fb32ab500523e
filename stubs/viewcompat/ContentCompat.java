// Stand-in for AndroidX core view-compat library code merged into the app (off the job path).
package viewcompat;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentCompat {
    int getSourceType();

    ClipData getClipData();

    int getFlagsValue();

    ContentInfo unwrapContent();
}
