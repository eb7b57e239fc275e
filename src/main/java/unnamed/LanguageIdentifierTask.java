/*
 * Manages one bundled language identifier for a work queue: loadModel creates it lazily and
 * releaseModel tears it down, and both fail on any thread other than the queue's running thread.
 * The identifier field is null before the first load and after each release, so calls can
 * alternate load, release, load.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;
import com.google.mlkit.nl.languageid.bundled.internal.ThickLanguageIdentifier;

import java.util.concurrent.atomic.AtomicReference;

public final class LanguageIdentifierTask extends ManagedResource {
    public final boolean enabled;

    public ThickLanguageIdentifier identifier;

    public final Context context;

    public final IdentifierOptions options;

    public LanguageIdentifierTask(final Context context, final IdentifierOptions options) {
        this.context = context;
        this.options = options;
        // Throws NullPointerException for null options, but only after both fields are assigned.
        options.getClass();
        this.enabled = true;
    }

    @Override
    public final void loadModel() throws ResourceException {
        // Must be called on the queue's running thread
        AtomicReference runningThread = (AtomicReference) ((WorkQueue) queue).runningThread;
        Preconditions.checkState(Thread.currentThread().equals(runningThread.get()));
        // Repeated loads are no-ops while an identifier exists.
        if (this.identifier == null) {
            IdentifierOptions options = this.options;
            options.getClass();
            this.identifier = new ThickLanguageIdentifier(this.context);
            this.identifier.a();
        }
    }

    @Override
    public final void releaseModel() {
        // Must be called on the queue's running thread
        AtomicReference runningThread = (AtomicReference) ((WorkQueue) queue).runningThread;
        Preconditions.checkState(Thread.currentThread().equals(runningThread.get()));
        ThickLanguageIdentifier thickLanguageIdentifier = this.identifier;
        if (thickLanguageIdentifier != null) {
            thickLanguageIdentifier.b();
            // Clearing the field lets the next loadModel build a fresh identifier instead of
            // reusing the released one.
            this.identifier = null;
        }
    }
}
