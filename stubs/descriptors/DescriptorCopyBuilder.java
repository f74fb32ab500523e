// Stand-in for Kotlin reflection/descriptor library code merged into the app (off the job path).
package descriptors;

import annotations.AnnotationSet;
import descriptorimpl.ReceiverParameterImpl;
import names.SimpleName;
import types.TypeModel;

import java.util.List;

public interface DescriptorCopyBuilder {
    FunctionDecl getOwner();

    DescriptorCopyBuilder withAnnotations(AnnotationSet annotations);

    DescriptorCopyBuilder withSource();

    DescriptorCopyBuilder asFinal();

    DescriptorCopyBuilder withKind(int kind);

    DescriptorCopyBuilder withVisibility(VisibilityKind visibility);

    DescriptorCopyBuilder asSimpleType();

    DescriptorCopyBuilder withLabel(SimpleName name);

    DescriptorCopyBuilder asDefaultType();

    DescriptorCopyBuilder withParents(List parents);

    DescriptorCopyBuilder withReceiver(ReceiverParameterImpl receiver);

    DescriptorCopyBuilder withOwner(OwnerDecl owner);

    DescriptorCopyBuilder withModality(int modality);

    DescriptorCopyBuilder withType(TypeModel type);

    DescriptorCopyBuilder asNonNull();

    DescriptorCopyBuilder asNullable();

    DescriptorCopyBuilder asDefinitelyNotNull();
}
