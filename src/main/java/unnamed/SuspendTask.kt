package unnamed

import com.talsania.aiassistant.R
import com.talsania.aiassistant.datas.models.ReqQuestionGPT
import com.talsania.aiassistant.datas.models.ResBodyData
import com.talsania.aiassistant.utils.thirdpartylogin.LinkedInAuthorizationActivity
import com.google.android.gms.auth.api.identity.SignInCredential
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.URL
import java.net.URLConnection
import javax.net.ssl.HttpsURLConnection
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.text.Charsets

/**
 * Suspend block shared by several call sites: [kind] selects the body that runs,
 * [label] records the point to resume at after a suspension.
 */
class SuspendTask : SuspendLambdaBase, Function2<Any?, Any?, Any?> {

    /**
     * Resume point of the state machine. It is set before each suspending call, so the next
     * invokeSuspend continues after that call. Other values throw.
     */
    @JvmField
    var label: Int = 0

    @JvmField
    val kind: Int

    /**
     * state, content, payload and callback hold different objects for each kind, as the
     * constructors and create show.
     */
    @JvmField
    var state: Any? = null

    @JvmField
    var content: Any? = null

    @JvmField
    val payload: Any?

    @JvmField
    val callback: Any?

    constructor(
        subject: Any?,
        text: String?,
        data: Any?,
        listener: Any?,
        completion: CoroutineContinuation?,
        kind: Int,
    ) : super(2, completion) {
        this.kind = kind
        state = subject
        content = text
        payload = data
        callback = listener
    }

    constructor(
        code: String?,
        activity: LinkedInAuthorizationActivity?,
        completion: CoroutineContinuation?,
    ) : super(2, completion) {
        kind = 4
        payload = code
        callback = activity
    }

    constructor(
        upstream: SourceFlow?,
        shared: EmittingFlow?,
        initialValue: Any?,
        completion: CoroutineContinuation?,
    ) : super(2, completion) {
        kind = 1
        content = upstream
        payload = shared as SharedFlowBase?
        callback = initialValue
    }

    constructor(
        start: ShareStart?,
        upstream: SourceFlow?,
        shared: EmittingFlow?,
        initialValue: Any?,
        completion: CoroutineContinuation?,
    ) : super(2, completion) {
        kind = 2
        state = start
        content = upstream
        payload = shared as SharedFlowBase?
        callback = initialValue
    }

    /**
     * Each invocation gets a fresh task that copies the captured fields, so one instance's label
     * is never shared between runs.
     */
    override fun create(value: Any?, completion: CoroutineContinuation?): CoroutineContinuation {
        return when (kind) {
            0 -> SuspendTask(
                state as ChatRepository?,
                content as String?,
                payload as ReqQuestionGPT?,
                callback as Function1<*, *>?,
                completion,
                0
            )

            1 -> {
                // For kind 1, state is not captured; it is the command passed as value.
                val task = SuspendTask(content as SourceFlow?, payload as EmittingFlow?, callback, completion)
                // the sharing command arrives as the lambda argument
                task.state = value
                task
            }

            2 -> SuspendTask(
                state as ShareStart?,
                content as SourceFlow?,
                payload as EmittingFlow?,
                callback,
                completion
            )

            3 -> SuspendTask(
                state as JwtVerifier?,
                content as String?,
                payload as SignInCredential?,
                callback as SignInCallback?,
                completion,
                3
            )

            else -> SuspendTask(payload as String?, callback as LinkedInAuthorizationActivity?, completion)
        }
    }

