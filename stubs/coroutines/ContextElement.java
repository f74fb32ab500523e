// Stand-in for Kotlin coroutines context code merged into the app (off the job path).
package coroutines;

public interface ContextElement {
    ContextKey getKey();
}
