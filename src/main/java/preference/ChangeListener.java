/*
 * Callback that receives a switch's new value as a Serializable, whatever its concrete type.
 */
package preference;

import java.io.Serializable;

/**
 * Told the new value of a setting switch.
 */
public interface ChangeListener {
    void onValueChanged(Serializable value);
}
