/*
 * Single-method contract turning a Java type node, a description and two attribute sets into a
 * TypeModel.
 */
package app.quake.core;

import javamodel.JavaTypeNode;
import types.TypeAttributeSet;
import types.TypeModel;

public interface TypeResolver {
    TypeModel resolveType(JavaTypeNode javaType, String description, TypeAttributeSet attributes, TypeAttributeSet typeArguments);
}
