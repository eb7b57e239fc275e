package unnamed

/** The kind of a device's folding feature: a fold in a flexible screen, or a hinge between two. */
enum class FoldingType {
    FOLD,
    HINGE,
}
