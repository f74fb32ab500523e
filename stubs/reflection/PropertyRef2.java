// Stand-in for Kotlin reflection/descriptor library code merged into the app (off the job path).
package reflection;

public class PropertyRef2 {
    public PropertyRef2(DeclarationContainer container, descriptors.PropertyDecl descriptor) {
    }
}
