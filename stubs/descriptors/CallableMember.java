// Stand-in for Kotlin reflection/descriptor library code merged into the app (off the job path).
package descriptors;

public interface CallableMember {
    Container getContainingDeclaration();

    CallableMember getOriginal();
}
