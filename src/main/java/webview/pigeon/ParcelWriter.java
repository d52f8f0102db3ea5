/*
 * Writes length-prefixed fields that a reader can skip. beginObjectHeader reserves the size slot
 * and finishObjectHeader patches it once the content is written, so the two calls must pair up
 * around one field's content. ParcelCreator reads this layout.
 */
package webview.pigeon;

import android.os.Parcel;
import android.os.Parcelable;

/** Writes objects as an object header around fields, each field a header (id, size) and its content. */
public final class ParcelWriter {
    /** Writes the id and a size to be filled in; returns where the content starts. */
    public static int beginObjectHeader(Parcel parcel, int id) {
        parcel.writeInt(id);
        // A placeholder size, overwritten later by finishObjectHeader.
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Fills in the size of the content written since start. */
    public static void finishObjectHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // The size int sits just before start, so the writer seeks back Integer.BYTES, writes the
        // size and returns to the end. For example, content from 108 to 124 stores 16 at 104.
        parcel.setDataPosition(start - Integer.BYTES);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        int start = beginObjectHeader(parcel, id);
        parcel.writeString(value);
        finishObjectHeader(parcel, start);
    }

    /** A null value is left out. */
    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        // The header is written only for a non-null value, so no empty field appears in the
        // parcel.
        if (value != null) {
            int start = beginObjectHeader(parcel, id);
            value.writeToParcel(parcel, flags);
            finishObjectHeader(parcel, start);
        }
    }
}
