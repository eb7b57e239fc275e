// Stand-in for media3's ImageDecoder.Factory (obfuscated wu1); K8 is its DEFAULT factory.
package unnamed

class wu1 {
    companion object {
        @JvmField
        val K8 = wu1()
    }
}
