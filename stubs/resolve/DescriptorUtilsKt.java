// Stand-in for Kotlin reflection's descriptor utilities (the built-ins of a descriptor), merged into
// the app (off the job path).
package resolve;

public class DescriptorUtilsKt {
    public static builtins.BuiltIns getBuiltIns(descriptors.ClassDecl descriptor) {
        return new builtins.BuiltIns(null);
    }
}
