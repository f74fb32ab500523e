// Stand-in for Kotlin reflection/descriptor library code merged into the app (off the job path).
package deserialized;

public class DeserializedFragment implements descriptors.PackageFragmentDecl {
    public app.quake.core.ClassLookup classFinder;
}
