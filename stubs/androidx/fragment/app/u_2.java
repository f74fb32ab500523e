// Stand-in for a minified AndroidX fragment class (off the job path).
package androidx.fragment.app;

import android.os.Bundle;

public class u_2 {
    public u_2 S;
    public u_2 f;
    public Bundle d_3;

    public void h(Bundle bundle) {
    }
}
