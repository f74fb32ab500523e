// Stand-in for Kotlin reflection/descriptor library code merged into the app (off the job path).
package reflection;

public class MutablePropertyRef1 {
    public MutablePropertyRef1(DeclarationContainer container, descriptors.PropertyDecl descriptor) {
    }
}
