package unnamed

open class SuppressedExceptionStrategy : sg3 {
    constructor() : super(0)

    /**
     * The argument is ignored; both constructors pass 0 to the base.
     */
    constructor(ignored: Int) : super(0)

    final override fun a(cause: Throwable, exception: Throwable) {
        val apiLevel = b22.b
        // Below API 19 the base implementation is used instead of addSuppressed
        if (apiLevel != null && apiLevel < 19) {
            super.a(cause, exception)
        } else {
            cause.addSuppressed(exception)
        }
    }
}
