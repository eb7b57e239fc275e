package unnamed

/** What the rating dialog reports: the star rating and the trimmed message (0f and "" when none). */
typealias RateClickAction = (Float, String) -> Unit
