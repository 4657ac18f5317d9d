/*
 * Encodes a value to an EncoderOutput by kind: 0 writes it as a String and any other kind as a
 * Boolean, so the value must have the matching type.
 */
package app.core;

import java.io.IOException;

public final class ValueWriter implements PairEncoder {
    public final int kind;

    public ValueWriter(int kind) {
        this.kind = kind;
    }

    @Override
    public final void write(Object value, Object output) throws IOException {
        switch (this.kind) {
            case 0:
                ((EncoderOutput) output).writeString((String) value);
                return;
            default:
                ((EncoderOutput) output).writeBoolean((Boolean) value);
                return;
        }
    }
}
