// Stand-in for a minified AndroidX core compat wrapper (InputContentInfo / ContentInfo builder, off the job path).
package C3;

import Q.d;
import Q.g_2;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.inputmethod.InputContentInfo;

public class m_2 implements d {
    public Object b;

    public m_2(int kind, Object b) {
        this.b = b;
    }

    public m_2(InputContentInfo info) {
        this.b = info;
    }

    public m_2(ClipData clip, int source) {
    }

    public void Y() {
    }

    public void x(Uri linkUri) {
    }

    public void w(Bundle extras) {
    }

    public g_2 a() {
        return null;
    }
}
