/*
 * Parcelable snapshot of fragment manager state: three string lists, a typed back stack array, a
 * request counter, the primary navigation id and two typed state lists, written field by field.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class FragmentManagerState implements Parcelable {
    /**
     * Reading goes through this creator, which has to consume values in exactly the order
     * writeToParcel emits them.
     */
    public static final Parcelable.Creator<FragmentManagerState> CREATOR = new KindParcelCreator(17);
    public ArrayList activeFragments;
    public ArrayList addedFragments;
    public androidx.fragment.app.b[] backStack;
    public int nextRequestIndex;
    public String primaryNavActiveWho;
    public ArrayList retainedFragmentWho;
    public ArrayList backStackStates;
    public ArrayList savedStateRecords;

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.activeFragments);
        dest.writeStringList(this.addedFragments);
        dest.writeTypedArray(this.backStack, flags);
        dest.writeInt(this.nextRequestIndex);
        dest.writeString(this.primaryNavActiveWho);
        dest.writeStringList(this.retainedFragmentWho);
        dest.writeTypedList(this.backStackStates);
        dest.writeTypedList(this.savedStateRecords);
    }
}
