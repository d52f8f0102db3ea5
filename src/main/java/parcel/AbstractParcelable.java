/*
 * Supplies describeContents for subclasses, so they only implement writeToParcel.
 */
package parcel;

import android.os.Parcelable;

/** Base of the project's parcelables: none holds file descriptors. */
public abstract class AbstractParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
