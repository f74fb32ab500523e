// Stand-in for Kotlin reflection/descriptor library code merged into the app (off the job path).
package reflection;

public class MutablePropertyRef2 {
    public MutablePropertyRef2(DeclarationContainer container, descriptors.PropertyDecl descriptor) {
    }
}
