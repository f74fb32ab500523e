// Stand-in for Kotlin reflection/descriptor library code merged into the app (off the job path).
package app.quake.core;

public class DefaultListener implements Listener {
    @Override
    public void onDeclaration(descriptors.MemberDecl declaration) {
    }

    @Override
    public void onTypeDeclared(descriptorimpl.ClassDeclImpl type, java.util.ArrayList supertypes) {
    }
}
