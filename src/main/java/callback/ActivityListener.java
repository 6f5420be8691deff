/*
 * Gives other code one method to call on a screen after its pending state was cleared; each
 * implementer decides what to refresh.
 */
package callback;

/** A screen that can be told its pending state was cleared. */
public interface ActivityListener {
    void onCleared();
}
