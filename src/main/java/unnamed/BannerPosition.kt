package unnamed

/** Where a collapsible banner anchors: nowhere (plain banner) or at the bottom. */
enum class BannerPosition { NONE, BOTTOM }
