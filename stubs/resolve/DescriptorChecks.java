// Stand-in for Kotlin reflection/descriptor library code merged into the app (off the job path).
package resolve;

public class DescriptorChecks {
    public static boolean isLocal(descriptors.CallableMember callable) {
        return false;
    }
}
