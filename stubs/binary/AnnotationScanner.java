// Stand-in for Kotlin reflection/descriptor library code merged into the app (off the job path).
package binary;

import names.ClassKey;
import sources.SourceInfo;

public interface AnnotationScanner {
    ArgumentScanner markIfPresent(ClassKey classId, SourceInfo source);

    void release();
}
