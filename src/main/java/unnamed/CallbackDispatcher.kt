/*
 * Adapts one target object, held in mTarget, to many callback interfaces at once. Each overridden
 * method casts mTarget to the type its callback expects and then forwards or handles the event, so
 * a method whose expected type doesn't match the target fails its cast. mKind picks between two
 * target types in accept (2), onActivityResult (6) and run (15); any other value, including the
 * default 0, takes the other branch. The handlers cover codec scoring, sample time mapping,
 * consent and ad callbacks, Google and Facebook sign-in results, content committed by an input
 * method, canvas drawing and a messaging registration response.
 */
package unnamed

import android.animation.Animator
import android.content.ClipData
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import com.talsania.aiassistant.R
import com.talsania.aiassistant.base.BaseActivity
import com.talsania.aiassistant.datas.models.ReqLoginFacebook
import com.talsania.aiassistant.ui.activities.AuthenticationActivity
import com.talsania.aiassistant.ui.activities.SplashScreenActivity
import com.talsania.aiassistant.ui.fragments.PromtsFragment
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.ImageRequest
import com.facebook.internal.ImageResponse
import com.facebook.login.widget.ProfilePictureView
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.material.animation.AnimatableView
import com.google.android.material.button.MaterialButton
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.navigation.NavigationView
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.ironsource.A
import com.ironsource.B
import com.ironsource.D
import com.ironsource.H
import com.ironsource.L2
import java.io.IOException
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.Executor
import org.json.JSONObject

