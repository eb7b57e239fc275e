/*
 * Drives a capture session through a state machine held in stateFlow, and gives shared access to
 * the application context, FloatingController, CaptureRepository and AppPref. Inside this object,
 * every state change goes through changeState except resetState, which sets Idle directly.
 * changeState silently drops any move its table doesn't list. Work is launched in scope on the
 * main dispatcher: sendMessage marks the session Busy and asks the repository for an answer that
 * the controller shows, and startJob shows loading for 1.5 s and then returns to Idle.
 * saveBitmapToGallery writes a PNG into shared Pictures storage.
 */
package unnamed

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import com.talsania.aiassistant.AIAnywhereApplication
import com.talsania.aiassistant.ui.services.pref.AppPref
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.reflect.KClass
import kotlin.Unit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

object AppStateManager {
    /**
     * Nothing in this object reads or writes these slots, so they stay null until set from
     * elsewhere.
     */
    var previewBitmap: Bitmap? = null
    var previewRect: Rect? = null
    var thumbnailRect: Rect? = null

    /**
     * Resolved on first use to this object's simple class name.
     */
    private val tag by lazy {
        this::class.java.simpleName
    }

    /**
     * Looked up lazily, so the application instance only has to exist by the first getAppContext
     * or saveBitmapToGallery call.
     */
    private val context by lazy { AIAnywhereApplication.instance }

    /**
     * SupervisorJob keeps one failed child from cancelling the scope and its other children, and
     * launched blocks start on the main thread.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    val stateFlow = MutableStateFlow<CaptureState>(CaptureStateIdle)

    private val floatingController by lazy { FloatingController }

    private val captureRepository by lazy { CaptureRepository }

    private val appPref by lazy { AppPref }

    /**
     * Within this object it is true only during startJob's 1.5 s delay.
     */
    val loadingState = MutableStateFlow(false)

    fun getLogger() = tag

    fun getAppContext() = context

    fun getCurrentState() = stateFlow.value

    fun getController() = floatingController

    fun getRepository() = captureRepository

    fun getPreferenceRepository() = appPref

    /**
     * Returns early when the controller reports that it is initialized; otherwise it starts the
     * controller and, 2 s later on the main scope, calls its action.
     */
    fun initialize() {
        if (getController().isInitialized) return
        getController().start()
        scope.launch {
            delay(2000)
            getController().action()
        }
    }

    /**
     * A move not listed for the current state hits an early return, so stateFlow stays unchanged
     * and no error is raised. For example, Busy to ChooseLanguage is stored, but Busy to
     * SelectArea is dropped. Idle is matched by equality and every other state by type, so any
     * instance of a listed class is accepted.
     */
    fun changeState(newState: CaptureState) {
        // Only the transitions listed for the current state are applied.
        when (getCurrentState()) {
            CaptureStateIdle ->
                when (newState) {
                    is CaptureStateStarting,
                    -> {
                    }

                    else -> {
                        return
                    }
                }

            is CaptureStateStarting ->
                when (newState) {
                    CaptureStateIdle,
                    is CaptureStateWaiting,
                    -> {
                    }

                    else -> {
                        return
                    }
                }

            is CaptureStateWaiting ->
                when (newState) {
                    CaptureStateIdle,
                    CaptureStateBusy,
                    -> {
                    }

                    else -> {
                        return
                    }
                }

            is CaptureStateBusy ->
                when (newState) {
                    CaptureStateIdle,
                    is CaptureStateChooseLanguage,
                    is CaptureStateFinished,
                    -> {
                    }

                    else -> {
                        return
                    }
                }

            is CaptureStateChooseLanguage ->
                when (newState) {
                    CaptureStateIdle,
                    is CaptureStateSelectArea,
                    is CaptureStateFinished,
                    -> {
                    }

                    else -> {
                        return
                    }
                }

            is CaptureStateSelectArea ->
                when (newState) {
                    CaptureStateIdle,
                    is CaptureStateCapturingImage,
                    is CaptureStateFinished,
                    -> {
                    }

                    else -> {
                        return
                    }
                }

            is CaptureStateCapturingImage ->
                when (newState) {
                    CaptureStateIdle,
                    is CaptureStateSelectArea,
                    -> {
                    }

                    else -> {
                        return
                    }
                }

            is CaptureStateFinished ->
                when (newState) {
                    CaptureStateIdle -> {}
                    else -> {
                        return
                    }
                }

            is ErrorState ->
                when (newState) {
                    // No row lists ErrorState as a target, so changeState never enters it; once
                    // there, only Idle is accepted.
                    CaptureStateIdle -> {}
                    else -> {
                        return
                    }
                }
        }
        // Reached only when the row for the current state lists newState.
        stateFlow.value = newState
    }

