package unnamed;

/**
 * Sends one analytics event chosen by type. The constructors fix the type, and only the type and
 * owner are kept from their arguments.
 */
public final class EventRunnable implements Runnable {
    public final int type;
    public final PlaybackController owner;

    /**
     * Type 9 has no case of its own and is sent by the default branch.
     */
    public EventRunnable(PlaybackController playbackController, int i, long first, long second) {
        this.type = 9;
        this.owner = playbackController;
    }

    public EventRunnable(PlaybackController playbackController, long time) {
        this.type = 8;
        this.owner = playbackController;
    }

    /**
     * The caller picks the type directly. Any value outside 0 to 8 ends up in the default branch.
     */
    public EventRunnable(PlaybackController playbackController, Object obj, int i) {
        this.type = i;
        this.owner = playbackController;
    }

    public EventRunnable(PlaybackController playbackController, String text, long first, long second) {
        this.type = 6;
        this.owner = playbackController;
    }

    public EventRunnable(PlaybackController playbackController, Format format, StreamParameters streamParameters) {
        this.type = 5;
        this.owner = playbackController;
    }

    @Override
    public final void run() {
        int i = this.type;
        PlaybackController controller = this.owner;
        // Each type maps to one fixed event code and adapter. The event time is created when run
        // executes, not when the runnable was built.
        switch (i) {
            case 0: {
                PlayerListener listener = controller.listener;
                int apiLevel = BundleUtil.apiLevel;
                PlayerImpl player = listener.player;
                int initFlag = PlayerImpl.initFlag;
                EventCollector collector = player.analyticsCollector;
                collector.sendEvent(collector.createEventTime(), 1007, new DispatchAdapter(9));
                return;
            }
            case 1: {
                PlayerListener listener = controller.listener;
                int apiLevel = BundleUtil.apiLevel;
                EventCollector collector = listener.player.analyticsCollector;
                collector.sendEvent(collector.createEventTime(), 1031, new DispatchAdapter(7));
                return;
            }
            case 2: {
                PlayerListener listener = controller.listener;
                int apiLevel = BundleUtil.apiLevel;
                EventCollector collector = listener.player.analyticsCollector;
                collector.sendEvent(collector.createEventTime(), 1032, new DispatchAdapter(8));
                return;
            }
            case 3: {
                PlayerListener listener = controller.listener;
                int apiLevel = BundleUtil.apiLevel;
                EventCollector collector = listener.player.analyticsCollector;
                collector.sendEvent(collector.createEventTime(), 1029, new ParamEvent(24));
                return;
            }
            case 4: {
                PlayerListener listener = controller.listener;
                int apiLevel = BundleUtil.apiLevel;
                EventCollector collector = listener.player.analyticsCollector;
                collector.sendEvent(collector.createEventTime(), 1014, new ParamEvent(26));
                return;
            }
            case 5: {
                PlayerListener listener = controller.listener;
                int apiLevel = BundleUtil.apiLevel;
                PlayerImpl player = listener.player;
                int initFlag = PlayerImpl.initFlag;
                EventCollector collector = player.analyticsCollector;
                collector.sendEvent(collector.createEventTime(), 1009, new ParamEvent(22));
                return;
            }
            case 6: {
                PlayerListener listener = controller.listener;
                int apiLevel = BundleUtil.apiLevel;
                EventCollector collector = listener.player.analyticsCollector;
                collector.sendEvent(collector.createEventTime(), 1008, new ParamEvent(9));
                return;
            }
            case 7: {
                PlayerListener listener = controller.listener;
                int apiLevel = BundleUtil.apiLevel;
                EventCollector collector = listener.player.analyticsCollector;
                collector.sendEvent(collector.createEventTime(), 1012, new DispatchAdapter(11));
                return;
            }
            case 8: {
                PlayerListener listener = controller.listener;
                int apiLevel = BundleUtil.apiLevel;
                EventCollector collector = listener.player.analyticsCollector;
                collector.sendEvent(collector.createEventTime(), 1010, new ParamEvent(7));
                return;
            }
            // Handles type 9 and any other value not listed above.
            default: {
                PlayerListener listener = controller.listener;
                int apiLevel = BundleUtil.apiLevel;
                EventCollector collector = listener.player.analyticsCollector;
                collector.sendEvent(collector.createEventTime(), 1011, new DispatchAdapter(1));
                return;
            }
        }
    }
}
