// Stand-in for a renamed class of Jakarta Mail: Folder (a mailbox folder; the source of message events).
package app.core;

public abstract class MessageFolder {
    public abstract String getName();

    public abstract String getFullName();

    public abstract MailMessage[] getMessages();

    @Override
    public String toString() {
        String name = getFullName();
        return name != null ? name : super.toString();
    }
}
