/*
 * Continuation frame for a suspending call: invokeSuspend stores the resumed result, sets the sign
 * bit of state and hands itself to ResultUtils.o0.
 */
package unnamed;

import java.util.Iterator;

public final class IteratorContinuation extends SuspendLambda {
    public Object result;
    public Iterator nextIterator;
    public int state;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return ResultUtils.o0(null, this);
    }

    public IteratorContinuation(kotlin.coroutines.Continuation<?> continuation2) {
        super(0, continuation2);
    }
}
