/*
 * Callback contract told of each member declaration and of each declared type with its supertypes;
 * DEFAULT gives one shared instance.
 */
package app.quake.core;

import descriptorimpl.ClassDeclImpl;
import descriptors.MemberDecl;

import java.util.ArrayList;

public interface Listener {

    DefaultListener DEFAULT = new DefaultListener();

    void onDeclaration(MemberDecl declaration);

    void onTypeDeclared(ClassDeclImpl type, ArrayList supertypes);
}
