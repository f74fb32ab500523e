// Stand-in for AndroidX core view-compat library code merged into the app (off the job path).
package viewcompat;

import android.net.Uri;
import android.os.Bundle;

public interface ContentBuilder {
    ContentInfoHolder buildContent();

    void setBuilderSource(int source);

    void setBuilderExtras(Bundle extras);

    void setBuilderLinkUri(Uri uri);
}
