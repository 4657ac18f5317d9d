// Stand-in for a renamed class of the bundled AndroidX loader (Loader): state flags of one loader.
package app.core;

public class LoaderCore {
    public Object listener;
    public boolean started;
    public boolean contentChanged;
    public boolean abandoned;
    public boolean reset = true;
    public Object task;
    public Object cancellingTask;
}
