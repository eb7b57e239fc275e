/*
 * Posts one playback event, when run executes, to the collector reached through the owning
 * controller. The constructor chosen fixes the type: the (int, long, long) form gives 9, the
 * (long) form 8, the (String, long, long) form 6, the two-object form 5, and the (Object, int)
 * form takes its type from the int argument. run then maps that type to an event code and an
 * optional ParamEvent, and sends them with a stamp built from the queue tracker's reading period.
 */
package unnamed;

public final class EventRunnable implements Runnable {
    /**
     * Selects the branch in run. Values 0 to 8 have their own case; any other value, including the
     * 9 set by the first constructor, takes the default branch.
     */
    public final int type;
    public final PlaybackController owner;

    /**
     * Example: new EventRunnable(c, 0, 1L, 2L) has type 9, so run sends code 1011 with no
     * ParamEvent.
     */
    public EventRunnable(PlaybackController playbackController, int i, long first, long second) {
        this.type = 9;
        this.owner = playbackController;
    }

    /**
     * Type 8 leads run to send code 1010 with ParamEvent(7).
     */
    public EventRunnable(PlaybackController playbackController, long time) {
        this.type = 8;
        this.owner = playbackController;
    }

    /**
     * Passing 3 here makes run send code 1029 with ParamEvent(24); a negative or larger value
     * falls to the default code 1011.
     */
    public EventRunnable(PlaybackController playbackController, Object obj, int i) {
        this.type = i;
        this.owner = playbackController;
    }

    /**
     * Type 6 leads run to send code 1008 with ParamEvent(9).
     */
    public EventRunnable(PlaybackController playbackController, String text, long first, long second) {
        this.type = 6;
        this.owner = playbackController;
    }

    // The format classes are not in the build; as with the other constructors, only the type is kept.
    public EventRunnable(PlaybackController playbackController, Object format, Object streamParameters) {
        // Type 5 leads run to send code 1009 with ParamEvent(22).
        this.type = 5;
        this.owner = playbackController;
    }

    @Override
    public final void run() {
        int i = this.type;
        // The collector is looked up again on every run, so a collector replaced on the engine
        // between construction and execution is the one that receives the event.
        PlaybackController controller = this.owner;
        // Each type maps to one fixed event code and event (null where the listener call does
        // nothing). The event time is created when run executes, not when the runnable was built.
        switch (i) {
            case 0: {
                PlaybackController.Collector collector = controller.player.engine.collector;
                collector.sendEvent(collector.createEventStamp(collector.queueTracker.readingPeriod), 1007, null);
                return;
            }
            case 1: {
                PlaybackController.Collector collector = controller.player.engine.collector;
                collector.sendEvent(collector.createEventStamp(collector.queueTracker.readingPeriod), 1031, null);
                return;
            }
            case 2: {
                PlaybackController.Collector collector = controller.player.engine.collector;
                collector.sendEvent(collector.createEventStamp(collector.queueTracker.readingPeriod), 1032, null);
                return;
            }
            case 3: {
                PlaybackController.Collector collector = controller.player.engine.collector;
                collector.sendEvent(collector.createEventStamp(collector.queueTracker.readingPeriod), 1029, new ParamEvent(24));
                return;
            }
            case 4: {
                PlaybackController.Collector collector = controller.player.engine.collector;
                collector.sendEvent(collector.createEventStamp(collector.queueTracker.readingPeriod), 1014, new ParamEvent(26));
                return;
            }
            case 5: {
                PlaybackController.Collector collector = controller.player.engine.collector;
                collector.sendEvent(collector.createEventStamp(collector.queueTracker.readingPeriod), 1009, new ParamEvent(22));
                return;
            }
            case 6: {
                PlaybackController.Collector collector = controller.player.engine.collector;
                collector.sendEvent(collector.createEventStamp(collector.queueTracker.readingPeriod), 1008, new ParamEvent(9));
                return;
            }
            case 7: {
                PlaybackController.Collector collector = controller.player.engine.collector;
                collector.sendEvent(collector.createEventStamp(collector.queueTracker.readingPeriod), 1012, null);
                return;
            }
            case 8: {
                PlaybackController.Collector collector = controller.player.engine.collector;
                collector.sendEvent(collector.createEventStamp(collector.queueTracker.readingPeriod), 1010, new ParamEvent(7));
                return;
            }
            default: {
                PlaybackController.Collector collector = controller.player.engine.collector;
                collector.sendEvent(collector.createEventStamp(collector.queueTracker.readingPeriod), 1011, null);
                return;
            }
        }
    }
}
