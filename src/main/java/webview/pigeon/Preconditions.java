/*
 * Range checks for start and end positions within a size, with messages that name the first
 * offending bound.
 */
package webview.pigeon;

/** Index-range checks. */
public final class Preconditions {
    /** Throws IndexOutOfBoundsException unless 0 <= start <= end <= size. */
    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            // The message checks start outside 0 to size first, then end outside 0 to size, then
            // end below start. For example, start 2, end 1 and size 5 give "end index (1) must not
            // be less than start index (2)".
            throw new IndexOutOfBoundsException(start < 0 || start > size ? positionIndexMessage(start, "start index", size)
                    : end < 0 || end > size ? positionIndexMessage(end, "end index", size)
                    : "end index (" + end + ") must not be less than start index (" + start + ")");
        }
    }

    public static String positionIndexMessage(int index, String desc, int size) {
        // For example, (-1, "start index", 5) gives "start index (-1) must not be negative".
        return desc + " (" + index + (index < 0 ? ") must not be negative" : ") must not be greater than size (" + size + ")");
    }
}
