package unnamed

/** What ChatApiService's suspend calls give back: Retrofit's response (isSuccessful, body()). */
typealias ApiResponse<T> = retrofit2.Response<T>
