// Stand-in for Kotlin reflection's built-ins (KotlinBuiltIns), merged into the app (off the job path).
package builtins;

public class BuiltIns {
    public static names.QualifiedName BASE_NAME;

    public BuiltIns(storage.StorageManager storageManager) {
    }

    public static boolean isConstructedFrom(types.TypeRef type, names.QualifiedName name) {
        return false;
    }

    public void createBuiltInsModule(boolean isFallback) {
    }

    public PlatformDependentDeclarationFilter getPlatformDependentDeclarationFilter() {
        return null;
    }

    public Object getAnyType() {
        return null;
    }
}
