package unnamed

/** Takes the handler that turns analytics events into crash-report breadcrumbs. */
interface BreadcrumbProvider {
    fun registerBreadcrumbHandler(handler: BreadcrumbHandler)
}
