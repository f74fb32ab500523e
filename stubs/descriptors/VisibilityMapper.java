// Stand-in for Kotlin reflection/descriptor library code merged into the app (off the job path).
package descriptors;

public class VisibilityMapper {
    public static ResolvedVisibility map(MemberVisibility visibility) {
        return null;
    }
}
