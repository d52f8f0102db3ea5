/*
 * Reads the layout ParcelWriter produces into a ParcelableResponse. An outer header's size bounds
 * a loop over fields, each an id and a size followed by its content. Ids 2 to 6 fill string fields
 * and ids 7 and 8 are wrapped as ParcelableData. kind does not affect reading.
 */
package webview.pigeon;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads parcels that ParcelWriter wrote, selected by kind; kind 12 (the only one used) makes ParcelableResponses. */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    /** Reads each field by its id; a field left out stays null, an unknown id is skipped. */
    @Override
    public Object createFromParcel(Parcel in) {
        ParcelableResponse response = new ParcelableResponse();
        // The outer header's id is read and discarded.
        in.readInt();
        // the size, then the position after it
        int end = in.readInt() + in.dataPosition();
        while (in.dataPosition() < end) {
            int id = in.readInt();
            // next is computed before the content is read, from the field's size plus the position
            // just after it.
            int next = in.readInt() + in.dataPosition();
            switch (id) {
                case 2: response.firstString = in.readString(); break;
                case 3: response.secondString = in.readString(); break;
                case 4: response.thirdString = in.readString(); break;
                case 5: response.fourthString = in.readString(); break;
                case 6: response.fifthString = in.readString(); break;
                case 7: response.firstParcelable = new ParcelableData(in.readString()); break;
                case 8: response.secondParcelable = new ParcelableData(in.readString()); break;
            }
            // Jumping to next, whatever the case read, keeps the next field header aligned even
            // when the content was only partly consumed.
            in.setDataPosition(next);
        }
        return response;
    }

    @Override
    public Object[] newArray(int size) {
        return new ParcelableResponse[size];
    }
}