    /**
     * Busy is accepted only from Waiting; from any other state the change is dropped, but the
     * request is still sent. The answer is shown with no state change, while a failure moves the
     * session to Idle, which Busy allows.
     */
    fun sendMessage(text: String) {
        scope.launch {
            changeState(CaptureStateBusy)
            val lang = defaultLanguage
            getRepository().generateResponse(
                text = text,
                responseLanguage = lang,
                onTranslated = { translatedText ->
                    getController().showAnswer(
                        Answer(
                            content = translatedText,
                            originalContent = text,
                            langCode = lang
                        )
                    )
                },
                onFailure = {
                    changeState(CaptureStateIdle)
                }
            )
        }
    }

    /**
     * Returns the launched Job. After the delay, Idle is applied only if the state at that moment
     * allows it, so if the state is already Idle nothing changes.
     */
    fun startJob() = scope.launch {
        loadingState.value = true
        delay(1500)
        loadingState.value = false
        changeState(newState = CaptureStateIdle)
    }

    /**
     * From Starting or Waiting, this launches a move to Idle; from any other state it does
     * nothing.
     */
    fun checkReadyState(){
        runInState(arrayOf(CaptureStateStarting::class, CaptureStateWaiting::class)) {
            changeState(newState = CaptureStateIdle)
        }
    }

    /**
     * Compares the exact runtime class of the current state, so a subclass of a listed class
     * doesn't match. The check runs at call time, but the action runs later on the main scope, so
     * the state may have changed by then. When no class matches, nothing is launched.
     */
    fun runInState(states: Array<KClass<*>>, action: suspend CoroutineScope.() -> Unit) {
        if (states.contains(getCurrentState()::class)) {
            scope.launch {
                action()
            }
        } else {
            IllegalStateException(
                "The state should be in ${states.toList()}, current is ${getCurrentState()}"
            )
        }
    }

    val defaultLanguage = "en"

    /**
     * The saved answer language's code, or defaultLanguage when none is saved.
     */
    fun getSavedLanguage(): String = AppPref.languageCode.ifEmpty { defaultLanguage }

    /**
     * The file name uses the local time in yyyyMMdd_HHmmss form. The callback gets the new URI
     * after writing, or null if opening or writing throws.
     */
    fun saveBitmapToGallery(bitmap: Bitmap, callback: (Uri?) -> Unit) {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val context = getAppContext()
        val resolver = context.contentResolver
        val folder = Environment.DIRECTORY_PICTURES + File.separator
        val filename = "AIAnywhere_$timeStamp.png"

        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
            // MediaStore honours RELATIVE_PATH only from API 29.
            put(MediaStore.MediaColumns.RELATIVE_PATH, folder)
        }

        val imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

        imageUri?.let {
            try {
                resolver.openOutputStream(imageUri)?.use { outputStream ->
                    if (!bitmap.isRecycled) {
                        // Compresses a mutable copy that uses the same config. PNG is lossless, so
                        // the quality value is ignored. A null config throws here, and the catch
                        // reports it as a null URI.
                        bitmap.copy(bitmap.config!!, true).compress(
                            Bitmap.CompressFormat.PNG, 100, outputStream
                        )
                    }
                }
                callback(imageUri)
            } catch (e: Exception) {
                e.printStackTrace()
                callback(null)
            }
        }
    }


    /** Back to Idle whatever the current state (used after the error dialog). */
    fun resetState() {
        stateFlow.value = CaptureStateIdle
    }

    /** A failed recognition: the message is shown and the session goes back to Idle. */
    fun showError(message: String) {
        ToastUtils.show(message)
        // From Idle itself this change is dropped, so the toast is the only effect.
        changeState(CaptureStateIdle)
    }
}
