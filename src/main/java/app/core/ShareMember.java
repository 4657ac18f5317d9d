package app.core;

/** One user a system is shared with, as listed by the systemshare-list API call. */
public final class ShareMember {
    public final long id;
    public final String userName;

    public ShareMember(long id, String userName) {
        this.id = id;
        this.userName = userName;
    }

    @Override
    public String toString() {
        return "ShareMember{id=" + id + ", userName=" + userName + "}";
    }
}
