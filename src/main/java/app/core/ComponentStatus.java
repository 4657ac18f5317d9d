package app.core;

/**
 * State of one component of a remote device (for example camera or motion sensor), as carried in
 * {@link RemoteDevice#statusPair}. The device list shows a warning for state 4.
 */
public class ComponentStatus {
    /** Component state; 4 means the component needs attention. */
    public int state;

    public ComponentStatus(int state) {
        this.state = state;
    }

    @Override
    public String toString() {
        return "ComponentStatus{state=" + this.state + "}";
    }
}
