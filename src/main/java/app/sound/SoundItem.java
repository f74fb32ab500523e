/*
 * Plain value of one slot. clone gives an independent copy because every field is a primitive or
 * an immutable String.
 */
package app.sound;

/** One half-second slot of the spoken countdown: a clip (0 for silence) and the count it shows. */
public final class SoundItem implements Cloneable {
    public int soundId;
    public String label = "";
    public String text = "";
    public boolean spoken;

    public SoundItem() {
    }

    public SoundItem(int soundId, String text) {
        this.soundId = soundId;
        this.label = text;
        this.text = text;
    }

    @Override
    public SoundItem clone() {
        try {
            return (SoundItem) super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot happen, since the class implements Cloneable.
            throw new AssertionError(e);
        }
    }

    @Override
    public String toString() {
        return label;
    }
}
