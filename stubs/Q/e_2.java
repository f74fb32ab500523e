// Stand-in for a minified AndroidX core ContentInfoCompat compat builder (off the job path).
package Q;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

public class e_2 implements d {
    public ClipData b;
    public int c;

    public void x(Uri linkUri) {
    }

    public void w(Bundle extras) {
    }

    public g_2 a() {
        return null;
    }
}
