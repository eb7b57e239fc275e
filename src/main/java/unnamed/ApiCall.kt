package unnamed

/** A Retrofit call, as the callback and call-adapter code sees it. */
typealias ApiCall = retrofit2.Call<Any?>
