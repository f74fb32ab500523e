// Stand-in for a minified AndroidX core ContentInfoCompat builder interface (off the job path).
package Q;

import android.net.Uri;
import android.os.Bundle;

public interface d {
    void x(Uri linkUri);

    void w(Bundle extras);

    g_2 a();
}
