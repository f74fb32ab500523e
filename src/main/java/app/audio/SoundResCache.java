/*
 * Maps clip names to SoundPool ids and builds lists of half-second SoundItem slots from them for
 * the countdown player. Callers fill map before building items, because every item looks its clip
 * up by name.
 */
package app.audio;

import android.media.SoundPool;

import app.sound.SoundItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Sound ids of the loaded clips by name, and the clip lists built from them. */
public final class SoundResCache {
    public HashMap<String, Integer> map;
    public SoundPool soundPool;

    public SoundResCache(int capacity) {
        map = new HashMap<>(capacity);
    }

    /** One half-second slot of silence. */
    public static void appendPause(List list) {
        list.add(new SoundItem());
    }

    /** A count that is not spoken in words: a short tick that still shows the number. */
    public SoundItem numberItem(int count) {
        // Uses the "NON" clip. Marking the item spoken makes the play timer report its count text
        // when this slot plays.
        SoundItem item = new SoundItem(map.get("NON"), "" + count);
        item.spoken = true;
        return item;
    }

    /** The ten seconds after the arrival: the siren every two seconds. */
    public List<SoundItem> endItems(int mode) {
        List<SoundItem> items = new ArrayList<>();
        // Five rounds of one siren slot and three silent slots make 20 slots of 500 ms, so the
        // siren sounds at 0, 2, 4, 6 and 8 seconds.
        for (int i = 0; i < 5; i++) {
            items.add(new SoundItem(map.get("WU_WU"), "WU_WU"));
            appendPause(items);
            appendPause(items);
            appendPause(items);
        }
        return items;
    }
}
