package unnamed

import java.io.File
import java.io.FilenameFilter

/** Kind 8: accepts Tesseract's installed language files (names ending ".traineddata"). */
class FileNameFilters(val kind: Int) : FilenameFilter {
    override fun accept(dir: File?, name: String): Boolean = name.endsWith(".traineddata")
}
