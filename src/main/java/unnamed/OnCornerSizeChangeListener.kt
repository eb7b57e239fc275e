package unnamed

/** Told a shape's corner size changed (Material's MaterialShapeDrawable.OnCornerSizeChangeListener). */
fun interface OnCornerSizeChangeListener {
    fun onCornerSizeChange(cornerSize: Float)
}
