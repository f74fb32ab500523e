// Stand-in for Kotlin reflection/descriptor library code merged into the app (off the job path).
package descriptors;

public interface ClassDecl extends ClassifierDecl {
    members.ReceiverParameter getThisAsReceiverParameter();
}
