/*
 * Immutable pair whose value and label are both fixed when the item is built.
 */
package app.threshold;

/**
 * One row of the threshold lists: the stored value ("1.0" to "4.0") and its description.
 */
public final class ThresholdItem {
    public final String value;
    public final String label;

    public ThresholdItem(String value, String label) {
        this.value = value;
        this.label = label;
    }
}
