// Stand-in for Kotlin reflection's class finder (a binary class by class id and metadata version),
// merged into the app (off the job path).
package binary;

public class KotlinClassFinder {
    public binary.ClassFinderResult findBinaryClass(names.ClassKey classId, metadata.MetadataVersion version) {
        return null;
    }
}
