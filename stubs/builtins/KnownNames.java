// Stand-in for Kotlin reflection/descriptor library code merged into the app (off the job path).
package builtins;

public class KnownNames {
    public static names.QualifiedName UNIT;
}
