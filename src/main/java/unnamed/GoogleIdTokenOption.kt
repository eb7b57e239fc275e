/*
 * Describes a credential request option that carries request and query bundles, system-provider
 * and auto-select flags, and an allowed provider set.
 */
package unnamed

import android.os.Bundle

open class GoogleIdTokenOption : CredentialOptionBase {

    /**
     * Fills in the fixed Google ID token type, true for isSystemProviderRequired and an empty
     * provider set, then runs through the validating constructor below.
     */
    constructor(
        requestData: Bundle,
        candidateQueryData: Bundle,
        autoSelectEnabled: Boolean
    ) : this(
        "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL",
        requestData,
        candidateQueryData,
        true,
        autoSelectEnabled,
        EmptyItemSet.instance
    )

    constructor(
        type: String,
        requestData: Bundle,
        candidateQueryData: Bundle,
        isSystemProviderRequired: Boolean,
        autoSelectEnabled: Boolean,
        allowedProviders: Set<*>
    ) : super(type, requestData, candidateQueryData, isSystemProviderRequired, autoSelectEnabled, allowedProviders) {
        // An empty type makes require throw IllegalArgumentException before the object can be
        // used.
        require(type.isNotEmpty()) { "type should not be empty" }
    }

    // Passes the values straight on without validating the type.
    constructor(
        type: String,
        requestData: Bundle,
        candidateQueryData: Bundle,
        isSystemProviderRequired: Boolean,
        autoSelectEnabled: Boolean,
        allowedProviders: Set<*>,
        variant: Int
    ) : super(type, requestData, candidateQueryData, isSystemProviderRequired, autoSelectEnabled, allowedProviders)
}
