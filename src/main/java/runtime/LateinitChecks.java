/*
 * Always throws; the name stmt, for example, gives "lateinit property stmt has not been
 * initialized".
 */
package runtime;

import kotlin.UninitializedPropertyAccessException;

/** Failure for a late-initialised field read before it was set. */
public final class LateinitChecks {
    public static void throwUninitialized(String name) {
        throw new UninitializedPropertyAccessException("lateinit property " + name + " has not been initialized");
    }
}
