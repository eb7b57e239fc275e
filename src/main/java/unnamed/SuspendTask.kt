/*
 * Runs one of five coroutine bodies behind a single SuspendLambda, chosen by kind. The bodies are
 * a chat request through a repository (0), a sharing-command handler (1), a sharing-start driver
 * that feeds an upstream flow into a MutableSharedFlow (2), an ID-token check followed by sign-in
 * on the main dispatcher (3), and an OAuth authorization-code exchange followed by a profile fetch
 * (4). Each constructor fixes kind and stores its arguments in the generic fields state, content,
 * payload and callback; create copies them into a fresh task, which invoke then starts.
 * invokeSuspend is a state machine on label, setting the resume point before each suspending call
 * and parking values it needs later in state or content. Kind 2 passes a kind 1 task to
 * collectLatest as its per-command action.
 */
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
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.text.Charsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import org.json.JSONObject

/**
 * Suspend block shared by several call sites: [kind] selects the body that runs,
 * [label] records the point to resume at after a suspension.
 */
class SuspendTask : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * Resume point within the chosen body: 0 on first entry, set just before each suspending call;
     * any value a body doesn't expect throws IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    /**
     * Fixed at construction; create and invokeSuspend both branch on it, and any value other than
     * 0 to 3 runs the OAuth body.
     */
    @JvmField
    val kind: Int

    /**
     * Holds the repository, SharingStarted, verifier or sharing command depending on kind; kind 4
     * instead uses it to keep the open HttpsURLConnection across the write suspension and clears
     * it afterwards.
     */
    @JvmField
    var state: Any? = null

    /**
     * The string argument for kinds 0 and 3, or the upstream flow for kinds 1 and 2; kind 4 parks
     * the form-encoded params here while the connection is being opened.
     */
    @JvmField
    var content: Any? = null

    /**
     * Request object, shared flow, sign-in credential or authorization code, depending on kind;
     * never reassigned after construction.
     */
    @JvmField
    val payload: Any?

    @JvmField
    val callback: Any?

    constructor(
        subject: Any?,
        text: String?,
        data: Any?,
        listener: Any?,
        completion: Continuation<*>?,
        kind: Int,
    ) : super(2, completion) {
        // This constructor serves kinds 0 and 3, and create calls it only with those two values.
        this.kind = kind
        state = subject
        content = text
        payload = data
        callback = listener
    }

    /**
     * Kind 4 stores only the code and activity; state and content start null and serve as scratch
     * slots during the exchange.
     */
    constructor(
        code: String?,
        activity: LinkedInAuthorizationActivity?,
        completion: Continuation<*>?,
    ) : super(2, completion) {
        kind = 4
        payload = code
        callback = activity
    }

    /**
     * Kind 1 leaves state null here, and create fills it with the incoming SharingCommand, so a
     * task built directly by this constructor only acts as a template for clones.
     */
    constructor(
        upstream: Flow<*>?,
        shared: MutableSharedFlow<Any?>?,
        initialValue: Any?,
        completion: Continuation<*>?,
    ) : super(2, completion) {
        kind = 1
        content = upstream
        payload = shared
        callback = initialValue
    }

    /**
     * For kind 2, callback carries the initial value that its kind 1 clones emit again on a
     * stop-and-reset command.
     */
    constructor(
        start: SharingStarted?,
        upstream: Flow<*>?,
        shared: MutableSharedFlow<Any?>?,
        initialValue: Any?,
        completion: Continuation<*>?,
    ) : super(2, completion) {
        kind = 2
        state = start
        content = upstream
        payload = shared
        callback = initialValue
    }

    /**
     * Returns a new task of the same kind with the same arguments and the given completion, so
     * every invocation gets its own label and scratch fields; only kind 1 reads value.
     */
    override fun create(value: Any?, completion: Continuation<*>?): Continuation<*> {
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
                val task = SuspendTask(content as Flow<*>?, payload as MutableSharedFlow<Any?>?, callback, completion)
                // the sharing command arrives as the lambda argument
                task.state = value
                task
            }

            2 -> SuspendTask(
                state as SharingStarted?,
                content as Flow<*>?,
                payload as MutableSharedFlow<Any?>?,
                callback,
                completion
            )

            3 -> SuspendTask(
                state as JwtVerifier?,
                content as String?,
                payload as SignInCredential?,
                callback as GoogleSignInHelper?,
                completion,
                3
            )

            else -> SuspendTask(payload as String?, callback as LinkedInAuthorizationActivity?, completion)
        }
    }

    /**
     * Used when the task is called as a suspend lambda: p2 is the caller's continuation, and the
     * clone runs synchronously until its first suspension, returning Unit or COROUTINE_SUSPENDED.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>?) as SuspendTask).invokeSuspend(Unit)

    /**
     * Called first by invoke with Unit, later with the outcome of whichever call returned
     * COROUTINE_SUSPENDED; throwOnFailure rethrows a failed outcome before the body goes on.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                val repo = state as ChatRepository
                val suspended = COROUTINE_SUSPENDED
                val response: Any?
                when (label) {
                    0 -> {
                        CoroutineResults.throwOnFailure(result)
                        label = 1
                        // Label is set to 1 before the call so that a later resume lands in the
                        // branch that takes the response from result.
                        response = call { repo.chatApiService.askQuestionGpt(content as String, payload as ReqQuestionGPT) }
                        if (response === suspended) {
                            return suspended
                        }
                    }

                    1 -> {
                        CoroutineResults.throwOnFailure(result)
                        response = result
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val apiResponse = response as ApiResponse<*>
                // An unsuccessful response or a null body ends the task without calling the
                // callback; a body with a code other than 200 still reaches it.
                if (apiResponse.isSuccessful) {
                    val body = apiResponse.body() as ResBodyData?
                    if (body != null) {
                        try {
                            // Only for non-subscribers receiving code 200 is the stored chat count
                            // lowered by one, for example from 5 to 4.
                            if (!repo.dataManager().preferences().isSubscribed) {
                                if (body.code == 200) {
                                    val preferences = repo.dataManager().preferences()
                                    preferences.setChatCount(preferences.getChatCount() - 1)
                                }
                            }

                            // The flag is written on the first 200 response and the analytics
                            // event is logged only then; later calls read true and skip the block.
                            if (!repo.dataManager().preferences().prefs.getBoolean("adr_first_chat_Success", false)) {
                                if (body.code == 200) {
                                    repo.dataManager().preferences().prefs.edit().apply {
                                        putBoolean("adr_first_chat_Success", true)
                                        apply()
                                    }
                                    Analytics.logEvent("adr_first_chat_Success")
                                }
                            }

                            (callback as (body: ResBodyData) -> Unit)(body)
                        } catch (e: Exception) {
                            // Exceptions from preferences, analytics or the callback are printed
                            // and swallowed, so the task still completes with Unit.
                            e.printStackTrace()
                        }
                    }
                }
                return Unit
            }

            1 -> {
                val shared = payload as MutableSharedFlow<Any?>
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        CoroutineResults.throwOnFailure(result)
                        // Ordinals follow SharingCommand's declaration order: 0 is START, 1 is
                        // STOP, 2 is STOP_AND_RESET_REPLAY_CACHE.
                        when ((state as SharingCommand).ordinal) {
                            0 -> {
                                label = 1
                                // Copies upstream values into shared until upstream ends or this
                                // clone is cancelled; a resume arrives at label 1.
                                if (CoroutineResults.collect(content as Flow<*>, shared, this) === suspended) {
                                    return suspended
                                }
                            }

                            // Nothing is done for STOP here, because collectLatest cancels the
                            // clone still running START's collection when this command arrives.
                            1 -> {
                            }

                            // Without an initial value the replay cache is emptied; otherwise the
                            // initial value is put back with tryEmit, which does not suspend.
                            2 -> if (callback === CoroutineUtils.noValue) {
                                shared.resetReplayCache()
                            } else {
                                shared.tryEmit(callback)
                            }

                            else -> throw UnmatchedBranchException(0)
                        }
                    }

                    // A resumed collection simply finishes the clone with Unit.
                    1 -> CoroutineResults.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            2 -> {
                val upstream = content as Flow<*>
                val shared = payload as MutableSharedFlow<Any?>
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        CoroutineResults.throwOnFailure(result)
                        val start = state as SharingStarted
                        // With Eagerly, collection starts at once and the task ends when
                        // upstream completes.
                        if (start === SharingStarted.Eagerly) {
                            label = 1
                            if (CoroutineResults.collect(upstream, shared, this) === suspended) {
                                return suspended
                            }
                            return Unit
                        }
                        // Reached for any strategy other than Eagerly or Lazily.
                        if (start !== SharingStarted.Lazily) {
                            // react to each distinct command, cancelling the previous reaction
                            val commands = start.command(shared.subscriptionCount).distinctUntilChanged()
                            // This template has no command and no completion; collectLatest calls
                            // it per command and invoke clones it with that command in state, so
                            // commands START, STOP, START yield three clones, each cancelled when
                            // the next arrives.
                            val action = SuspendTask(upstream, shared, callback, null)
                            // Labels 3 and 4 both just end the task on resume.
                            label = 4
                            @Suppress("UNCHECKED_CAST")
                            val outcome = call { commands.collectLatest(action as suspend (SharingCommand) -> Unit) }
                            if (outcome === suspended) {
                                return suspended
                            }
                            return Unit
                        }
                        // Lazily: wait for the first subscriber before collecting
                        label = 2
                        // first suspends until subscriptionCount rises above zero, for example
                        // from 0 to 1; on resume, label 2 falls through to the collection below.
                        if (call { shared.subscriptionCount.first { it > 0 } } === suspended) {
                            return suspended
                        }
                    }

                    1 -> {
                        CoroutineResults.throwOnFailure(result)
                        return Unit
                    }

                    // Resuming after the first subscriber arrived falls through to start
                    // collecting.
                    2 -> CoroutineResults.throwOnFailure(result)

                    3, 4 -> {
                        CoroutineResults.throwOnFailure(result)
                        return Unit
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Once started here, collection runs until upstream completes or the task is
                // cancelled; nothing in this branch watches the subscriber count again.
                label = 3
                if (CoroutineResults.collect(upstream, shared, this) === suspended) {
                    return suspended
                }
                return Unit
            }

            3 -> {
                val token = content as String
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        CoroutineResults.throwOnFailure(result)
                        try {
                            // A throwing verification is caught below and printed, and the task
                            // ends with Unit without signing in.
                            val verified = (state as JwtVerifier).verifyToken(token)
                            val tokenPayload = verified.h()
                            val signIn = GoogleSignInTask(
                                tokenPayload,
                                payload as SignInCredential,
                                token,
                                callback as GoogleSignInHelper,
                                null
                            )
                            // The sign-in block runs on Dispatchers.Main, and its completion
                            // resumes this task at label 1.
                            label = 1
                            if (CoroutineBuilders.withContext(Dispatchers.Main, signIn, this) === suspended) {
                                return suspended
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    1 -> {
                        try {
                            // A failure from the main-thread block is printed rather than
                            // propagated to the caller.
                            CoroutineResults.throwOnFailure(result)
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
                val suspended = COROUTINE_SUSPENDED
                // Keeps the label at entry so the fall-through checks below skip finished steps;
                // resumed at 2, for example, it skips configuring and writing and goes straight to
                // reading the response.
                val resumedAt = label
                var params: String? = null
                var opened: Any? = null
                lateinit var connection: URLConnection
                var credential: Any? = null
                when (resumedAt) {
                    0 -> {
                        CoroutineResults.throwOnFailure(result)
                        val code = payload as String
                        params = activity.getString(R.string.login_redirect_url).let {
                            "grant_type=authorization_code&code=$code&redirect_uri=$it&client_id=${activity.getString(R.string.linkedin_client_id)}&client_secret=${activity.getString(R.string.linkedin_client_secret)}"
                        }
                        val url = URL("https://www.linkedin.com/oauth/v2/accessToken")
                        // Locals don't survive a suspension, so params is saved in content and
                        // branch 1 restores it.
                        content = params
                        label = 1
                        // The IO block's result is used below as the HttpsURLConnection.
                        opened = CoroutineBuilders.withContext(Dispatchers.IO, ActionCoroutine(url, null, 2), this)
                        if (opened === suspended) {
                            return suspended
                        }
                    }

                    1 -> {
                        params = content as String
                        CoroutineResults.throwOnFailure(result)
                        opened = result
                    }

                    2 -> {
                        connection = state as HttpsURLConnection
                        CoroutineResults.throwOnFailure(result)
                    }

                    3 -> {
                        CoroutineResults.throwOnFailure(result)
                        credential = result
                    }

                    4 -> {
                        CoroutineResults.throwOnFailure(result)
                        return Unit
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

                // Runs on entry at label 0 or 1, when opened holds the connection.
                if (resumedAt <= 1) {
                    val httpsConnection = opened as HttpsURLConnection
                    httpsConnection.apply {
                        requestMethod = "POST"
                        setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                        doInput = true
                        doOutput = true
                    }

                    val os = OutputStreamWriter(httpsConnection.outputStream)
                    // The params are already captured for the write block, so content is cleared;
                    // the connection stays in state for a resume at label 2.
                    content = null
                    state = httpsConnection
                    label = 2
                    // The writer and params are handed to a block running on Dispatchers.IO.
                    if (CoroutineBuilders.withContext(Dispatchers.IO, MultiActionCoroutine(os, params, null, 5), this) === suspended) {
                        return suspended
                    }
                    // Reached only without suspension; on resume, branch 2 restores connection
                    // from state.
                    connection = httpsConnection
                }

                if (resumedAt <= 2) {
                    val accessToken = try {
                        // The whole response is read as UTF-8 on the current dispatcher, and use
                        // closes the reader afterwards.
                        val response = BufferedReader(InputStreamReader(connection.inputStream, Charsets.UTF_8), 8192).use {
                            it.readText()
                        }
                        // Any failure, whether I/O, malformed JSON or a missing access_token,
                        // yields null.
                        JSONObject(response).getString("access_token")
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    content = null
                    state = null
                    // Without a token the profile fetch is skipped and credential stays null.
                    if (accessToken != null) {
                        label = 3
                        // A resume lands at label 3, which takes result as credential and skips
                        // straight to the final step.
                        credential = CoroutineBuilders.withContext(Dispatchers.IO, FetchProfileTask(accessToken, activity, null), this)
                        if (credential === suspended) {
                            return suspended
                        }
                    }
                }

                // The final main-thread step runs on every path, including when credential is
                // null.
                content = null
                state = null
                label = 4
                // The credential, possibly null, goes to a main-dispatcher block together with the
                // activity; resuming at label 4 ends the task.
                if (CoroutineBuilders.withContext(
                        Dispatchers.Main,
                        MultiActionCoroutine(credential as CredentialResult?, activity, null, 6),
                        this
                    ) === suspended
                ) {
                    return suspended
                }
                return Unit
            }
        }
    }

    /** Runs a suspending call with this task as its continuation: its result, or COROUTINE_SUSPENDED. */
    private fun call(block: suspend () -> Any?): Any? = block.startCoroutineUninterceptedOrReturn(this)
}
