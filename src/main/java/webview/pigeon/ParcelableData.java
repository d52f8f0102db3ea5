/*
 * One-string parcelable. writeToParcel writes just the string and ParcelCreator rebuilds it with
 * readString, so the two must stay in step.
 */
package webview.pigeon;

import android.os.Parcel;
import parcel.AbstractParcelable;

/** A nested parcelable value: one string. */
public final class ParcelableData extends AbstractParcelable {
    public final String value;

    public ParcelableData(String value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
    }
}
