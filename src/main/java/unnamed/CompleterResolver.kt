package unnamed

/** Links a completer to the work that will complete it; gives back a tag for that work. */
fun interface CompleterResolver {
    fun attachCompleter(cont: Completer): Any
}
