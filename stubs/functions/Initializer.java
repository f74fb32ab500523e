// Stand-in for Kotlin reflection/descriptor library code merged into the app (off the job path).
package functions;

public interface Initializer {
}
