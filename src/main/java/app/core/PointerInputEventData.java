/*
 * Immutable value of a pointer id and its PointerInputData, with equality over both fields and a
 * toString that formats the id through PointerIds.
 */
package app.core;

public final class PointerInputEventData {
    public final long id;
    public final PointerInputData pointerInputData;

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PointerInputEventData)) {
            return false;
        } else {
            PointerInputEventData that = (PointerInputEventData)other;
            if (this.id != that.id) {
                return false;
            } else if (!this.pointerInputData.equals(that.pointerInputData)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public final int hashCode() {
        long id = this.id;
        // Folds the 64-bit id into an int by XORing its high and low halves, multiplies that by
        // 31, and adds the data's hash; for example, id 1 gives 31 plus the data hash.
        return this.pointerInputData.hashCode() + (int)(id ^ id >>> 32) * 31;
    }

    public final String toString() {
        return "PointerInputEventData(id=" + PointerIds.toString(this.id) + ", pointerInputData=" + this.pointerInputData + ')';
    }

    public PointerInputEventData(long id, PointerInputData pointerInputData) {
        this.id = id;
        this.pointerInputData = pointerInputData;
    }
}
