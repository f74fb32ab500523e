// Stand-in for Kotlin reflection/descriptor library code merged into the app (off the job path).
package descriptorimpl;

public class GetterImpl implements descriptors.FunctionDecl {
}
