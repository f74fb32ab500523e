// Stand-in for Kotlin reflection's binary-class annotation visitor (KotlinJvmBinaryClass.AnnotationVisitor), merged into the app (off the job path).
package binary;

import names.ClassKey;
import sources.SourceInfo;

public interface AnnotationScanner {
    ArgumentScanner visitAnnotation(ClassKey classId, SourceInfo source);

    void visitEnd();
}
