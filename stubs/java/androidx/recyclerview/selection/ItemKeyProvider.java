// Stand-in for AndroidX recyclerview-selection's ItemKeyProvider, written from this app's
// callers: converts between adapter positions and selection keys.
package androidx.recyclerview.selection;

public abstract class ItemKeyProvider<K> {

    public static final int SCOPE_MAPPED = 0;
    public static final int SCOPE_CACHED = 1;

    private final int scope;

    protected ItemKeyProvider(int scope) {
        this.scope = scope;
    }

    public abstract K getKey(int position);

    /** Position of key, or -1 when no item has it. */
    public abstract int getPosition(K key);
}
