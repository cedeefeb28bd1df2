/*
 * Holds one float progress and calls each registered listener, in the order added, after the value
 * changes. Listeners get no argument, so they must read the new value back with getProgress.
 */
package anim;

import java.util.ArrayList;
import java.util.List;

/** A progress value, from 0 to 1, whose listeners are told each time it changes. */
public class ValueAnimation {
    public interface Listener {
        void onValueChanged();
    }

    private final List<Listener> listeners = new ArrayList<>();
    private float progress;

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        // The comparison is exact, so setting 0.5f twice notifies only once.
        if (progress == this.progress) {
            return;
        }
        this.progress = progress;
        for (Listener listener : listeners) {
            listener.onValueChanged();
        }
    }
}
