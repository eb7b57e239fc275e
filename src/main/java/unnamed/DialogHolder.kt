package unnamed

/** Something holding a dialog it can show. */
interface DialogHolder {
    fun show()
}
