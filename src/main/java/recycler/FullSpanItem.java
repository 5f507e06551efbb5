/*
 * Parcelable record of one full-span item: its position, gap direction, unwanted-gap flag and
 * optional per-span gaps. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, with the gap array preceded by its length.
 */
package recycler;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class FullSpanItem implements Parcelable {
    public static final Parcelable.Creator<FullSpanItem> CREATOR = new androidx.activity.result.a_2(12);
    public int gapDir;
    public int[] gapPerSpan;
    public boolean hasUnwantedGapAfter;
    public int position;

    public FullSpanItem(Parcel parcel) {
        this.position = parcel.readInt();
        this.gapDir = parcel.readInt();
        // The boolean travels as an int, 1 for true and 0 for false.
        this.hasUnwantedGapAfter = parcel.readInt() == 1;
        int length = parcel.readInt();
        // A length of 0 leaves gapPerSpan null, so a null or an empty array both come back as
        // null.
        if (length > 0) {
            int[] gaps = new int[length];
            this.gapPerSpan = gaps;
            parcel.readIntArray(gaps);
        }
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    public String toString() {
        return "FullSpanItem{mPosition=" + this.position + ", mGapDir=" + this.gapDir + ", mHasUnwantedGapAfter=" + this.hasUnwantedGapAfter + ", mGapPerSpan=" + Arrays.toString(this.gapPerSpan) + '}';
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.position);
        dest.writeInt(this.gapDir);
        dest.writeInt(this.hasUnwantedGapAfter ? 1 : 0);
        int[] gaps = this.gapPerSpan;
        if (gaps == null || gaps.length <= 0) {
            dest.writeInt(0);
            return;
        }
        dest.writeInt(gaps.length);
        // writeIntArray writes its own length as well and readIntArray checks it, so the array is
        // preceded by two length values in the parcel.
        dest.writeIntArray(this.gapPerSpan);
    }
}
