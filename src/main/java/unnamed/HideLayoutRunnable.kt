package unnamed

/** Kind 1 hides the OCR screen's "recognition is running" notice (posted 5 s after it is shown). */
class HideLayoutRunnable(val binding: OcrBinding, val kind: Int) : Runnable {
    override fun run() {
        binding.layoutNoti.hide()
    }
}
