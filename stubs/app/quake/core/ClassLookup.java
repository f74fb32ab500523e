// Stand-in for Kotlin reflection/descriptor library code merged into the app (off the job path).
package app.quake.core;

import names.ClassKey;

public interface ClassLookup {
    ClassRecord findClassDescriptor(ClassKey classId);
}
