package unnamed

/** DragDropSwipeRecyclerView's list orientation: a grid whose items are dragged in every direction. */
enum class Orientation { GRID_LIST_WITH_HORIZONTAL_SWIPING }
