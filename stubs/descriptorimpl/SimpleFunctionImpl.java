// Stand-in for Kotlin reflection's simple function descriptor implementation, merged into the app
// (off the job path).
package descriptorimpl;

public class SimpleFunctionImpl {
    public static SimpleFunctionImpl create(descriptors.ClassDecl owner, names.SimpleName name, int kind, descriptors.SourceElement source) {
        return new SimpleFunctionImpl();
    }

    public void initialize(Object extensionReceiver, members.ReceiverParameter dispatchReceiver, Object contextReceivers, Object typeParameters, Object valueParameters, Object returnType, int modality, descriptors.VisibilityKind visibility) {
    }
}
