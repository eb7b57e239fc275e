/*
 * Runs one of two blocking LinkedIn REST requests with an OAuth access token as a coroutine body
 * and returns the parsed result. Variant 0 reads the member profile and builds a CredentialResult
 * from the id and names. Variant 1 reads the email address list and returns the first address, or
 * an empty string. Both hand the raw JSON to the host activity before taking fields from it.
 * create clones the instance with the same host, token and variant, and invoke builds that clone
 * and runs its body at once.
 */
package unnamed

import android.util.Log

import com.talsania.aiassistant.utils.thirdpartylogin.LinkedInAuthorizationActivity

import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.net.URL

import javax.net.ssl.HttpsURLConnection

import kotlin.coroutines.Continuation

import kotlinx.coroutines.CoroutineScope

import org.json.JSONObject

class LinkedInFetchCoroutine(@JvmField val fetchProfile: LinkedInAuthorizationActivity, @JvmField val accessToken: String?, completion: Continuation<*>?, @JvmField val variant: Int) :
    SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Runs straight through without suspending, so the request and the reading happen on whatever
     * thread resumes the coroutine. Any IOException or JSONException reaches the caller.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (variant) {
            0 -> {
                // Rethrows when the value passed in is a failed result from an earlier step.
                CoroutineResults.throwOnFailure(result)
                // A null token throws NullPointerException before any request is made.
                val profile = this.accessToken!!
                val host = this.fetchProfile

                val userInfoLink = "https://api.linkedin.com/v2/me?projection=(id,firstName,lastName,profilePicture(displayImage~:playableStreams))&oauth2_access_token=$profile"

                val connection = URL(userInfoLink).openConnection() as HttpsURLConnection
                connection.requestMethod = "GET"
                connection.doInput = true
                connection.doOutput = false

                // For an HTTP error status this throws instead of returning a body, so no JSON is
                // parsed.
                val `in`: InputStream = connection.getInputStream()

                val dataString = BufferedReader(
                    InputStreamReader(`in`, Charsets.UTF_8)
                ).use { it.readText() }

                val obj = JSONObject(dataString)
                host.handleAuthResponse(obj)

                // A missing id gives an empty uid rather than a failure.
                val uid = if (obj.has("id")) obj.getString("id") else ""

                // Prefers the flat localized field and falls back to the host's multi-locale
                // lookup.
                val firstName = if (obj.has("localizedFirstName"))
                    obj.getString("localizedFirstName")
                else
                    LinkedInAuthorizationActivity.getLocalizedString(obj, "firstName")

                val lastName = if (obj.has("localizedLastName"))
                    obj.getString("localizedLastName")
                else
                    LinkedInAuthorizationActivity.getLocalizedString(obj, "lastName")

                // Throws JSONException when neither the localized name nor the multi-locale field
                // (getLocalizedString) is there. The second field (email) is always "" here.
                return CredentialResult(uid, "", firstName!!, lastName!!)
            }

            else -> {
                CoroutineResults.throwOnFailure(result)
                val profile = this.accessToken!!
                val host = this.fetchProfile

                // Stays empty unless the first element holds a handle~ object with an
                // emailAddress, so every missing piece gives the caller "" rather than null.
                var uid = ""

                val emailLink = "https://api.linkedin.com/v2/emailAddress?q=members&projection=(elements*(handle~))&oauth2_access_token=$profile"

                val connection = URL(emailLink).openConnection() as HttpsURLConnection
                connection.requestMethod = "GET"
                connection.doInput = true
                connection.doOutput = false
                val `in`: InputStream = connection.getInputStream()
                val dataString = BufferedReader(
                    InputStreamReader(`in`, Charsets.UTF_8)
                ).use { it.readText() }

                Log.d("email:", JSONObject(dataString).toString())
                val objEmail = JSONObject(dataString)
                host.handleAuthResponse(objEmail)

                // "elements" must be an array with a first element, or the request fails with
                // JSONException. Only the first element is used; when it is not an object,
                // emailEntry stays null.
                val elementArray = objEmail.getJSONArray("elements")
                elementArray.get(0)
                val emailEntry: JSONObject? = elementArray.optJSONObject(0)

                if (emailEntry != null) {
                    val handle = emailEntry.optJSONObject("handle~")
                    if (handle != null) {
                        val email = if (handle.has("emailAddress")) handle.getString("emailAddress") else null
                        if (email != null) {
                            uid = email
                        }
                    }
                }

                return uid
            }
        }
    }

    /**
     * Copies host, token and variant into a new instance bound to the new completion; the incoming
     * value is ignored.
     */
    override fun create(result: Any?, completion: Continuation<*>?): Continuation<*> {
        when (variant) {
            0 -> {
                val accessToken = accessToken
                val fetchProfile = fetchProfile
                return LinkedInFetchCoroutine(fetchProfile, accessToken, completion, 0)
            }

            else -> {
                val accessToken = accessToken
                val fetchProfile = fetchProfile
                return LinkedInFetchCoroutine(fetchProfile, accessToken, completion, 1)
            }
        }
    }

    /**
     * Uses the scope only for the cast and returns what the body returns, so the call blocks until
     * the response has been read.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> {
                return (create(p1 as CoroutineScope, p2 as Continuation<*>) as LinkedInFetchCoroutine).invokeSuspend(
                    Unit
                )
            }

            else -> {
                return (create(p1 as CoroutineScope, p2 as Continuation<*>) as LinkedInFetchCoroutine).invokeSuspend(
                    Unit
                )
            }
        }
    }
}
