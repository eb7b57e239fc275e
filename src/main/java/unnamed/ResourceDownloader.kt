/*
 * Checks whether translation models for the stored source and target languages are present and, if
 * any are missing, asks the user and downloads them. checkModelsDownloaded builds the language
 * list with loadLanguageCodes, keeps the codes matching AppPref's source or target, and asks
 * awaitModelDownload which ones are missing. Confirming the prompt launches downloadResources in
 * the caller's scope. That shows a progress dialog while downloadModels fetches each model, then
 * replaces it with a success or error dialog. Task listeners are turned into suspensions with
 * suspendCoroutine, and every dialog is built on ClipboardUtils.getContext().
 */
package unnamed

import com.talsania.aiassistant.R
import com.talsania.aiassistant.ui.services.pref.AppPref
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

object ResourceDownloader {

    /**
     * Resolved on first access, so or3.getInstance() is not called until a check or download runs,
     * and later calls reuse the same value.
     */
    val modelManager: Lazy<or3> = lazy { or3.getInstance() }

    /**
     * Downloads the specified language models.
     */
    suspend fun downloadResources(languagesToDownload: List<String>) {
        // Shown before any download starts. Both result paths dismiss it before opening their own
        // dialog, so it never stays open under the success or error dialog.
        val progressDialog = BaseDialog(ClipboardUtils.getContext()).apply {
            setTitle(ClipboardUtils.getContext().getString(R.string.title_resources_downloading))
            setMessage(ClipboardUtils.getContext().getString(R.string.msg_wait_for_resources_downloading) + "\n\n" + languagesToDownload.joinToString(", "))
            setMode(ButtonMode.CANCEL_ONLY)
        }
        progressDialog.show()

        // Trigger actual downloads
        try {
            // Suspends until every listed model finishes and throws on the first failure, so later
            // codes in the list are not attempted.
            downloadModels(languagesToDownload)

            progressDialog.dismiss()

            // Show Success
            BaseDialog(ClipboardUtils.getContext()).apply {
                setTitle(ClipboardUtils.getContext().getString(R.string.title_resouces_downloaded))
                setMessage(ClipboardUtils.getContext().getString(R.string.msg_resouces_downloaded))
                setMode(ButtonMode.CONFIRM_ONLY)
            }.show()

        } catch (e: Exception) {

            progressDialog.dismiss()

            // Show Error
            BaseDialog(ClipboardUtils.getContext()).apply {
                setTitle(ClipboardUtils.getContext().getString(R.string.title_downloading_resouces_failed))
                // A null localizedMessage falls back to the generic unknown-error string.
                setMessage(e.localizedMessage ?: ClipboardUtils.getContext().getString(R.string.error_unknown))
                setMode(ButtonMode.CONFIRM_ONLY)
            }.show()
        }
    }

    /**
     * Returns the codes from [requiredCodes] whose models are not downloaded yet.
     */
    suspend fun awaitModelDownload(requiredCodes: List<String>): List<String> = suspendCoroutine { continuation ->
        val task = (Preconditions.checkNotNull(modelManager.value.a[fo4::class.java] as wl3?).get() as pr3).a()
        task.addOnSuccessListener { result ->
            val downloadedModels = result as? Set<*> ?: emptySet<Any>()
            continuation.resume(requiredCodes.filter { code ->
                fo4(code) !in downloadedModels
            })
        }.addOnFailureListener { continuation.resumeWithException(it) }
    }


    suspend fun checkModelsDownloaded(
        scope: CoroutineScope
    ): Boolean {

        // 1. Get Languages
        val languages = loadLanguageCodes()
        // Both sides go through SerialKind.normalize before comparing. distinct drops the
        // duplicate when source and target are the same language.
        val activeLanguages = languages.filter {
            val normSource = SerialKind.normalize(it.code) == SerialKind.normalize(AppPref.sourceLanguage)
            val normTarget = SerialKind.normalize(it.code) == SerialKind.normalize(AppPref.targetLanguage)
            normSource || normTarget
        }.map { it.code }.distinct()

        // A failed check shows an error dialog and returns false, the same result as when models
        // are missing.
        val missingModels = try {
            awaitModelDownload(activeLanguages)
        } catch (e: Exception) {
            BaseDialog(ClipboardUtils.getContext()).apply {
                 setTitle(ClipboardUtils.getContext().getString(R.string.title_failed_to_check_resources))

                 setMessage(e.localizedMessage ?: ClipboardUtils.getContext().getString(R.string.error_unknown))
                 setMode(ButtonMode.CONFIRM_ONLY)
            }.show()
            return false
        }

        // The download runs only if the user confirms. It is launched in scope, so this function
        // returns false without waiting for it.
        if (missingModels.isNotEmpty()) {
            // Ask user to download
            BaseDialog(ClipboardUtils.getContext()).apply {
                setTitle(ClipboardUtils.getContext().getString(R.string.title_download))
                setMessage(ClipboardUtils.getContext().getString(R.string.msg_models_to_download) + "\n\n" + missingModels.joinToString(", "))
                setMode(ButtonMode.CONFIRM_CANCEL)
                callback = { scope.launch { downloadResources(missingModels) } }
            }.show()
            return false
        }

        // Reached only when no active code is missing, including when no code matched the source
        // or target.
        return true
    }


    suspend fun downloadModels(languagesToDownload: List<String>) {

        // Models are fetched one at a time. Each suspension resumes only when its task completes,
        // so the next download starts after the previous one ends.
        languagesToDownload.forEach { modelCode ->
            suspendCoroutine<Unit> { continuation ->
                val manager = modelManager.value
                val model = fo4(modelCode)
                val conditions = ax0()
                Preconditions.checkNotNull(model, "RemoteModel cannot be null")
                Preconditions.checkNotNull(conditions, "DownloadConditions cannot be null")
                // Without a provider under fo4, an already-failed task carrying jw2 is used, so
                // the failure still reaches the listener below and stops the loop.
                val providers = manager.a
                val task: Task<Void> = if (providers.containsKey(fo4::class.java)) {
                    (Preconditions.checkNotNull(providers[fo4::class.java] as wl3?).get() as pr3).b(model, conditions)
                } else {
                    Tasks.forException(
                        jw2(
                            "Feature model '" + fo4::class.java.simpleName + "' doesn't have a corresponding modelmanager registered.",
                            13
                        )
                    )
                }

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
        // Codes and names are paired by index, so the two arrays must be in the same order and
        // names must be at least as long as codes.
        val codes = ClipboardUtils.getContext().resources.getStringArray(R.array.google_MLKit_translationLangCode_iso6391)
        val names = ClipboardUtils.getContext().resources.getStringArray(R.array.google_MLKit_translationLangName)

        var targetLanguage = AppPref.targetLanguage
        // An unsupported stored target is overwritten in AppPref, so this read also saves the
        // fallback. Example: a stored "xx" that is not in codes becomes "en" both here and in
        // preferences.
        if (targetLanguage !in codes) {
            AppPref.targetLanguage = "en"
            targetLanguage = "en"
        }

        // Only entries equal to the target are marked. If "en" is itself absent from codes after
        // the fallback, no entry is marked.
        return codes.indices.map { index ->
            TranslationLanguage(codes[index], names[index], codes[index] == targetLanguage)
        }
    }
}
