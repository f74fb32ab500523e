// Stand-in for a minified AndroidX emoji2 class (off the job path).
package androidx.emoji2.text;

import android.content.Context;

public class p_2 {
    public p_2(Context context, requests.RequestContext request) {
    }
}