    /**
     * Runs a fresh copy from label 0 with Unit as the first result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as CoroutineContinuation?) as SuspendTask).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                val repo = state as ChatRepository
                val suspended = CoroutineMarker.COROUTINE_SUSPENDED
                val response: Any?
                when (label) {
                    0 -> {
                        CoroutineUtils.checkResult(result)
                        label = 1
                        response = repo.api.askQuestionGpt(content as String, payload as ReqQuestionGPT, this)
                        if (response === suspended) {
                            return suspended
                        }
                    }

                    1 -> {
                        CoroutineUtils.checkResult(result)
                        response = result
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val apiResponse = response as ApiResponse<*>
                // The callback runs only for a successful HTTP response with a non-null body.
                // Otherwise the task ends with Unit and nothing is reported.
                if (apiResponse.raw.isSuccessful) {
                    val body = apiResponse.body as ResBodyData?
                    if (body != null) {
                        try {
                            // Subscribers are never charged. Others lose one free message for each
                            // reply with code 200; a successful HTTP reply with another code costs
                            // nothing.
                            if (!repo.storage().preferences().isSubscribed()) {
                                if (body.code == 200) {
                                    val preferences = repo.storage().preferences()
                                    preferences.setFreeMessageCount(preferences.freeMessageCount() - 1)
                                }
                            }

                            // The flag makes the first-success event log once per preference
                            // store, on the first code 200 reply.
                            if (!repo.storage().preferences().prefs.getBoolean("adr_first_chat_Success", false)) {
                                if (body.code == 200) {
                                    repo.storage().preferences().prefs.edit().apply {
                                        putBoolean("adr_first_chat_Success", true)
                                        apply()
                                    }
                                    Analytics.logEvent("adr_first_chat_Success")
                                }
                            }

                            (callback as (body: ResBodyData) -> Unit)(body)
                        } catch (e: Exception) {
                            // Failures from the preference updates or the callback are printed,
                            // not rethrown, so the caller still sees normal completion.
                            e.printStackTrace()
                        }
                    }
                }
                return Unit
            }

            1 -> {
                val shared = payload as SharedFlowBase
                val suspended = CoroutineMarker.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        CoroutineUtils.checkResult(result)
                        // Ordinal 0 collects upstream into the shared flow. Ordinal 1 does
                        // nothing. Ordinal 2 clears the replay when no initial value was given
                        // (noValue), and otherwise emits the initial value.
                        when ((state as ShareCommand).ordinal) {
                            0 -> {
                                label = 1
                                if ((content as SourceFlow).collect(shared as ValueCollector, this) === suspended) {
                                    return suspended
                                }
                            }

                            1 -> {
                            }

                            2 -> if (callback === CoroutineUtils.noValue) {
                                (shared as EmittingFlow).resetReplay()
                            } else {
                                (shared as EmittingFlow).emitNow(callback)
                            }

                            else -> throw UnmatchedBranchException(0)
                        }
                    }

                    1 -> CoroutineUtils.checkResult(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            2 -> {
                val upstream = content as SourceFlow
                val shared = payload as SharedFlowBase
                val suspended = CoroutineMarker.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        CoroutineUtils.checkResult(result)
                        val start = state as ShareStart
                        // With immediately, collection starts at once and the task ends when
                        // upstream completes.
                        if (start === ShareStarts.immediately) {
                            label = 1
                            if (upstream.collect(shared as ValueCollector, this) === suspended) {
                                return suspended
                            }
                            return Unit
                        }
                        if (start !== ShareStarts.onFirstSubscriber) {
                            // react to each distinct command, cancelling the previous reaction
                            val commands = FlowOps.distinctValues(start.commandsFor(shared.subscriberCount()))
                            // Template with a null completion; each distinct command runs through
                            // a copy of it made by create.
                            val action = SuspendTask(upstream, shared as EmittingFlow, callback, null)
                            label = 4
                            val transform = TransformStep(action, null, 0)
                            val outcome = FlowOps.withBuffer(
                                LatestFlow(transform, commands, EmptyCoroutineContext, -2, OverflowPolicy.SUSPEND),
                                0
                            ).collect(DiscardingCollector.instance, this)
                            if (outcome === suspended) {
                                return suspended
                            }
                            return Unit
                        }
                        // wait for the first subscriber before collecting
                        label = 2
                        // If this does not suspend, control falls through to the collect after the
                        // when, the same path as resuming at label 2.
                        if (FlowOps.firstMatching(shared.subscriberCount(), CountPredicate(2, null, 3), this) === suspended) {
                            return suspended
                        }
                    }

                    1 -> {
                        CoroutineUtils.checkResult(result)
                        return Unit
                    }

                    // Resuming here falls through to start collection at label 3.
                    2 -> CoroutineUtils.checkResult(result)

                    3, 4 -> {
                        CoroutineUtils.checkResult(result)
                        return Unit
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                label = 3
                if (upstream.collect(shared as ValueCollector, this) === suspended) {
                    return suspended
                }
                return Unit
            }

            3 -> {
                val token = content as String
                val suspended = CoroutineMarker.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        CoroutineUtils.checkResult(result)
                        try {
                            // A failed verification is printed and the task ends with Unit; the
                            // sign-in step is never run.
                            val verified = (state as JwtVerifier).verify(token)
                            val tokenPayload = verified.getPayload()
                            val signIn = GoogleSignInTask(
                                tokenPayload,
                                payload as SignInCredential,
                                token,
                                callback as SignInCallback,
                                null
                            )
                            label = 1
                            // The sign-in step runs on the main dispatcher.
                            if (CoroutineRunner.runWith(MainDispatcherHolder.dispatcher, signIn, this) === suspended) {
                                return suspended
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    1 -> {
                        try {
                            // A failure from the sign-in step is printed, not rethrown.
                            CoroutineUtils.checkResult(result)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            else -> {
                val activity = callback as LinkedInAuthorizationActivity
                val suspended = CoroutineMarker.COROUTINE_SUSPENDED
                // The label is captured before any step changes it, because the gates below
                // compare against the resume point, not the current label.
                val resumedAt = label
                var params: String? = null
                var opened: Any? = null
                lateinit var connection: URLConnection
                var credential: Any? = null
                when (resumedAt) {
                    0 -> {
                        CoroutineUtils.checkResult(result)
                        val code = payload as String
                        params = activity.getString(R.string.login_redirect_url).let {
                            "grant_type=authorization_code&code=$code&redirect_uri=$it&client_id=${activity.getString(R.string.linkedin_client_id)}&client_secret=${activity.getString(R.string.linkedin_client_secret)}"
                        }
                        val url = URL("https://www.linkedin.com/oauth/v2/accessToken")
                        // Locals do not survive a suspension, so the form body is kept in content
                        // until the call resumes at label 1.
                        content = params
                        label = 1
                        // The connection is opened on the IO dispatcher.
                        opened = CoroutineRunner.runWith(IoDispatcher.instance, OpenConnectionTask(url, null, 2), this)
                        if (opened === suspended) {
                            return suspended
                        }
                    }

                    1 -> {
                        params = content as String
                        CoroutineUtils.checkResult(result)
                        opened = result
                    }

                    2 -> {
                        connection = state as HttpsURLConnection
                        CoroutineUtils.checkResult(result)
                    }

                    3 -> {
                        CoroutineUtils.checkResult(result)
                        credential = result
                    }

                    4 -> {
                        CoroutineUtils.checkResult(result)
                        return Unit
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

                // Each step runs only if the resume point is at or before it, so a resumed call
                // skips the steps it already finished and continues from the value restored for it
                // in the branch above.
                if (resumedAt <= 1) {
                    val httpsConnection = opened as HttpsURLConnection
                    httpsConnection.apply {
                        requestMethod = "POST"
                        setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                        doInput = true
                        doOutput = true
                    }

                    val os = OutputStreamWriter(httpsConnection.outputStream)
                    content = null
                    // The connection is kept in state so it can be restored at label 2 once the
                    // body has been written.
                    state = httpsConnection
                    label = 2
                    if (CoroutineRunner.runWith(IoDispatcher.instance, AuthStep(os, params, null, 5), this) === suspended) {
                        return suspended
                    }
                    // This is reached only when writing did not suspend; on resume, label 2
                    // restores the connection from state instead.
                    connection = httpsConnection
                }

                if (resumedAt <= 2) {
                    // The whole response is read as UTF-8, and use closes the reader even if
                    // reading throws.
                    val response = BufferedReader(InputStreamReader(connection.inputStream, Charsets.UTF_8), 8192).use {
                        TextReading.readAll(it)
                    }
                    val accessToken = JsonText.parse(response).stringValue("access_token")
                    // The fields are cleared once they are no longer needed, so the suspended task
                    // does not keep the connection or body alive.
                    content = null
                    state = null
                    label = 3
                    credential = CoroutineRunner.runWith(IoDispatcher.instance, FetchProfileTask(accessToken, activity, null), this)
                    if (credential === suspended) {
                        return suspended
                    }
                }

                content = null
                state = null
                label = 4
                // The final step always runs on the main dispatcher; credential may be null here.
                if (CoroutineRunner.runWith(
                        MainDispatcherHolder.dispatcher,
                        AuthStep(credential as CredentialResult?, activity, null, 6),
                        this
                    ) === suspended
                ) {
                    return suspended
                }
                return Unit
            }
        }
    }
}
