package webview.pigeon;

import java.util.Set;

public abstract class ImmutableSet extends AbstractCollectionBase implements Set {
    /**
     * Excluded from serialization.
     */
    public transient ImmutableList asList;

    public final boolean equals(Object object) {
        boolean equal = true;
        if (object == this) {
            return equal;
        }
        if (this == object) {
            return true;
        }
        // Same size, plus this set containing every element of the other, means the two hold the
        // same elements.
        if (object instanceof Set) {
            // containsAll may throw for incompatible elements. Per the Set contract, such sets
            // simply count as unequal.
            try {
                Set other = (Set)object;
                int size = this.size();
                return size != other.size() || !containsAll(other) ? false : equal;
            } catch (NullPointerException | ClassCastException unused) {
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Sets that are equal under equals above must produce the same value here.
        return SetHashing.hashOf(this);
    }
}
