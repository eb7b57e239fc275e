// Stand-in for androidx.fragment's obfuscated saved back-stack record (androidx.fragment.app.b;
// newer than the served fragment 1.3.6): a parcelable with nothing in it here.
package androidx.fragment.app;

import android.os.Parcel;
import android.os.Parcelable;

public class b implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {}
}
