/*
 * Holder of a config header, item list, listener and name, all fixed at construction, with the
 * list stored as given rather than copied. The static block sets DEFAULT_FLAGS to 0.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ConfigHolder2 {
    public final ConfigHeader header;
    public final List items;
    public final ConfigListener listener;
    public final String name;
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        Collections.unmodifiableList(new ArrayList());
    }

    public ConfigHolder2(ConfigHeader configHeader, List list, ConfigListener configListener, String string) {
        this.header = configHeader;
        this.items = list;
        this.listener = configListener;
        this.name = string;
    }
}
