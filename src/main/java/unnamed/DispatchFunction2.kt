/*
 * Bundles several unrelated UI and dependency-injection actions into one zero-argument function
 * object, picking the action by kind and casting target and argument to the types that action
 * needs. A caller builds an instance with a kind from 0 to 8, where any other value falls to the
 * last branch, and later invokes it. The branches handle the rating dialog submit, the
 * recognized-text editor submit, registration and reset-password form validation, starting text
 * recognition, a language pick, lazy creation of a Koin single instance, and three delegations
 * whose results are returned. Kinds 0 to 6 return Unit. A kind paired with the wrong target or
 * argument types fails with a ClassCastException at the first cast.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Patterns
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import com.talsania.aiassistant.R
import com.talsania.aiassistant.datas.models.ReqRegister
import com.talsania.aiassistant.datas.models.ReqResetPassword
import com.talsania.aiassistant.datas.models.SelectLanguageModel
import com.talsania.aiassistant.ui.dialogs.RateDialogNew
import com.talsania.aiassistant.ui.fragments.authentications.RegisterFragment
import com.talsania.aiassistant.ui.fragments.authentications.ResetPasswordFragment
import kotlinx.coroutines.launch

/**
 * Holds no state beyond the three constructor values, so invoking the same instance twice repeats
 * the action with the same target and argument.
 */
