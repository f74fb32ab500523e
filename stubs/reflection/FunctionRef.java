// Stand-in for Kotlin reflection/descriptor library code merged into the app (off the job path).
package reflection;

public class FunctionRef {
    public FunctionRef(DeclarationContainer container, descriptors.FunctionDecl descriptor) {
    }
}
