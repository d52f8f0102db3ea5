/*
 * Zero-size ImmutableList shared through EMPTY. get throws IndexOutOfBoundsException for every
 * index, reporting the index and size 0.
 */
package webview.pigeon;

/** The shared empty ImmutableList. */
public final class EmptyImmutableList extends ImmutableList {
    public static final EmptyImmutableList EMPTY = new EmptyImmutableList();

    public int size() {
        return 0;
    }

    public Object get(int index) {
        throw new IndexOutOfBoundsException("index: " + index + ", size: 0");
    }
}
