// Stand-in for Kotlin reflection/descriptor library code merged into the app (off the job path).
package types;

public class TypeChecks {
    public static boolean isNullable(TypeRef type) {
        return false;
    }
}
