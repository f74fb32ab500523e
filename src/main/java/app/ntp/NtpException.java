/*
 * A checked exception, so callers must catch or declare it.
 */
package app.ntp;

/** An NTP reply that cannot be trusted. */
public class NtpException extends Exception {
    public NtpException(String message) {
        super(message);
    }
}
