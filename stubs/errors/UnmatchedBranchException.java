// Stand-in for Kotlin reflection/descriptor library code merged into the app (off the job path).
package errors;

public class UnmatchedBranchException extends RuntimeException {
    public UnmatchedBranchException(int kind) {
    }
}
