package unnamed

import android.content.Context
import com.talsania.aiassistant.AIAnywhereApplication
import com.talsania.aiassistant.R
import com.talsania.aiassistant.ui.services.pref.AppPref
import com.google.mlkit.common.model.DownloadConditions
import com.google.mlkit.common.model.RemoteModelManager
import com.google.mlkit.nl.translate.TranslateRemoteModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

object ResourceDownloader {

    /**
     * The instance is fetched only on first use, not when this object loads.
     */
    val modelManager: Lazy<RemoteModelManager> = lazy { RemoteModelManager.getInstance() }

    private val context: Context get() = AIAnywhereApplication.instance

    /** A language code without its region, in lower case: "zh-CN" gives "zh". */
    private fun normalize(code: String): String = code.substringBefore('-').lowercase()

    /**
     * Downloads the specified language models.
     */
    suspend fun downloadResources(languagesToDownload: List<String>) {
        val progressDialog = BaseDialog(context).apply {
            setTitle(context.getString(R.string.title_resources_downloading))
            setMessage(context.getString(R.string.msg_wait_for_resources_downloading) + "\n\n" + languagesToDownload.joinToString(", "))
            setMode(ButtonMode.CANCEL_ONLY)
        }
        progressDialog.show()

        // Trigger actual downloads
        try {
            downloadModels(languagesToDownload)

            // The progress dialog is closed on both the success and the failure path before the
            // result dialog opens.
            progressDialog.dismiss()

            // Show Success
            BaseDialog(context).apply {
                setTitle(context.getString(R.string.title_resouces_downloaded))
                setMessage(context.getString(R.string.msg_resouces_downloaded))
                setMode(ButtonMode.CONFIRM_ONLY)
            }.show()

        } catch (e: Exception) {

            progressDialog.dismiss()

            // Show Error
            BaseDialog(context).apply {
                setTitle(context.getString(R.string.title_downloading_resouces_failed))
                // An exception without a message falls back to the generic unknown-error text.
                setMessage(e.localizedMessage ?: context.getString(R.string.error_unknown))
                setMode(ButtonMode.CONFIRM_ONLY)
            }.show()
        }
    }

    /**
     * Returns the codes from [requiredCodes] whose models are not downloaded yet.
     */
    suspend fun awaitModelDownload(requiredCodes: List<String>): List<String> = suspendCoroutine { continuation ->
        val task = modelManager.value.getDownloadedModels(TranslateRemoteModel::class.java)
        // The continuation resumes exactly once, from either the success or the failure listener.
        task.addOnSuccessListener { result ->
            val downloadedModels = result as? Set<*> ?: emptySet<Any>()
            // A code is kept when its model is not in the result set. An empty input list
            // yields an empty list.
            continuation.resume(requiredCodes.filter { code ->
                TranslateRemoteModel.Builder(code).build() !in downloadedModels
            })
        }.addOnFailureListener { continuation.resumeWithException(it) }
    }


    suspend fun checkModelsDownloaded(
        scope: CoroutineScope
    ): Boolean {

        // 1. Get Languages
        val languages = loadLanguageCodes()
        // Codes are compared after normalizing. distinct() leaves a single entry when source and
        // target match the same code.
        val activeLanguages = languages.filter {
            val normSource = normalize(it.code) == normalize(AppPref.sourceLanguage)
            val normTarget = normalize(it.code) == normalize(AppPref.targetLanguage)
            normSource || normTarget
        }.map { it.code }.distinct()

        val missingModels = try {
            awaitModelDownload(activeLanguages)
        } catch (e: Exception) {
            BaseDialog(context).apply {
                 setTitle(context.getString(R.string.title_failed_to_check_resources))

                 setMessage(e.localizedMessage ?: context.getString(R.string.error_unknown))
                 setMode(ButtonMode.CONFIRM_ONLY)
            }.show()
            // A failed check shows its own dialog and returns false, just like missing models.
            return false
        }

        if (missingModels.isNotEmpty()) {
            // Ask user to download
            BaseDialog(context).apply {
                setTitle(context.getString(R.string.title_download))
                setMessage(context.getString(R.string.msg_models_to_download) + "\n\n" + missingModels.joinToString(", "))
                setMode(ButtonMode.CONFIRM_CANCEL)
                // The download starts in the caller's scope only from this callback. This method
                // returns false without waiting for it.
                callback = { scope.launch { downloadResources(missingModels) } }
            }.show()
            return false
        }

        // This is true only when every active code has its model, and also when no code is active.
        return true
    }


    suspend fun downloadModels(languagesToDownload: List<String>) {

        // Downloads run one at a time. The first failure throws and skips the remaining codes.
        // Earlier downloads stay done.
        languagesToDownload.forEach { modelCode ->
            suspendCoroutine<Unit> { continuation ->
                val model = TranslateRemoteModel.Builder(modelCode).build()
                val conditions = DownloadConditions.Builder().build()
                // A failed download reaches the caller as the thrown exception.
                val task = modelManager.value.download(model, conditions)

                task.addOnSuccessListener { continuation.resume(Unit) }
                    .addOnFailureListener { continuation.resumeWithException(it) }
            }
        }
    }

    /**
     * Builds the list of supported translation languages, marking the current target language.
     * Falls back to "en" when the stored target language is not supported.
     */
    suspend fun loadLanguageCodes(): List<TranslationLanguage> {
        val codes = context.resources.getStringArray(R.array.google_MLKit_translationLangCode_iso6391)
        val names = context.resources.getStringArray(R.array.google_MLKit_translationLangName)

        var targetLanguage = AppPref.targetLanguage
        // An unsupported or empty stored target is replaced by "en", and the change is saved.
        if (targetLanguage !in codes) {
            AppPref.targetLanguage = "en"
            targetLanguage = "en"
        }

        // codes and names are paired by index.
        return codes.indices.map { index ->
            TranslationLanguage(codes[index], names[index], codes[index] == targetLanguage)
        }
    }
}
