// Stand-in for a renamed class of Jakarta Mail: Message (one message of a folder, with its number).
package app.core;

public abstract class MailMessage {
    public final MessageFolder folder;
    public final int msgnum;
    public boolean expunged;

    public MailMessage(MessageFolder folder, int msgnum) {
        this.folder = folder;
        this.msgnum = msgnum;
    }

    public int getMessageNumber() {
        return msgnum;
    }

    public boolean isExpunged() {
        return expunged;
    }

    public abstract String getSubject();
}
