// Stand-in for AndroidX recyclerview-selection's SelectionTracker, written from this app's
// callers: a set of selected keys that tells its observers about every change.
package androidx.recyclerview.selection;

import java.util.ArrayList;
import java.util.List;

public class SelectionTracker<K> {

    /** Told after every change of the selection. */
    public abstract static class SelectionObserver<K> {
        public void onSelectionChanged() {
        }
    }

    private final Selection<K> selection = new Selection<>();
    private final List<SelectionObserver<K>> observers = new ArrayList<>();

    public SelectionTracker() {
    }

    /** The live selection. */
    public Selection<K> getSelection() {
        return selection;
    }

    /** Adds key; returns true (and notifies) when it was not selected yet. */
    public boolean select(K key) {
        if (!selection.add(key)) {
            return false;
        }
        notifyChanged();
        return true;
    }

    /** Removes key; returns true (and notifies) when it was selected. */
    public boolean deselect(K key) {
        if (!selection.remove(key)) {
            return false;
        }
        notifyChanged();
        return true;
    }

    /** Empties the selection; notifies when it was not empty. */
    public void clearSelection() {
        if (selection.size() == 0) {
            return;
        }
        selection.clear();
        notifyChanged();
    }

    public boolean hasSelection() {
        return selection.size() > 0;
    }

    public void addObserver(SelectionObserver<K> observer) {
        observers.add(observer);
    }

    private void notifyChanged() {
        for (SelectionObserver<K> observer : new ArrayList<>(observers)) {
            observer.onSelectionChanged();
        }
    }
}
