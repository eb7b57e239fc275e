package unnamed

import com.google.gson.annotations.SerializedName

/** A JWT's header, read from its first base64url part by Gson; k gives the signing algorithm ("alg"). */
class JwtHeader {
    @SerializedName("alg")
    private var algorithm: String? = null

    fun k(): String? = algorithm
}
