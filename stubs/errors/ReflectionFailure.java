// Stand-in for Kotlin reflection/descriptor library code merged into the app (off the job path).
package errors;

public class ReflectionFailure extends RuntimeException {
    public ReflectionFailure(String message, int kind) {
        super(message);
    }
}
