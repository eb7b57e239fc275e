package unnamed

/** Kind of a file by its extension: animation cache files (JSON, ZIP, GZIP) and chat attachments (PDF). */
enum class FileType(val extension: String) {
    JSON(".json"),
    ZIP(".zip"),
    GZIP(".gz"),
    PDF(".pdf")
}
