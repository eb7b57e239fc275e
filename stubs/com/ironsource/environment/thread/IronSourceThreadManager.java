// Stand-in for ironSource's IronSourceThreadManager (SDK not served): its obfuscated static runs the task and counts the latch down.
package com.ironsource.environment.thread;

public class IronSourceThreadManager {
    public static void b(Runnable task, java.util.concurrent.CountDownLatch latch) {
        task.run();
        latch.countDown();
    }
}
