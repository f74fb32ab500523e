package support;

import builders.SetAccumulator;

/** Finishes a SetAccumulator: from then on it is read-only. */
public final class SetHelper {
    public static SetAccumulator seal(SetAccumulator set) {
        set.backing.ensureMutable();
        set.backing.readOnly = true;
        return set;
    }
}
