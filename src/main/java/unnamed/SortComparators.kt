package unnamed

/** Orders OCR languages by display name, ignoring case (kinds 6, 11 and 12 of TaskSuspendLambda kind 11's lists). */
class SortComparators(val kind: Int) : Comparator<OcrLanguage> {
    override fun compare(a: OcrLanguage, b: OcrLanguage): Int = a.displayName.compareTo(b.displayName, ignoreCase = true)
}
