/*
 * Loading the class runs a static block. It first builds a stack frame named "_COROUTINE." plus
 * the simple name of Assertions, using the file and line of the block's own first frame. It then
 * looks up two canonical class names. Each lookup is wrapped so that a thrown error becomes a
 * failure outcome instead of escaping the initializer.
 */
package unnamed;

public abstract class DebugStrings {
    public static final int BASE_INDEX = 0;

    static {
        Throwable exception = new Exception();
        String simpleName = Assertions.class.getSimpleName();
        StackTraceElement firstFrame = exception.getStackTrace()[0];
        new StackTraceElement(
                "_COROUTINE.".concat(simpleName),
                "_",
                firstFrame.getFileName(),
                firstFrame.getLineNumber()
        );
        Object baseName;
        try {
            OutcomeCompanion companion = Outcome.COMPANION;
            baseName = SuspendFunctionMarker.class.getCanonicalName();
        } catch (Throwable th) {
            OutcomeCompanion companion = Outcome.COMPANION;
            baseName = kotlin.ResultKt.createFailure(th);
        }
        // exceptionOf is non-null only for the failure branch, so a failed lookup falls back to
        // the fixed Kotlin class name.
        String baseContinuationName = (String) (Outcome.exceptionOf(baseName) != null
                ? "kotlin.coroutines.jvm.internal.BaseContinuationImpl"
                : baseName);
        Object ownName;
        try {
            ownName = DebugStrings.class.getCanonicalName();
        } catch (Throwable th) {
            OutcomeCompanion companion = Outcome.COMPANION;
            ownName = kotlin.ResultKt.createFailure(th);
        }
        String recoveryName = (String) (Outcome.exceptionOf(ownName) != null
                ? "kotlinx.coroutines.internal.StackTraceRecoveryKt"
                : ownName);
    }
}
