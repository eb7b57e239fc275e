package unnamed

import okhttp3.ResponseBody

/** Reads a response body as text. */
object ResponseParsers {
    fun parse(body: ResponseBody): Any = body.string()
}