class DispatchFunction2(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : () -> Any? {
    /**
     * Runs the branch for kind. Branches 0 to 6 fall through to return Unit, while 7, 8 and any
     * other kind return the delegate's result directly.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> run {
                val fd = target as RateBarBinding
                val dialog = argument as RateDialogNew
                val rating = fd.rbRatingApp.rating
                val minRatingStar = dialog.smileThreshold
                val showRateMode = dialog.showRateMode
                // A rating at or above the dialog's smileThreshold counts as good. For example, a
                // 4-star rating with a threshold of 4 takes this branch, while 3.5 goes to the
                // feedback branch.
                if (rating >= minRatingStar) {
                    Analytics.logEvent("adr_click_submit_rating")
                    // In showRateMode a good rating opens the store page and stores key_is_rated
                    // as true before closing; otherwise the dialog only closes.
                    if (showRateMode) {
                        dialog.requireContext().openPlayStore()
                        // apply writes the flag asynchronously, so dismiss below does not wait for
                        // the write to finish.
                        val editor = dialog.diComponent.preferences().sharedPreferences.edit()
                        editor.putBoolean("key_is_rated", true)
                        editor.apply()
                        dialog.dismiss()
                    } else {
                        dialog.dismiss()
                    }
                    return@run
                } else {
                    Analytics.logEvent("adr_click_submit_rating_not_good")
                    if (showRateMode) {
                        val activity = dialog.requireActivity()
                        // A null message from textOf becomes an empty string, so the body still
                        // ends with the fixed prompt followed by nothing.
                        val feedback: String? = PrefsUtils.textOf(fd.edtMessage)
                        val content = feedback.orEmpty()
                        val recipients = arrayOf("feedback@mail.example")
                        val subject = "Feed back " +
                            activity.applicationContext.getString(R.string.app_name)
                        val body: String = "Tell us which issues you are facing using " +
                            activity.applicationContext.getString(R.string.app_name) +
                            " App : " + content
                        try {
                            // The first attempt targets one specific mail app package. If starting
                            // it throws, for example because that package is not installed, the
                            // catch falls back to a chooser over the installed mailto handlers.
                            val intent = Intent(Intent.ACTION_SEND).apply {
                                type = "message/rfc822"
                                putExtra(Intent.EXTRA_EMAIL, recipients)
                                putExtra(Intent.EXTRA_SUBJECT, subject)
                                putExtra(Intent.EXTRA_TEXT, body)
                                setPackage("com.google.android.gm")
                            }
                            activity.startActivity(intent)
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                            // Gmail is not available: let the user pick any mail client
                            val intent = Intent(Intent.ACTION_SENDTO).apply {
                                // Only the first recipient goes into the mailto URI. ACTION_SENDTO
                                // with a mailto scheme limits the chooser to apps that handle
                                // email.
                                data = Uri.parse("mailto:${recipients[0]}")
                                putExtra(Intent.EXTRA_SUBJECT, subject)
                                putExtra(Intent.EXTRA_TEXT, body)
                            }
                            try {
                                activity.startActivity(
                                    Intent.createChooser(
                                        intent,
                                        activity.getString(R.string.mes_send_email_using)
                                    )
                                )
                            } catch (notFound: ActivityNotFoundException) {
                                // When no app can handle mailto either, the user only sees a short
                                // toast, and the dialog is still dismissed below.
                                Toast.makeText(
                                    activity, activity.getString(R.string.mes_no_email_clients_installed),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                        // The dialog closes however the send attempt ended, since both failures
                        // are caught above.
                        dialog.dismiss()
                    } else {
                        dialog.dismiss()
                    }
                    return@run
                }
            }

            1 -> run {
                val editorDialog = target as RecognizedTextEditorDialog
                val holder = argument as NotificationBuilderContext
                // The field content is copied to a String and handed to onSubmit before the dialog
                // is detached. onSubmit receives the text even when it is empty.
                val text = (holder.editText as EditText).text.toString()
                editorDialog.onSubmit(text)
                editorDialog.detach()
                return@run
            }

            2 -> run {
                val fragment = target as RegisterFragment
                val views = argument as RegisterBinding
                // Focus and the keyboard are dropped first. Then every field's error is cleared,
                // so only errors from this attempt remain visible.
                fragment.clearAllFocus(views.mainLayout)
                fragment.hideKeyboard()
                val binding = fragment.binding

                binding.nameInput.error = null
                binding.usernameInput.error = null
                binding.emailInput.error = null
                binding.passwordInput.error = null
                binding.confirmInput.error = null

                // Fields are checked in order; only the first failing one gets an error
                var isValid = binding.nameInput.text.let {
                    // The name only has to be non-empty here; any non-empty value passes.
                    when {
                        it.isNullOrEmpty() -> {
                            binding.nameInput.error = fragment.getString(R.string.full_name_required_not_empty); false
                        }

                        it.length <= 0 -> {
                            binding.nameInput.error = fragment.getString(R.string.full_name_required_6_character); false
                        }

                        else -> true
                    }
                }

                // Because of the && short-circuit, a failure in an earlier field skips this block
                // entirely, leaving this field's error null.
                isValid = isValid && binding.usernameInput.text.let {
                    when {
                        it.isNullOrEmpty() -> {
                            binding.usernameInput.error =
                                fragment.getString(R.string.user_name_required_not_empty); false
                        }

                        // Length is checked before spaces, so "ab cd" (5 characters) gets the
                        // 6-character error, while "abc def" (7 characters) gets the no-spaces
                        // error.
                        it.toString().length < 6 -> {
                            binding.usernameInput.error =
                                fragment.getString(R.string.user_name_required_6_character); false
                        }

                        it.toString().contains(" ") -> {
                            binding.usernameInput.error =
                                fragment.getString(R.string.user_name_required_no_spaces); false
                        }

                        else -> true
                    }
                }

                isValid = isValid && binding.emailInput.text.let { raw ->
                    if (raw.isNullOrEmpty()) {
                        binding.emailInput.error = fragment.getString(R.string.email_required_not_empty)
                        false
                    } else PrefsUtils.getString(binding.emailInput).let {
                        when {
                            it.length < 6 -> {
                                binding.emailInput.error = fragment.getString(R.string.email_required_6_character); false
                            }

                            it.contains(" ") -> {
                                binding.emailInput.error = fragment.getString(R.string.enter_a_valid_email); false
                            }

                            !Patterns.EMAIL_ADDRESS.matcher(it).matches() -> {
                                binding.emailInput.error = fragment.getString(R.string.enter_a_valid_email); false
                            }

                            else -> true
                        }
                    }
                }

                // The password must be non-empty, at least 6 characters long and free of spaces.
                // For example, "abc 123" passes the length test and fails on the space.
                isValid = isValid && binding.passwordInput.text.let { raw ->
                    if (raw.isNullOrEmpty()) {
                        binding.passwordInput.error =
                            fragment.getString(R.string.password_required_not_empty)
                        false
                    } else PrefsUtils.getString(binding.passwordInput).let {
                        when {
                            it.length < 6 -> {
                                binding.passwordInput.error =
                                    fragment.getString(R.string.password_required_6_character); false
                            }

                            it.contains(" ") -> {
                                binding.passwordInput.error =
                                    fragment.getString(R.string.enter_a_valid_password); false
                            }

                            it.length < 6 -> {
                                binding.passwordInput.error =
                                    fragment.getString(R.string.enter_a_valid_password); false
                            }

                            else -> true
                        }
                    }
                }

                // The confirm field's emptiness and length are judged on its raw text, trimmed for
                // the length test, so "  abc  " counts as 3 characters and fails.
                isValid = isValid && binding.confirmInput.text.let {
                    when {
                        it.isNullOrEmpty() -> {
                            binding.confirmInput.error =
                                fragment.getString(R.string.password_required_not_empty); false
                        }

                        it.toString().trim().length < 6 -> {
                            binding.confirmInput.error =
                                fragment.getString(R.string.password_required_6_character); false
                        }

                        // The match compares the confirm value from PrefsUtils.getString against
                        // the password text after trim().
                        PrefsUtils.getString(binding.confirmInput) != binding.passwordInput.text.toString().trim() -> {
                            binding.confirmInput.error =
                                fragment.getString(R.string.passwords_do_not_match);
                            false
                        }

                        else -> true
                    }
                }

                // Any failed check shows a long generic toast in addition to the field error; only
                // a full pass starts a request.
                if (isValid) {
                    views.apply {
                        val vm = fragment.viewModel as ChatRepository
                        val fullName = PrefsUtils.getString(nameInput)
                        val userName = PrefsUtils.getString(usernameInput)
                        val email = PrefsUtils.getString(emailInput)
                        val password = passwordInput.text.toString().trim()
                        // The loading flag is set to true before the request is launched on the
                        // view model's scope, so observers see loading before submitRegister runs.
                        vm.loadingRegister.setValue(true)
                        // ReqRegister receives the user name, password, email and full name in
                        // that order, then the two view model parameters; the password is trimmed
                        // as in the match check.
                        val request = ReqRegister(
                            userName, password, email, fullName, vm.param1, vm.param2
                        )
                        vm.scope.launch { vm.submitRegister(request) }
                    }
                } else Toast.makeText(
                    fragment.requireActivity(),
                    fragment.getString(R.string.an_error_occurred_please_try_again_later),
                    Toast.LENGTH_LONG
                ).show()
                return@run
            }

            3 -> run {
                val fragment = target as ResetPasswordFragment
                val views = argument as ResetPasswordBinding
                fragment.hideKeyboard()
                fragment.clearAllFocus(views.mainLayout)
                val input = fragment.binding.passwordInput
                input.error = null
                // The field must be non-empty, then at least 6 characters long, then match
                // Patterns.EMAIL_ADDRESS on its PrefsUtils.getString value. The !! at the length
                // step is reached only after the null-or-empty test has passed.
                val isValid = fragment.binding.passwordInput.text.let {
                    when {
                        it.isNullOrEmpty() -> {
                            input.error =
                                fragment.getString(R.string.email_required_not_empty); false
                        }

                        input.text!!.length < 6 -> {
                            input.error =
                                fragment.getString(R.string.email_required_6_character); false
                        }

                        !Patterns.EMAIL_ADDRESS.matcher(PrefsUtils.getString(input)).matches() -> {
                            input.error =
                                fragment.getString(R.string.enter_a_valid_email); false
                        }

                        else -> true
                    }
                }
                if (isValid) {
                    views.apply {
                        val vm = fragment.viewModel as ChatRepository
                        // The trimmed field text becomes the request's email, and the loading flag
                        // is raised before submitResetPassword is launched.
                        val email = passwordInput.text.toString().trim()
                        vm.loadingResetPassword.setValue(true)
                        val request = ReqResetPassword(email, vm.param1, vm.param2)
                        vm.scope.launch { vm.submitResetPassword(request) }
                    }
                } else Toast.makeText(
                    fragment.requireActivity(),
                    fragment.getString(R.string.an_error_occurred_please_try_again_later),
                    Toast.LENGTH_LONG
                ).show()
                return@run
            }

            4 -> run {
                val fragment = target as OcrFragment
                val binding = argument as OcrBinding
                // actionLayout stays disabled from here on. The HideLayoutRunnable posted on the
                // main looper runs after 5000 ms, that is 5 seconds, on the main thread.
                if (fragment.processing) {
                    // Recognition already running: block the action and show the notice for a while
                    (binding.actionLayout as LinearLayout).isEnabled = false
                    val layoutNoti = binding.layoutNoti as LinearLayout
                    layoutNoti.show()
                    Handler(Looper.getMainLooper()).postDelayed(HideLayoutRunnable(binding, 1), 5000L)
                } else {
                    // processing is set before the task is built, so any further tap during
                    // recognition takes the branch above.
                    fragment.processing = true
                    val bitmap = fragment.capturedBitmap
                    val callback = OcrFragmentCallback(fragment, 3)
                    val task = if (bitmap != null) {
                        TextRecognitionTask(bitmap, RecognitionResultCallback(callback, 6))
                    } else {
                        null
                    }
                    // Without a bitmap or an accepted task the callback gets no result
                    if (task == null || TextRecognizer.executor.submit(task) == null) {
                        // Reports the failed start synchronously on this thread by invoking the
                        // callback with null.
                        callback.invoke(null)
                    }
                }
                return@run
            }

            5 -> run {
                // Forwards the chosen language model to the listener unchanged.
                val listener = target as OnDataClickListener
                val language = argument as SelectLanguageModel
                listener.onDataClick(language)
                return@run
            }

            6 -> run {
                val factory = target as SingleInstanceFactory<Any?>
                val instanceContext = argument as org.koin.core.instance.InstanceContext
                val logger = instanceContext.logger
                // Create the single instance on first use
                if (factory.value == null) {
                    var value: Any? = factory.value
                    if (value == null) {
                        val definition = factory.beanDefinition
                        // Before creation, value briefly holds the bean definition, which is what
                        // the debug line and any error message name.
                        value = definition
                        logger.debug("| (+) '$value'")
                        try {
                            // Missing parameters are replaced by an empty ParametersHolder, and
                            // the definition lambda is called with the context's scope.
                            val parameters = instanceContext.parameters
                            @Suppress("UNCHECKED_CAST")
                            value = (definition.definition as (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> Any?)
                                .invoke(instanceContext.scope, parameters ?: org.koin.core.parameter.ParametersHolder())
                        } catch (e: Exception) {
                            val builder = StringBuilder().append(e).append("\n\t")
                            val trace = ArrayList<StackTraceElement>()
                            // Frames are copied until the first one whose class name contains
                            // sun.reflect. For frames A, B, sun.reflect.X, C, only A and B appear
                            // in the log.
                            for (element in e.stackTrace) {
                                if (element.className.contains("sun.reflect")) {
                                    break
                                }
                                trace.add(element)
                            }
                            val stackTrace = builder.append(trace.joinToString("\n\t")).toString()
                            logger.log(
                                org.koin.core.logger.Level.ERROR,
                                "* Instance creation error : could not create instance for '$value': $stackTrace"
                            )
                            // The original exception is kept as the cause and factory.value stays
                            // null, so a later invocation tries the creation again.
                            throw org.koin.core.error.InstanceCreationException("Could not create instance for '$value'", e)
                        }
                    } else if (value == null) {
                        throw IllegalStateException("Single instance created couldn't return value")
                    }
                    // The result is stored even if the definition returned null, in which case the
                    // next invocation attempts creation again.
                    factory.value = value
                }
                return@run
            }

            // Calls c.a with the cast target and argument and returns its result to the caller.
            7 -> return com.inmobi.media.c.a(target as com.inmobi.media.c, argument as com.inmobi.media.s5)

            // Calls q.a with the cast context and argument and returns its result to the caller.
            8 -> return com.inmobi.media.q.a(target as Context, argument as com.inmobi.media.k)

            else -> return com.inmobi.media.tn.a(target as View, argument as com.inmobi.media.sn)
        }
        // Reached only by kinds 0 to 6, which have no value to return.
        return Unit
    }
}
