// Stand-in for the key of a Kotlin coroutine context element, merged into the app (off the job path).
package coroutines;

public interface ContextKey {
}
