// Stand-in for Kotlin reflection/descriptor library code merged into the app (off the job path).
package owners;

public interface AnnotationOwner {
}
