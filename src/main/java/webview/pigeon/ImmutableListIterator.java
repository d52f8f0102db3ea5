/*
 * Walks an ImmutableList with a cursor index and reads through list.get. Every mutating operation
 * throws UnsupportedOperationException. The size is captured once at construction, so the bounds
 * checks use that value.
 */
package webview.pigeon;

import java.util.ListIterator;
import java.util.NoSuchElementException;

/** Read-only list iterator over an ImmutableList, by index. */
public final class ImmutableListIterator implements ListIterator {
    private final ImmutableList list;
    private final int size;
    private int index;

    public ImmutableListIterator(ImmutableList list, int index) {
        this.list = list;
        // list is null for ImmutableList.EMPTY_ITERATOR when EmptyImmutableList loads first: empty then
        this.size = list == null ? 0 : list.size();
        // The cursor sits between elements: next reads get(index) and then advances, while
        // previous steps back and then reads. For example, from index 0 of a two-element list, two
        // calls to next give elements 0 and 1, and hasNext is then false. The starting index is
        // not range-checked.
        this.index = index;
    }

    public boolean hasNext() {
        return index < size;
    }

    public Object next() {
        if (index >= size) {
            throw new NoSuchElementException();
        }
        return list.get(index++);
    }

    public boolean hasPrevious() {
        return index > 0;
    }

    public Object previous() {
        if (index <= 0) {
            throw new NoSuchElementException();
        }
        return list.get(--index);
    }

    public int nextIndex() {
        return index;
    }

    public int previousIndex() {
        return index - 1;
    }

    public void remove() {
        throw new UnsupportedOperationException();
    }

    public void set(Object element) {
        throw new UnsupportedOperationException();
    }

    public void add(Object element) {
        throw new UnsupportedOperationException();
    }
}
