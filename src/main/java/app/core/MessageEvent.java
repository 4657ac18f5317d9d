package app.core;

/**
 * Mail event that carries its folder as source, a type (ADDED or REMOVED), a removed flag and the
 * affected messages, and returns each unchanged from its getters. dispatch throws the result of
 * DialogUtils.unexpected whatever the type.
 */
public class MessageEvent extends javax.mail.event.MailEvent implements EventDispatcher {
    public static final int ADDED = 1;
    private static final long serialVersionUID = -7447022340837897369L;
    protected boolean removed;
    /**
     * Transient, so default serialization skips it and a deserialized event returns null from
     * getMessages().
     */
    protected transient MailMessage[] msgs;
    protected int type;
    public static final int REMOVED = 2;

    public MessageEvent(MessageFolder folder, int type, boolean removed, MailMessage[] msgs) {
        super(folder);
        this.type = type;
        this.removed = removed;
        this.msgs = msgs;
    }

    @Override
    public void dispatch(Object listener) {
        if (this.type == ADDED) {
            throw DialogUtils.unexpected(listener);
        }

        throw DialogUtils.unexpected(listener);
    }

    /**
     * Returns the stored array itself, so changes made by a caller are seen by every other holder
     * of this event.
     */
    public MailMessage[] getMessages() {
        return this.msgs;
    }

    public int getType() {
        return this.type;
    }

    public boolean isRemoved() {
        return this.removed;
    }
}
