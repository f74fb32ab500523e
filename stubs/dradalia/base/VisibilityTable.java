// Stand-in for Kotlin reflection/descriptor library code merged into the app (off the job path).
package dradalia.base;

import java.util.HashMap;
import java.util.Map;

public class VisibilityTable {
    public static final Map ORIGINAL = new HashMap();
}
