package unnamed

/** Writes breadcrumbs into the crash-report core. */
class BreadcrumbHandler(@JvmField val core: CrashReportCore)
