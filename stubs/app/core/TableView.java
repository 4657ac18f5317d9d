// Stand-in for a renamed class of FlatBuffers (as bundled in AndroidX emoji2): Table (a view on one table of a buffer).
package app.core;

import java.nio.ByteBuffer;

/**
 * A table at position base of buffer. fieldOffset gives the offset of a field from the table
 * start, read from the table's vtable; 0 when the field is absent.
 */
public class TableView {
    public Object buffer;
    public int base;

    public TableView(ByteBuffer buffer, int base) {
        this.buffer = buffer;
        this.base = base;
    }

    public int fieldOffset(int vtableOffset) {
        ByteBuffer bb = (ByteBuffer) this.buffer;
        int vtable = this.base - bb.getInt(this.base);
        return vtableOffset < bb.getShort(vtable) ? bb.getShort(vtable + vtableOffset) : 0;
    }
}
