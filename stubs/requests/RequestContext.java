// Stand-in for Kotlin reflection's lazy Java resolver context, which lazy annotations are read in,
// merged into the app (off the job path).
package requests;

public class RequestContext {
}
