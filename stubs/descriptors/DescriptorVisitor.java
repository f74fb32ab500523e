// Stand-in for Kotlin reflection/descriptor library code merged into the app (off the job path).
package descriptors;

import descriptorimpl.GetterImpl;
import descriptorimpl.ReceiverParameterImpl;
import descriptorimpl.SetterImpl;
import descriptorimpl.ValueParameterImpl;
import modules.ModuleNode;

public interface DescriptorVisitor {
    Object visitFunctionDescriptor(ConstructorDecl descriptor, Object data);

    Object visitTypeAlias(ClassDecl descriptor, Object data);

    Object visitValueParameter(ValueParameterImpl descriptor, Object data);

    Object visitReceiver(GetterImpl descriptor, Object data);

    Object visitSetter(SetterImpl descriptor, Object data);

    Object createPropertyAccessor(PropertyDecl descriptor, Object data);

    Object createBinding(FunctionDecl descriptor, Object data);

    Object visitModuleDeclaration(ModuleNode descriptor, Object data);

    Object visitTypeAliasDeclaration(TypeAliasDecl declaration, Object data);

    Object visitEnumEntry(EnumEntryDecl descriptor, Object data);

    Object visitTypeAliasParameter(ReceiverParameterImpl descriptor, Object data);

    Object visitPropertyDeclaration(VariableDecl descriptor, Object data);

    Object visitConstructorDeclaration(PackageFragmentDecl descriptor, Object data);
}
