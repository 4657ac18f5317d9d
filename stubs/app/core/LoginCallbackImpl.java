// Stand-in for a renamed class (a LoginCallback implementation merged with ads SDK event code); only
// its callers are in this project.
package app.core;

import java.util.HashMap;

/**
 * Keeps the last action and extras delivered to it and passes them on to target when one is set.
 */
public class LoginCallbackImpl implements LoginCallback {
    public LoginCallback target;
    public String lastAction;
    public HashMap lastExtras;

    public LoginCallbackImpl() {
    }

    public LoginCallbackImpl(LoginCallback target) {
        this.target = target;
    }

    @Override
    public void deliver(String action, HashMap extras) {
        this.lastAction = action;
        this.lastExtras = extras;
        if (this.target != null) {
            this.target.deliver(action, extras);
        }
    }
}
