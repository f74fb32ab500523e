// Stand-in for Kotlin reflection/descriptor library code merged into the app (off the job path).
package builtins;

public class BuiltIns {
    public static names.QualifiedName BASE_NAME;

    public static boolean isConstructedFrom(types.TypeRef type, names.QualifiedName name) {
        return false;
    }
}