class CallbackDispatcher(@JvmField val mTarget: Any, @JvmField val mKind: Int = 0) : GraphRequest.GraphJSONObjectCallback,
    ValueConsumer, TimeMapper, ReadWriteGuard, Continuation<Any?, Any?>, OnSuccessListener<Any?>,
    ConsentInformation.OnConsentInfoUpdateFailureListener, D, CanvasOperation,
    OnCornerSizeChangeListener, OnUserEarnedRewardListener, ImageRequest.Callback,
    AnimatableView.Listener, androidx.activity.result.ActivityResultCallback<Any?>, ScoreProvider, DeferredHandler {

    // 1 when the codec handles the format's MIME type and supports the format, else 0
    override fun score(item: Any?): Int {
        val format = mTarget as TrackFormat
        val codec = item as CodecInfo
        val mimeType = codec.mimeType
        // A codec matches if its MIME type equals the format's own or the alternative type
        // MimeTypeResolver gives for the format; a codec matching neither scores 0 without the
        // support check.
        if (mimeType != format.mimeType && mimeType != MimeTypeResolver.alternativeMimeType(format)) {
            return 0
        }
        if (codec.isFormatSupported(format, false)) {
            return 1
        }
        return 0
    }

    /**
     * Delegates to the static L2.l, passing the target as its first argument.
     */
    override fun a(b: B, h: H): A? {
        return L2.l(mTarget as L2, b, h)
    }

    /**
     * Kind 2 forwards the value to a FastScrollerVisibilityFunction, every other kind to a
     * PermissionDialogListener; whatever invoke returns is dropped.
     */
    override fun accept(obj: Any?) {
        when (mKind) {
            2 -> (mTarget as FastScrollerVisibilityFunction).invoke(obj)
            else -> (mTarget as PermissionDialogListener).invoke(obj)
        }
    }

    /**
     * Only checks that the target is a ClickableItemAdapter and returns the input cast to
     * AdapterItem, so an input of any other type fails the cast.
     */
    override fun apply(obj: Any?): Any? {
        mTarget as ClickableItemAdapter
        return obj as AdapterItem
    }

    override fun mapTimeUs(timeUs: Long): Long {
        val x = mTarget as SampleTiming
        // Multiplying before dividing keeps the fractional part; e.g. 500000 µs at sampleRate
        // 44100 gives 22050, which constrainValue then bounds by 0 and sampleCount - 1.
        return MathUtil.constrainValue(timeUs * x.sampleRate / 1000000L, 0L, x.sampleCount - 1L)
    }

    /**
     * The error argument isn't read: if ads may be requested, only onAdsAllowed runs; otherwise
     * the next screen opens unless isNextScreenOpened says it already has.
     */
    fun handleConsentError(error: FormError?) {
        val activity = mTarget as SplashScreenActivity
        val consentManager = activity.googleMobileAdsConsentManager
        if (consentManager.consentInformation.canRequestAds()) {
            activity.onAdsAllowed()
            return
        }
        if (!activity.isNextScreenOpened) {
            activity.openNextScreen()
        }
    }

    /**
     * Adds the target to the rollouts state's subscribers, then loads the config and, once it
     * succeeds, runs a PaidEventHandler on the Crashlytics worker executor with the state, the
     * loading task and the subscriber.
     */
    override fun handle(provider: ModelManagerProvider) {
        val subscriber = mTarget as RolloutsReporter
        val rolloutsState = ((provider.get() as RemoteConfigInterop) as WorkerModule).getChatRepository().mRolloutsState
        (rolloutsState.mSubscribers as MutableSet<Any?>).add(subscriber)
        val remoteConfigFuture = (rolloutsState.mConfigSource as PrefSource).loadConfig()
        remoteConfigFuture.addOnSuccessListener(
            rolloutsState.mFirebaseCrashlyticsWorkerExecutor as Executor,
            PaidEventHandler(rolloutsState, remoteConfigFuture, subscriber, 13)
        )
        // Level 3 is Log.DEBUG, so the message is written only when debug logging is on for this
        // tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null)
        }
    }

    /**
     * Turns content committed by an input method into a ContentInfo with source 2 and hands it to
     * the view's receive-content handling; returns true only when performReceiveContent returns
     * null.
     */
    fun onCommitContent(inputContentInfo: ClipDataSource, flags: Int, opts: Bundle?): Boolean {
        val view = mTarget as ActivityLauncher
        var updatedOpts = opts
        val sdkInt = Build.VERSION.SDK_INT
        // On API 25 and up with flag bit 1 set, permission is requested first and a failure
        // refuses the commit with false; otherwise the platform content info goes into a copy of
        // opts, leaving the caller's Bundle unchanged.
        if (sdkInt >= 25 && (flags and 1) != 0) {
            try {
                (inputContentInfo.impl as InputContentInfoImpl).requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            val contentInfo = (inputContentInfo.impl as InputContentInfoImpl).unwrap() as Parcelable
            updatedOpts = if (updatedOpts == null) Bundle() else Bundle(updatedOpts)
            updatedOpts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo)
        }
        val impl = inputContentInfo.impl as InputContentInfoImpl
        val clip = ClipData(impl.description, ClipData.Item(impl.contentUri))
        val builder: ContentInfoBuilder
        // API 31 and up build through MultiRoleHolder with source 2; older versions set the compat
        // builder's clip and source fields directly.
        if (sdkInt >= 31) {
            builder = MultiRoleHolder(clip, 2)
        } else {
            val compatBuilder = ContentInfoBuilderCompat()
            builder = compatBuilder
            compatBuilder.clip = clip
            compatBuilder.source = 2
        }
        builder.setLinkUri(impl.linkUri)
        builder.setExtras(updatedOpts)
        return ViewContentHelper.performReceiveContent(view, builder.build()) == null
    }

    /**
     * Casts the FastScrollerVisibilityFunction's result to Boolean, so any other result fails the
     * cast.
     */
    fun test(obj: Any?): Boolean {
        return (mTarget as FastScrollerVisibilityFunction).invoke(obj) as Boolean
    }

    override fun onActivityResult(obj: Any?) {
        when (mKind) {
            // Kind 6 handles a Google one-tap sign-in result: a missing intent is ignored;
            // otherwise the ID token is checked by a JwtVerifier built with the system clock, 300
            // seconds of allowed skew, both Google issuer forms and the app's client id as
            // audience.
            6 -> {
                val callback = mTarget as SignInCallback
                val data = (obj as ActivityResultData).data
                if (data == null) {
                    return
                }
                try {
                    val credential = callback.signInClient.getSignInCredentialFromIntent(data)
                    val idToken = credential.googleIdToken
                    val transport = ClassInitializer()
                    val jsonConfig = JsonReaderConfig(21)
                    val keySource = KeySource(transport, jsonConfig)
                    val builder = JwtVerifierBuilder()
                    builder.clock = Clocks.SYSTEM
                    builder.acceptableTimeSkewSeconds = 300L
                    builder.publicKeys = keySource
                    val issuers: Collection<String>? = Arrays.asList("accounts.google.com", "https://accounts.google.com")
                    // The issuer list here is fixed and non-empty, so this precondition always
                    // passes.
                    Checks.checkArgument(issuers == null || !issuers.isEmpty(), "Issuers must not be empty")
                    builder.issuers = issuers
                    builder.audience = Collections.singletonList(callback.context.getString(R.string.google_client_id))
                    val verifier = JwtVerifier(builder)
                    if (idToken != null) {
                        // The verification task runs in GlobalScope on the IO dispatcher, not
                        // bound to any screen's lifecycle, and receives the verifier, token,
                        // credential and callback.
                        CoroutineLauncher.launch(
                            kotlinx.coroutines.GlobalScope,
                            IoDispatcher.instance,
                            SuspendTask(verifier, idToken, credential, callback, null, 3),
                            2
                        )
                    } else {
                        Log.d("googleLogin", "No ID token!")
                    }
                } catch (e: ApiException) {
                    Log.w("googleLogin", "signInResult:failed message=" + e.message)
                    // Only codes 16 and 7 get an extra debug line; any other status gets just the
                    // warning.
                    when (e.statusCode) {
                        16 -> Log.d("googleLogin", "One-tap dialog was closed.")
                        7 -> Log.d("googleLogin", "One-tap encountered a network error.")
                    }
                }
            }
            else -> {
                // Any other kind treats the target as a PromtsFragment and refreshes its prompt
                // list only when the result code is -1 (Activity.RESULT_OK) and data came back.
                val fragment = mTarget as PromtsFragment
                val result = obj as ActivityResultData
                if (result.resultCode == -1 && result.data != null) {
                    fragment.adapterPromt.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Starts the target Animator each time this listener reports an animation end.
     */
    override fun onAnimationEnd() {
        (mTarget as Animator).start()
    }

    override fun onCompleted(response: ImageResponse?) {
        // ProfilePictureView's own image-request callback: the response goes to its private
        // processResponse.
        ProfilePictureView::class.java.getDeclaredMethod("processResponse", ImageResponse::class.java)
            .apply { isAccessible = true }.invoke(mTarget as ProfilePictureView, response)
    }

    /**
     * A null profile object is ignored. Each field is read in its own try so a missing key leaves
     * just that field empty instead of aborting; only a missing name prints a stack trace.
     */
    override fun onCompleted(jsObj: JSONObject?, graphResponse: GraphResponse?) {
        if (jsObj != null) {
            var str: String? = ""
            try {
                str = jsObj.getString("id")
            } catch (e: Exception) {
            }

            var str2: String? = ""
            try {
                str2 = jsObj.getString("email")
            } catch (e: Exception) {
            }

            var str3: String? = ""
            try {
                str3 = jsObj.getString("first_name")
            } catch (e: Exception) {
            }

            var str4: String? = ""
            try {
                str4 = jsObj.getString("last_name")
            } catch (e: Exception) {
            }

            val str5: String = try {
                jsObj.getString("name")
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
            Log.d(
                "authorizationInfo",
                CredentialResult(str ?: "", str2 ?: "", str3 ?: "", str4 ?: "", str5, "").toString()
            )
            // With no callback set, the profile is only logged and no login is attempted.
            // The target is the FacebookLoginCallback that sent the profile request.
            val callback = mTarget as FacebookLoginCallback?
            if (callback != null) {
                val credential = CredentialResult(str ?: "", str2 ?: "", str3 ?: "", str4 ?: "", str5, "")
                // The callback's activity must be an AuthenticationActivity, and its view model is
                // used as a ChatRepository.
                val authenticationActivity: BaseActivity<*, *> = callback.activity as AuthenticationActivity
                val chatViewModel = authenticationActivity.getViewModel() as ChatRepository
                val email = credential.email
                val facebookUserId = credential.userId
                val fullName = credential.fullName
                val linkToProfile = credential.linkToProfile
                // The loading flag is set before the FacebookLoginTask is launched on the view
                // model's scope with the request model.
                chatViewModel.isLoading.setValue(true)
                val model = ReqLoginFacebook(
                    facebookUserId, fullName, email, linkToProfile,
                    param1 = chatViewModel.param1, param2 = chatViewModel.param2
                )
                CoroutineLauncher.launch(chatViewModel.scope, null, FacebookLoginTask(chatViewModel, model, null), 3)
            }
        }
    }

    /**
     * Forwards to the handleConsentError of another dispatcher held as the target, which in turn
     * needs a SplashScreenActivity target.
     */
    override fun onConsentInfoUpdateFailure(formError: FormError) {
        (mTarget as CallbackDispatcher).handleConsentError(formError)
    }

    override fun onCornerSizeChange(f: Float) {
        // The button redraws with its new corner size.
        (mTarget as MaterialButton).invalidate()
    }

    override fun onSuccess(obj: Any?) {
        (mTarget as FlowCallback).invoke(obj)
    }

    /**
     * Only logs the reward item under the utility's log tag; nothing else is done with it.
     */
    override fun onUserEarnedReward(rewardItem: RewardItem) {
        val rewardAdsUtils = mTarget as RewardAdsUtils
        val str = rewardAdsUtils.logTag
        Log.d(str, "rewardItem: $rewardItem")
    }

    /**
     * Kind 15 draws through MaskableFrameLayout.b; any other kind draws the NavigationView onto
     * the canvas.
     */
    override fun run(canvas: Canvas) {
        when (mKind) {
            15 -> MaskableFrameLayout.b(mTarget as MaskableFrameLayout, canvas)
            else -> (mTarget as NavigationView).draw(canvas)
        }
    }

    /**
     * Turns a messaging registration response Bundle into a value: registration_id wins, then
     * unregistered. An error of RST becomes INSTANCE_ID_RESET, any other error text is thrown as
     * is, and a response with none of these keys ends in SERVICE_NOT_AVAILABLE.
     */
    override fun then(task: Task<Any?>): Any? {
        mTarget as BaseRepository
        // getResult rethrows an IOException from a failed task directly; a null Bundle is treated
        // as the service being unavailable.
        val response = task.getResult(IOException::class.java) as Bundle?
            ?: throw IOException("SERVICE_NOT_AVAILABLE")
        val str = response.getString("registration_id")
        if (str != null) {
            return str
        }
        val str2 = response.getString("unregistered")
        if (str2 != null) {
            return str2
        }
        val str3 = response.getString("error")
        if ("RST" == str3) {
            throw IOException("INSTANCE_ID_RESET")
        }
        if (str3 != null) {
            throw IOException(str3)
        }
        Log.w("FirebaseMessaging", "Unexpected response: $response", Throwable())
        throw IOException("SERVICE_NOT_AVAILABLE")
    }
}
