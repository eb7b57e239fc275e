package unnamed

/** The directions in which DragDropSwipeRecyclerView lets an item be swiped. */
enum class SwipeDirection { DOWN, LEFT, RIGHT, UP }
