// Stand-in for the device maker's page indicator of its AppCompat fork, which the served AppCompat lacks (off the job path).
package androidx.appcompat.widget;

import java.util.ArrayList;

public class SeslIndicator {
    public ArrayList indicator;

    public interface OnItemClickListener {
    }
}
