/*
 * Gives subclasses a bulk copy of their elements into an existing array, in iteration order.
 */
package webview.pigeon;

import java.util.AbstractCollection;

/** Base of the immutable collections. */
public abstract class AbstractCollectionBase extends AbstractCollection {
    /** Copies the elements into array from offset on; returns the next free slot. */
    public int copyInto(int offset, Object[] array) {
        // array needs size() free slots from offset, or the write throws
        // ArrayIndexOutOfBoundsException. For example, offset 2 and three elements fill slots 2 to
        // 4 and return 5.
        for (Object element : this) {
            array[offset++] = element;
        }
        return offset;
    }
}
