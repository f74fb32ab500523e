// Stand-in for Kotlin reflection/descriptor library code merged into the app (off the job path).
package reflection;

public class MutablePropertyRef0 {
    public MutablePropertyRef0(DeclarationContainer container, descriptors.PropertyDecl descriptor) {
    }
}
