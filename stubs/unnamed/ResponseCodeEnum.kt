// Stand-in for an SDK's response-code enum (renamed), which is not served: byValue finds a code by
// its number. Its codes are not known from the callers, so it holds none and every lookup gives
// null.
package unnamed

enum class ResponseCodeEnum(val value: Int) {
    ;

    companion object {
        @JvmField
        val byValue: Map<Int, ResponseCodeEnum> = values().associateBy { it.value }
    }
}
