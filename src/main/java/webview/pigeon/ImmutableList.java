/*
 * Read-only random-access list base in which every query, iteration, equality and hash is built on
 * the subclass's size() and get(int). Each mutator shown throws UnsupportedOperationException.
 * Iteration goes through listIterator(int), which hands back the shared EMPTY_ITERATOR for any
 * empty list. subList returns this list, the shared empty list or an ImmutableSubList view,
 * depending on the requested length.
 */
package webview.pigeon;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableList extends AbstractCollectionBase implements List, RandomAccess {
    /**
     * One iterator at position 0 over the shared empty list, returned by listIterator for every
     * empty instance instead of allocating a new one.
     */
    public static final ImmutableListIterator EMPTY_ITERATOR =
            new ImmutableListIterator(EmptyImmutableList.EMPTY, 0);

    public final void add(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    public final boolean addAll(int index, Collection collection) {
        throw new UnsupportedOperationException();
    }

    public final boolean contains(Object object) {
        // Delegates to indexOf, so a null argument is never reported as contained.
        int index = this.indexOf(object);
        return index >= 0;
    }

    @Override
    public int copyInto(int offset, Object[] array) {
        // Writes the elements into array starting at offset and returns the next free slot. For
        // example, offset 2 with size 3 fills slots 2, 3 and 4 and returns 5. The array must have
        // room for offset + size entries.
        int size = this.size();
        for(int i = 0; i < size; ++i) {
            array[offset + i] = this.get(i);
        }

        return offset + size;
    }

    public final boolean equals(Object object) {
        if(object == this) {
            return true;
        }

        if(!(object instanceof List)) {
            return false;
        }

        List other = (List)object;
        int size = this.size();
        // A size mismatch settles inequality before any element is compared.
        if(size != other.size()) {
            return false;
        }

        // Random-access lists are compared index by index; any other list is walked with both
        // iterators advancing in step.
        if(other instanceof RandomAccess) {
            int i;
            for(i = 0; i < size; ++i) {
                if(!Equivalence.equal(this.get(i), other.get(i))) {
                    return false;
                }
            }

            return true;
        }

        ImmutableListIterator ownIterator = this.listIterator(0);
        Iterator otherIterator = other.iterator();
        while(true) {
            // When this list runs out, the lists are equal only if the other iterator is also
            // exhausted.
            if(!ownIterator.hasNext()) {
                return !otherIterator.hasNext();
            }

            if(!otherIterator.hasNext()) {
                return false;
            }

            if(!Equivalence.equal(ownIterator.next(), otherIterator.next())) {
                return false;
            }
        }
    }

    public ImmutableList subList(int start, int end) {
        // The bounds are checked before the length is computed, so end - start below is not
        // computed from indexes the check rejects.
        Preconditions.checkPositionIndexes(start, end, this.size());
        int size = end - start;
        // With size 5: subList(0,5) returns this list, subList(2,2) returns the shared empty list,
        // and subList(1,4) returns a view of 3 elements starting at index 1.
        if(size == this.size()) {
            return this;
        }

        if(size == 0) {
            return EmptyImmutableList.EMPTY;
        }

        return new ImmutableSubList(this, start, size);
    }

    public final Iterator iterator() {
        return this.listIterator(0);
    }

    public final ImmutableListIterator listIterator(int index) {
        int size = this.size();
        // index may equal size, which positions the iterator after the last element; anything
        // outside 0..size throws.
        if(index >= 0 && index <= size) {
            if(this.isEmpty()) {
                return EMPTY_ITERATOR;
            }
            return new ImmutableListIterator(this, index);
        }
        throw new IndexOutOfBoundsException(Preconditions.positionIndexMessage(index, "index", size));
    }

    public final int hashCode() {
        int size = this.size();
        int hash = 1;
        int i;
        for(i = 0; i < size; ++i) {
            // The hash starts at 1 and becomes hash * 31 + element hash for each element in order.
            // For element hashes 2 then 3, this gives 1*31+2 = 33, then 33*31+3 = 1026.
            hash = hash * 31 + this.get(i).hashCode();
        }

        return hash;
    }

    public final int indexOf(Object object) {
        // A null search returns -1 at once without scanning.
        if(object == null) {
            return -1;
        }

        int size = this.size();
        int i;
        for(i = 0; i < size; ++i) {
            if(object.equals(this.get(i))) {
                return i;
            }
        }

        return -1;
    }

    public final int lastIndexOf(Object object) {
        if(object == null) {
            return -1;
        }

        int i;
        // The scan runs from the end, so the first match found is the last occurrence.
        for(i = this.size() - 1; i >= 0; --i) {
            if(object.equals(this.get(i))) {
                return i;
            }
        }

        return -1;
    }

    public final ListIterator listIterator() {
        return this.listIterator(0);
    }

    public final Object remove(int index) {
        throw new UnsupportedOperationException();
    }

    public final Object set(int index, Object element) {
        throw new UnsupportedOperationException();
    }
}
