/*
 * Collects the owner's flow through one OwnerCollector that shares a single fresh mutable
 * reference across every emission.
 */
package unnamed

import kotlin.jvm.internal.Ref

suspend fun WorkScope.collectFlow(owner: FlowOwner, callback: FlowCollector2) {
    val currentJob = Ref.ObjectRef<Any>()
    owner.flow.collect(OwnerCollector(currentJob, this, owner, callback))
}
