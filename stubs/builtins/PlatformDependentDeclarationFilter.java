// Stand-in for Kotlin reflection's platform-dependent declaration filter (the built-ins' member
// filter, with its accept-all object), merged into the app (off the job path).
package builtins;

public interface PlatformDependentDeclarationFilter {
    final class All implements PlatformDependentDeclarationFilter {
        public static final All INSTANCE = new All();
    }
}
