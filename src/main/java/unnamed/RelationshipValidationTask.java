/*
 * Holds a relationship-validation result so that it can be delivered later, by whatever runs this
 * Runnable.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

public final class RelationshipValidationTask implements Runnable {
    public final yi0 customTabsSessionToken;
    public final int relation;
    public final Uri uri;
    public final boolean validated;
    public final Bundle extras;

    public RelationshipValidationTask(yi0 customTabsSessionToken, int i, Uri uri, boolean z, Bundle bundle) {
        this.customTabsSessionToken = customTabsSessionToken;
        this.relation = i;
        this.uri = uri;
        this.validated = z;
        this.extras = bundle;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Forwards the four stored values unchanged, in the order the constructor received them.
        this.customTabsSessionToken.b.onRelationshipValidationResult(this.relation, this.uri, this.validated, this.extras);
    }
}
