// Stand-in for Kotlin reflection's member scope of given functions, merged into the app (off the
// job path).
package resolve;

import java.util.List;

public abstract class GivenFunctionsMemberScope {
    public final descriptors.ClassDecl containingClass;

    public GivenFunctionsMemberScope(storage.StorageManager storageManager, descriptors.ClassDecl containingClass) {
        this.containingClass = containingClass;
    }

    public abstract List computeDeclaredFunctions();
}
