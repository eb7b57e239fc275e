// Stand-in for the transport runtime's JobInfoSchedulerService (not served): its obfuscated static does nothing.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public class JobInfoSchedulerService {
    public static void a(JobInfoSchedulerService service, android.app.job.JobParameters params) {}
}
