package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * A third-party profile passed back as "authorizationInfo": user id, email, names and profile link.
 * LinkedIn fills id, email and the two names; Facebook fills all six.
 */
data class CredentialResult(
    val userId: String,
    val email: String,
    val firstName: String,
    val lastName: String,
    val fullName: String = "",
    val linkToProfile: String = ""
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userId); dest.writeString(email); dest.writeString(firstName)
        dest.writeString(lastName); dest.writeString(fullName); dest.writeString(linkToProfile)
    }

    companion object CREATOR : Parcelable.Creator<CredentialResult> {
        override fun createFromParcel(src: Parcel) = CredentialResult(
            src.readString().orEmpty(), src.readString().orEmpty(), src.readString().orEmpty(),
            src.readString().orEmpty(), src.readString().orEmpty(), src.readString().orEmpty()
        )

        override fun newArray(size: Int) = arrayOfNulls<CredentialResult>(size)
    }
}
