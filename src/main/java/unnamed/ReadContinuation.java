/*
 * Continuation object for FileDataStore.readFromFile. On resume it stores the incoming result,
 * sets the sign bit of label and calls readFromFile again with itself. The stream and savedValue
 * fields sit alongside it for that method to use.
 */
package unnamed;

import java.io.FileInputStream;

public final class ReadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    public int label;
    public FileInputStream stream;
    public final FileDataStore owner;
    public Object savedValue;

    public ReadContinuation(FileDataStore owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.readFromFile(this);
    }
}
