package unnamed

internal suspend fun CoroutineScope2.resumeWaiters(job: JobHolder) {
    val state = JobHolder.stateUpdater.get(job)
    // A lone resume node yields its one element; any other non-provider state yields nothing.
    if (state is ResumeNode) {
        yieldValue(state.element)
        return
    }
    if (state !is WaiterProvider) return
    val head = state.waiters() ?: return
    // Walk the linked list from the first node after the head back round to the head
    var node = ListNode.nextUpdater.get(head) as ListNode
    while (node != head) {
        if (node is ResumeNode) yieldValue(node.element)
        node = node.nextNode()
    }
}
