package unnamed

import android.util.Log

import com.talsania.aiassistant.utils.thirdpartylogin.LinkedInAuthorizationActivity

import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.net.URL

import javax.net.ssl.HttpsURLConnection

/**
 * Variant 0 returns the profile as a CredentialResult; any other variant returns the email as a
 * String, "" when none is found. accessToken must be non-null or `!!` throws NullPointerException.
 */
class LinkedInFetchCoroutine(@JvmField val fetchProfile: LinkedInAuthorizationActivity, @JvmField val accessToken: String?, completion: Continuation?, @JvmField val variant: Int) :
    SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    override fun invokeSuspend(result: Any?): Any? {
        when (variant) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                val profile = this.accessToken!!
                val host = this.fetchProfile

                val userInfoLink = "https://api.linkedin.com/v2/me?projection=(id,firstName,lastName,profilePicture(displayImage~:playableStreams))&oauth2_access_token=$profile"

                val connection = URL(userInfoLink).openConnection() as HttpsURLConnection
                connection.requestMethod = "GET"
                connection.doInput = true
                connection.doOutput = false

                // An HTTP error status makes getInputStream throw, so the request fails with an
                // exception rather than a result.
                val `in`: InputStream = connection.getInputStream()

                val dataString = BufferedReader(
                    InputStreamReader(`in`, Charsets.UTF_8)
                ).use { it.readText() }

                val obj: JsonObject = JsonParser.parseObject(dataString)
                // handleAuthResponse gets the whole parsed response before any field is read.
                host.handleAuthResponse(obj)

                // A response without "id" yields an empty uid.
                val uid = if (obj.containsKey("id")) obj.getString("id")!! else ""

                val firstName = if (obj.containsKey("localizedFirstName"))
                    obj.getString("localizedFirstName")
                else
                    LinkedInAuthorizationActivity.extractLocale(obj, "firstName")

                val lastName = if (obj.containsKey("localizedLastName"))
                    obj.getString("localizedLastName")
                else
                    LinkedInAuthorizationActivity.extractLocale(obj, "lastName")

                // Throws NullPointerException when neither the localized name nor extractLocale
                // yields a value. The second field is always "".
                return CredentialResult(uid, "", firstName!!, lastName!!)
            }

            else -> {
                ResultUtils.throwOnFailure(result)
                val profile = this.accessToken!!
                val host = this.fetchProfile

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

                // The logged copy is parsed separately from objEmail, so the body is parsed twice.
                Log.d("email:", JsonWriterUtils.toJsonString(JsonParser.parseObject(dataString), WriterFeature.ReferenceDetection))
                val objEmail: JsonObject = JsonParser.parseObject(dataString)
                host.handleAuthResponse(objEmail)

                // Resolve the "elements" value to an array, parsing it when it is stored as text or as another object
                val elements = objEmail.map["elements"]
                val elementArray: JsonArray?
                if (elements != null && elements !is JsonArray) {
                    if (elements !is String) {
                        if (elements is List<*>) {
                            elementArray = JsonArray(elements)
                        } else {
                            val text = JsonParser.toJsonString(elements)
                            if (text == null || text.isEmpty()) {
                                elementArray = null
                            } else {
                                val context = JsonParser.createReadContext(JsonFactory.defaultReaderProvider(), JsonParser.defaultReaderFeatures)
                                val reader: JsonReader = Utf16JsonReader(context, text, text.toCharArray(), text.length)
                                elementArray = try {
                                    val list = ArrayList<Any?>()
                                    reader.readArray(list)
                                    val array = JsonArray(list)
                                    reader.handleResolveTasks(array)
                                    array
                                } catch (e: JsonReadException) {
                                    val cause = e.cause
                                    // The read failure is rethrown as JsonParseException, keeping
                                    // its cause, or the exception itself when there is none.
                                    throw JsonParseException(e.message, cause ?: e)
                                }
                            }
                        }
                    } else {
                        if (elements.isNotEmpty() && !"null".equals(elements, ignoreCase = true)) {
                            val reader = JsonReader.of(elements)
                            // The reader is created once and then reused from the static field.
                            if (JsonObject.arrayReader == null) {
                                JsonObject.arrayReader = reader.getObjectReader(JsonArray::class.java)
                            }
                            elementArray = JsonObject.arrayReader.readObject(reader, null, null, 0L) as JsonArray?
                        } else {
                            elementArray = null
                        }
                    }
                } else {
                    elementArray = elements as JsonArray?
                }

                // Resolve the first element to an object in the same way
                var emailEntry: JsonObject? = null
                // Throws NullPointerException when "elements" is missing or resolves to null, and
                // IndexOutOfBoundsException when the array is empty. Only the first element is
                // used.
                val firstElement = elementArray!!.list[0]
                // A JsonObject is used as is, a non-empty, non-"null" String is parsed, and a Map
                // is wrapped. Another value converts only when its writer is a BeanWriter;
                // anything else leaves emailEntry null.
                if (firstElement is JsonObject) {
                    emailEntry = firstElement
                } else if (firstElement is String) {
                    if (firstElement.isNotEmpty() && !"null".equals(firstElement, ignoreCase = true)) {
                        val reader = JsonReader.of(firstElement)
                        if (JsonArray.objectReader == null) {
                            JsonArray.objectReader = reader.getObjectReader(JsonObject::class.java)
                        }
                        emailEntry = JsonArray.objectReader.readObject(reader, null, null, 0L) as JsonObject?
                    }
                } else if (firstElement is Map<*, *>) {
                    emailEntry = JsonObject(firstElement)
                } else if (firstElement != null) {
                    val type = firstElement.javaClass
                    val writer = JsonFactory.defaultWriterProvider.getObjectWriter(type, type, false)
                    if (writer is BeanWriter) {
                        emailEntry = JsonObject(writer.toMap(firstElement))
                    }
                }

                // The email is read from elements[0]["handle~"]["emailAddress"]; if any level is
                // missing, uid stays "".
                if (emailEntry != null) {
                    val handle = emailEntry.getJsonObject("handle~")
                    if (handle != null) {
                        val email = handle.getString("emailAddress")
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
     * Variants 0 and 1 are preserved; any other variant becomes 1 in the new instance.
     */
    override fun create(result: Any?, completion: Continuation): Continuation {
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
     * p1 must be a CoroutineScope and p2 a Continuation, or the casts throw. A fresh instance runs
     * with Unit as its result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> {
                return (create(p1 as CoroutineScope, p2 as Continuation) as LinkedInFetchCoroutine).invokeSuspend(
                    Unit
                )
            }

            else -> {
                return (create(p1 as CoroutineScope, p2 as Continuation) as LinkedInFetchCoroutine).invokeSuspend(
                    Unit
                )
            }
        }
    }
}
