/*
 * Exposes a zero DEFAULT constant; its static block also references libcore's Memory class.
 */
package app.core;

import libcore.io.Memory;

public abstract class NativeMemory {
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
        // References libcore's Memory class.
        Class<Memory> memoryClass = Memory.class;
    }
}
