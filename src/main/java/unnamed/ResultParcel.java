/*
 * Wraps a ResultRecord together with a LocaleInfo derived from its entries and the record's
 * status, and writes all three as a safe-parcel object.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

public final class ResultParcel implements ResultInfo {

    public static final Parcelable.Creator<ResultParcel> CREATOR = new IndexedParcelCreator(26);
    public ResultRecord result;

    public LocaleInfo localeInfo;

    public StatusInfo status;

    /**
     * Leaves all three fields null.
     */
    public ResultParcel() {
    }

    public ResultParcel(ResultRecord record) {
        // Throws NullPointerException for a null record before any field is derived.
        this.result = (ResultRecord) Preconditions.checkNotNull(record);
        List list = record.entries;

        // The last entry with non-empty raw info wins
        this.localeInfo = null;
        // For entries with raw info "en", "" and "fr", the loop builds a LocaleInfo for the first,
        // skips the second, then replaces the first with one for the third.
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.isEmpty(((ResultEntry) list.get(i)).rawInfo)) {
                this.localeInfo =
                        new LocaleInfo(
                                ((ResultEntry) list.get(i)).source,
                                ((ResultEntry) list.get(i)).rawInfo,
                                record.isNew);
            }
        }
        // An empty entry list, or one with no raw info anywhere, falls back to a LocaleInfo that
        // holds only the isNew flag.
        if (this.localeInfo == null) {
            this.localeInfo =
                    new LocaleInfo(record.isNew);
        }
        this.status = record.status;
    }



    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        // Field ids 1 to 3 have to match what CREATOR reads; with the last argument false, a null
        // field is left out instead of written.
        SafeParcelWriter.writeParcelable(parcel, 1, this.result, i, false);
        SafeParcelWriter.writeParcelable(parcel, 2, this.localeInfo, i, false);
        SafeParcelWriter.writeParcelable(parcel, 3, this.status, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
