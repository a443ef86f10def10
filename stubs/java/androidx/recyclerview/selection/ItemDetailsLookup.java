// Stand-in for AndroidX recyclerview-selection's ItemDetailsLookup, written from this app's
// callers: maps a touch to the item under it.
package androidx.recyclerview.selection;

import android.view.MotionEvent;

public abstract class ItemDetailsLookup<K> {

    /** Position and selection key of one item. */
    public abstract static class ItemDetails<K> {
        public abstract int getPosition();

        public abstract K getSelectionKey();
    }

    /** Details of the item under the event, or null when there is none. */
    public abstract ItemDetails<K> getItemDetails(MotionEvent e);
}
