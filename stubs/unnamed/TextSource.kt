// Stand-in for the library type whose text SwitchLambda kind 20 reverses: only the member called.
package unnamed

interface TextSource {
    fun text(): String
}
