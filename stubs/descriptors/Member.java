// Stand-in for Kotlin reflection/descriptor library code merged into the app (off the job path).
package descriptors;

import java.util.Collection;

public interface Member {
    void setOverridden(Collection overridden);
}
