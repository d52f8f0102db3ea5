/*
 * Parcelable holder of five strings and two nested ParcelableData values. writeToParcel opens an
 * object header, writes each field under its own tag from 2 to 8, then closes the header at the
 * saved position. Parcels are read back through CREATOR, a ParcelCreator built with 12.
 */
package webview.pigeon;

import android.os.Parcel;
import android.os.Parcelable;
import parcel.AbstractParcelable;

public final class ParcelableResponse extends AbstractParcelable {
    public static final Parcelable.Creator<ParcelableResponse> CREATOR = new ParcelCreator(12);
    public String firstString;
    public String secondString;
    public String thirdString;
    public String fourthString;
    public String fifthString;
    public ParcelableData firstParcelable;
    public ParcelableData secondParcelable;

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        // The returned position is needed by finishObjectHeader, so every field write has to sit
        // between these two calls.
        int headerPosition = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeString(dest, 2, firstString);
        ParcelWriter.writeString(dest, 3, secondString);
        ParcelWriter.writeString(dest, 4, thirdString);
        ParcelWriter.writeString(dest, 5, fourthString);
        ParcelWriter.writeString(dest, 6, fifthString);
        // The caller's flags are passed on to the nested parcelable writes.
        ParcelWriter.writeParcelable(dest, 7, firstParcelable, flags);
        ParcelWriter.writeParcelable(dest, 8, secondParcelable, flags);
        ParcelWriter.finishObjectHeader(dest, headerPosition);
    }
}
