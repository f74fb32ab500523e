// Stand-in for Kotlin reflection/descriptor library code merged into the app (off the job path).
package descriptors;

import java.util.List;

public interface FunctionMember {
    members.ReceiverParameter getReceiverParameter();

    List getValueParameters();

    types.TypeRef getReturnType();
}
