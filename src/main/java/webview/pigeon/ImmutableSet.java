/*
 * Read-only set base that treats another Set as equal when it has the same size and every one of
 * its elements is contained here. The hash is delegated to SetHashing.hashOf.
 */
package webview.pigeon;

import java.util.Set;

public abstract class ImmutableSet extends AbstractCollectionBase implements Set {
    public transient ImmutableList asList;

    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof Set) {
            try {
                Set other = (Set)object;
                // If the check throws NullPointerException or ClassCastException, the catch turns
                // it into false instead of letting it propagate.
                return this.size() == other.size() && containsAll(other);
            } catch (NullPointerException | ClassCastException unused) {
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return SetHashing.hashOf(this);
    }
}
