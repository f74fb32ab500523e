// Stand-in for Kotlin reflection/descriptor library code merged into the app (off the job path).
package mapping;

public class ClassMapper {
    public mapped.MappedClass mapClass(descriptors.ClassDecl descriptor) {
        return null;
    }
}
