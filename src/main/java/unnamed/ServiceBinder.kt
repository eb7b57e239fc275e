package unnamed

/** A Retrofit callback: told the response of a call or why it failed. */
typealias ServiceBinder = retrofit2.Callback<Any?>
