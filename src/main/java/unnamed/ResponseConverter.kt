package unnamed

/** Converts a response value of type F into a T, as a Retrofit Converter does. */
interface ResponseConverter<F, T> {
    fun convert(value: Any): Any
}
