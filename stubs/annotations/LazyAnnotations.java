// Stand-in for Kotlin reflection/descriptor library code merged into the app (off the job path).
package annotations;

public class LazyAnnotations {
    public LazyAnnotations(requests.RequestContext context, owners.AnnotationOwner owner, boolean flag) {
    }
}
