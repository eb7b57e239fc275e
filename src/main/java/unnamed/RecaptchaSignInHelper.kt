/*
 * Starts a sign-in by first getting a reCAPTCHA token, chosen by which path applies. If the auth
 * object yields a holder whose config reports EMAIL_PASSWORD_PROVIDER, the holder fetches the
 * token and the task passes through the shared callback adapter and then a retry continuation.
 * Otherwise requestRecaptchaToken(null) starts the chain, and a DeferredContinuation carries auth,
 * identifier, action and adapter forward. The companion picks how a JSON encoder writes a
 * descriptor.
 */
package unnamed

import com.google.android.gms.internal.firebase_auth_api.zzahs
import com.google.android.gms.tasks.Task
import com.google.android.recaptcha.RecaptchaAction
import com.google.firebase.auth.FirebaseAuth

public abstract class RecaptchaSignInHelper {
    public abstract fun requestRecaptchaToken(input: String?): Task<Any?>

    public open fun signInWithRecaptcha(firebaseAuth: FirebaseAuth, identifier: String, recaptchaAction: RecaptchaAction?): Task<Any?> {
        val callbackAdapter = CallbackAdapter()
        callbackAdapter.owner = this
        // Each lock is held only while a value is read; the token fetch starts after both are
        // released.
        val holder: ComponentHolder? = synchronized(firebaseAuth) {
            firebaseAuth.j
        }
        if (holder != null) {
            val passwordRecaptchaEnabled = synchronized(holder.lock) {
                // A missing config counts as not enabled.
                val config = holder.config as zzahs?
                config != null && config.zzc("EMAIL_PASSWORD_PROVIDER")
            }
            if (passwordRecaptchaEnabled) {
                val task: Task<Any?> = holder.fetchRecaptchaToken(identifier, false, recaptchaAction)
                val retryContinuation = TokenRetryContinuation(identifier, holder, recaptchaAction, callbackAdapter)
                return task.continueWithTask(callbackAdapter).continueWithTask(retryContinuation)
            }
        }
        val task = this.requestRecaptchaToken(null)
        val continuation = DeferredContinuation(12)
        continuation.action = recaptchaAction
        continuation.auth = firebaseAuth
        continuation.target = identifier
        continuation.adapter = callbackAdapter
        return task.continueWithTask(continuation)
    }

    public companion object {
        @JvmStatic
        public fun resolveInlineDescriptor(desc: SerialDescriptor, module: ModuleRegistry): SerialDescriptor {
            if (desc.kind == ContextualKind.INSTANCE) {
                val capturedClass = DescriptorUtils.capturedKClass(desc)
                if (capturedClass != null) {
                    if ((module.contextualProviders as Map<*, *>)[capturedClass] != null) {
                        throw ClassCastException()
                    }
                }
            } else if (desc.isInline) {
                return resolveInlineDescriptor(desc.getElementDescriptor(0), module)
            }
            return desc
        }

        @JvmStatic
        public fun selectWriteMode(json: JsonFormat, serialDescriptor: SerialDescriptor): WriteMode {
            val kind = serialDescriptor.kind
            if (kind is PolymorphicKind) {
                return WriteMode.POLY_OBJ
            }
            if (kind == SerialKinds.LIST) {
                return WriteMode.LIST
            } else if (kind == SerialKinds.MAP) {
                val resolveInlineDescriptor = resolveInlineDescriptor(serialDescriptor.getElementDescriptor(0), json.serializersModule)
                val kind2 = resolveInlineDescriptor.kind
                if (kind2 is PrimitiveKind || kind2 == EnumKind.INSTANCE) {
                    return WriteMode.MAP
                }
                throw JsonExceptions.invalidKeyKind(resolveInlineDescriptor)
            }
            return WriteMode.OBJ
        }
    }
}
