package unnamed

/** Told when the user asks to report generated content. */
fun interface ReportRequestListener {
    fun onReportRequested()
}
