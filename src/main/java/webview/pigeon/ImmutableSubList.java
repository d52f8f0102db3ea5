/*
 * Views a window of parent without copying: index i maps to parent index start + i.
 * Objects.checkIndex first rejects any i outside 0 to length - 1. For example, with start 3 and
 * length 2, get(1) reads parent.get(4) and get(2) throws.
 */
package webview.pigeon;

import java.util.Objects;

/** A view of length elements of parent from start on. */
public final class ImmutableSubList extends ImmutableList {
    private final ImmutableList parent;
    private final int start;
    private final int length;

    public ImmutableSubList(ImmutableList parent, int start, int length) {
        this.parent = parent;
        this.start = start;
        this.length = length;
    }

    public int size() {
        return length;
    }

    public Object get(int index) {
        return parent.get(start + Objects.checkIndex(index, length));
    }
}
