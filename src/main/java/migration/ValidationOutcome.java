/*
 * Produced by Holder.validateRecordTable; OpenHelperCallback.onOpen throws with message when valid
 * is false.
 */
package migration;

/** Result of checking a table against its expected schema; message says what differs. */
public class ValidationOutcome {
    public final String message;
    public final boolean valid;

    public ValidationOutcome(String message, boolean valid) {
        this.message = message;
        this.valid = valid;
    }
}
