// Stand-in for a renamed class of the ads SDK (play-services-ads): the static flag that SafeHandler reads when a
// message fails (the renamer called it FlagHolder, which is also a runnable-picking flag). Not rebuilt: the flag
// answers its default, off.
package app.core;

public final class HandlerFlags {
    /** Whether a failed handler message is reported; off here (the key is this stand-in's own). */
    public static final StaticFlags.Flag DEFAULT = new StaticFlags.Flag("handler_failure_reporting", Boolean.FALSE);

    private HandlerFlags() {
    }
}
