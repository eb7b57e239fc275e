/*
 * Callable that runs RequestLoader.load with a stored context, key and option: kind 0 wraps a
 * single LoadRequest payload in a one-element unmodifiable list, and any other kind passes the
 * payload as an ArrayList.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class ModelLoaderTask implements Callable {
    public final int kind;
    public final String key;
    public final Context context;
    public final Object payload;
    public final int option;

    /**
     * Parameter order differs from field order: the fourth argument is the option and the fifth is
     * the kind.
     */
    public ModelLoaderTask(String str, Context context, Object obj, int i, int i2) {
        this.kind = i2;
        this.key = str;
        this.context = context;
        this.payload = obj;
        this.option = i;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0: {
                // Wrap the single request in an unmodifiable list
                Object[] requests = {(LoadRequest) this.payload};
                ArrayList list = new ArrayList(1);
                Object request = requests[0];
                // A null payload throws NullPointerException here, and kind 0 also lets loader
                // exceptions propagate.
                Objects.requireNonNull(request);
                list.add(request);
                List requestList = Collections.unmodifiableList(list);
                return RequestLoader.load(this.context, requestList, this.key, this.option);
            }
            default:
                try {
                    return RequestLoader.load(this.context, (ArrayList) this.payload, this.key, this.option);
                } catch (Throwable unused) {
                    // Any failure, including a payload that is not an ArrayList, becomes a
                    // LoadResult with code -3.
                    return new LoadResult(-3);
                }
        }
    }
}
