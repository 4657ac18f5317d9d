// Stand-in for a renamed interface of the ads SDK (play-services-ads): the listener a signal-collection task reports to.
package app.core;

/** Listener of a signal task; the tasks only hold it. */
public interface TaskListener {
}
