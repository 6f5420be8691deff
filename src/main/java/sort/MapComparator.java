/*
 * Orders programme rows held as string maps by the text of one start-time entry, so a sorted list
 * runs from the earliest start to the latest.
 */
package sort;

import java.util.Comparator;
import java.util.HashMap;

import strings.StringDecoder;

/** Orders programme rows (3: by their start time, which sorts as text). */
public final class MapComparator implements Comparator<HashMap<String, String>> {
    public final int code;

    public MapComparator(int code) {
        this.code = code;
    }

    @Override
    public int compare(HashMap<String, String> first, HashMap<String, String> second) {
        // The start-time key PlayStreamEPGActivity.updateEpg puts in each row.
        String key = StringDecoder.decode("ScKit-b8572bd933dd358bec53190d683036b6", "ScKit-00b806a72fd4b584");
        // String.valueOf turns a missing entry into the text "null" rather than throwing. Because
        // the comparison is textual, times order correctly only in one fixed-width format: "9:45"
        // sorts after "10:00".
        return String.valueOf(first.get(key)).compareTo(String.valueOf(second.get(key)));
    }
}
