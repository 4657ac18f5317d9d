// Stand-in for a renamed class of Firebase (components): Lazy, a value made on first get.
package app.core;

/** Makes its value on the first get and keeps it. */
public class LogRecord2 {
    private volatile Object value;
    private Supplier provider;

    public LogRecord2(Supplier provider) {
        this.provider = provider;
    }

    public LogRecord2(Object value, boolean ready) {
        this.value = value;
    }

    public Object get() {
        Object result = this.value;
        if (result == null) {
            synchronized (this) {
                result = this.value;
                if (result == null && this.provider != null) {
                    result = this.provider.get();
                    this.value = result;
                    this.provider = null;
                }
            }
        }
        return result;
    }
}
