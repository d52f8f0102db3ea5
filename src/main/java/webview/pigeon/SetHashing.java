/*
 * Sums the element hash codes, counting null as zero and letting overflow wrap, so iteration order
 * never changes the result.
 */
package webview.pigeon;

import java.util.Set;

/** Set hash code: the sum of the elements' hash codes, as Set.hashCode specifies. */
public final class SetHashing {
    public static int hashOf(Set set) {
        int hash = 0;
        for (Object element : set) {
            hash += element == null ? 0 : element.hashCode();
        }
        return hash;
    }
}
