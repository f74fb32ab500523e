// Stand-in for Kotlin reflection/descriptor library code merged into the app (off the job path).
package lookup;

import java.util.List;

public class PackageScan {
    public static List fragmentsOf(descriptors.ModuleDecl module, names.QualifiedName packageName) {
        return new java.util.ArrayList();
    }
}
