package app.core;

/**
 * Retries starting the screensaver while no screensaver screen is bound yet: each retry waits
 * three times longer than the last one (at most 7 s, see ScreenSaverService.launchSaver).
 */
public final class LaunchSaverTask implements Runnable {
    public final ScreenSaverService service;
    public final long delay;
    public final int kind;

    public LaunchSaverTask(ScreenSaverService service, long delay, int kind) {
        this.service = service;
        this.delay = delay;
        this.kind = kind;
    }

    @Override
    public void run() {
        this.service.launchSaver(this.delay, true);
    }
}
