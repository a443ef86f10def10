// Stand-in for AndroidX recyclerview-selection's Selection, written from this app's callers:
// the keys a SelectionTracker holds, in selection order. Only the tracker changes it.
package androidx.recyclerview.selection;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public class Selection<K> implements Iterable<K> {

    private final Set<K> keys = new LinkedHashSet<>();

    Selection() {
    }

    public int size() {
        return keys.size();
    }

    public boolean contains(K key) {
        return keys.contains(key);
    }

    @Override
    public Iterator<K> iterator() {
        return Collections.unmodifiableSet(keys).iterator();
    }

    boolean add(K key) {
        return keys.add(key);
    }

    boolean remove(K key) {
        return keys.remove(key);
    }

    void clear() {
        keys.clear();
    }
}
