package unnamed

/** Names of the app events the onboarding screen logs. */
object Events {
    const val ADR_INTRODUCE_NEXT = "adr_introduce_next"
    const val ADR_INTRODUCE_SKIP = "adr_introduce_skip"
}
