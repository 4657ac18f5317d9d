package app.core;

/**
 * Hands the outcome of a Drive account lookup to its {@link Callback} on the caller's executor:
 * whether an account (and with it the access token) was found, and whether the lookup found
 * that there is no account.
 */
public final class AccountResultTask implements Runnable {
    public final Callback callback;
    public final boolean accountFound;
    public final boolean accountMissing;

    public AccountResultTask(Callback callback, boolean accountFound, boolean accountMissing) {
        this.callback = callback;
        this.accountFound = accountFound;
        this.accountMissing = accountMissing;
    }

    @Override
    public void run() {
        this.callback.onResult(new Event(this.accountFound, this.accountMissing));
    }
}
