package unnamed

/** A class-path root: the class loader whose resources are scanned from ROOT_PATH. */
class ClassPathRoot(val classLoader: ClassLoader) {
    companion object {
        @JvmField
        val ROOT_PATH: Path2 = Path2.of("/")

        val root: Path2 get() = ROOT_PATH
    }
}
