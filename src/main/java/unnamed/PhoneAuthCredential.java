/*
 * Holds a phone sign-in credential made of either a session id plus an SMS code, or a temporary
 * proof plus a phone number, and writes it to a Parcel in the safe-parcel format. The constructor
 * requires at least one of the two pairs to be complete. clone and copy build a fresh instance
 * through that same constructor, so the check runs again.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class PhoneAuthCredential extends AuthCredential implements Cloneable {
    @NonNull
    public static final Parcelable.Creator<PhoneAuthCredential> CREATOR = new SafeParcelableCreator(13);
    public final String sessionInfo;
    public final String smsCode;
    public final String temporaryProof;
    public boolean isVerified;
    public final String phoneNumber;

    public PhoneAuthCredential(String sessionInfo, String smsCode, String temporaryProof, String phoneNumber, boolean isVerified) {
        boolean z = false;
        // Example: sessionInfo "s" with a null smsCode makes z2 true, while temporaryProof "p"
        // with phoneNumber "n" makes z3 false. z then becomes true and construction succeeds; it
        // fails only when each pair has an empty or null member.
        boolean z2 = TextUtils.isEmpty(sessionInfo) || TextUtils.isEmpty(smsCode);
        boolean z3 = TextUtils.isEmpty(temporaryProof) || TextUtils.isEmpty(phoneNumber);
        if (!z2 || !z3) {
            z = true;
        }
        Preconditions.checkArgument(z, "Cannot create PhoneAuthCredential without either sessionInfo + smsCode or temporary proof + phoneNumber.");
        this.sessionInfo = sessionInfo;
        this.smsCode = smsCode;
        this.temporaryProof = temporaryProof;
        this.isVerified = isVerified;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public final Object clone() {
        return new PhoneAuthCredential(this.sessionInfo,
                this.smsCode,
                this.temporaryProof,
                this.phoneNumber,
                this.isVerified);
    }

    @Override
    public final String getProviderId() {
        return "phone";
    }

    @Override
    public final AuthCredential copy() {
        return (PhoneAuthCredential) clone();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        // Field ids 1, 2, 4, 5 and 6 must stay stable for the matching reader. Because the last
        // argument is false, a null string writes nothing instead of an explicit null entry.
        SafeParcelWriter.writeString(parcel, 1, this.sessionInfo, false);
        SafeParcelWriter.writeString(parcel, 2, this.smsCode, false);
        SafeParcelWriter.writeString(parcel, 4, this.temporaryProof, false);
        SafeParcelWriter.writeBoolean(parcel, 5, this.isVerified);
        SafeParcelWriter.writeString(parcel, 6, this.phoneNumber, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
