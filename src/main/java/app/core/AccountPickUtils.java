package app.core;

import android.content.Intent;

import java.util.function.Consumer;

/**
 * Fills in each target of an "open with" chooser (see {@link IntentUtils#resolve}) from the
 * intent the chooser was built for: kind 0 gives every target that intent's data, type and flags.
 */
public final class AccountPickUtils implements Consumer<Intent> {
    public final int kind;
    public final Intent source;

    public AccountPickUtils(int kind, Intent source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public void accept(Intent target) {
        target.setDataAndType(this.source.getData(), this.source.getType());
        target.addFlags(this.source.getFlags());
    }
}
