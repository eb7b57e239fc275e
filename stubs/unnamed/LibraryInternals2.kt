// Stand-ins for obfuscated or decompiler-renamed library internals (not in any file) that merged
// library classes of the first commit extend, hold or call; names as the code spells them, only the
// members called, trivial bodies: p74 (a path value), ni3 (a named key), BindingAdapter and
// MultipartRequest (a request-part handler and the request it adds to), zx2 and hs3 (a typed
// request-part handler and its request builder holder), MediaItem (a picked media item's base),
// EyebrowsRenderer (the eyebrows surface renderer: draws nothing), JsonStreamWriter (a JSON writer
// with a mode), ServiceMethod, RequestTemplate and HttpCall (an HTTP service method's parts),
// CacheStore and AppInstanceBase (an app-wide instance's base and its store), MessageInfo (a
// message's schema info), InstanceFactory (a base that creates instances).
package unnamed

import android.graphics.Canvas
import android.net.Uri
import okhttp3.MultipartBody
import okhttp3.Request
import java.io.Writer

class p74(@JvmField val path: String)

class ni3(@JvmField val a: String)

abstract class BindingAdapter {
    abstract fun addPart(requestBody: MultipartRequest, value: Any?)
}

class MultipartRequest(@JvmField val builder: MultipartBody.Builder = MultipartBody.Builder())

abstract class zx2 {
    abstract fun a(hs: hs3, `object`: Any?)
}

class hs3(@JvmField val e: Request.Builder = Request.Builder())

abstract class MediaItem {
    abstract val albumName: String
    abstract val uri: Uri
    abstract val dateAddedSecond: Long
}

class EyebrowsRenderer {
    @JvmField val lock = Any()
    @JvmField var drawState: Any? = null

    companion object {
        @JvmStatic
        fun draw(owner: EyebrowsRenderer, canvas: Canvas, state: Any?) {}
    }
}

class JsonStreamWriter(out: Writer) : com.google.gson.stream.JsonWriter(out) {
    @JvmField var mode = 0
}

abstract class ServiceMethod

class RequestTemplate

class HttpCall

class CacheStore

abstract class AppInstanceBase

interface MessageInfo {
    fun isMessageSet(): Boolean
    fun getDefaultInstance(): com.google.protobuf.MessageLite
    fun getSyntax(): com.google.protobuf.ProtoSyntax
}

abstract class InstanceFactory {
    abstract fun create(): Any?
}
