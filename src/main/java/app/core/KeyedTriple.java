/*
 * Holds a key and two values found for it, and turns them into an IllegalArgumentException
 * reporting the duplicate.
 */
package app.core;

public final class KeyedTriple {
    public final Object key;
    public final Object firstValue;
    public final Object secondValue;

    public KeyedTriple(Object obj, Object obj2, Object obj3) {
        this.key = obj;
        this.firstValue = obj2;
        this.secondValue = obj3;
    }

    public final IllegalArgumentException toException() {
        Object obj = this.key;
        String valueOf = String.valueOf(obj);
        Object obj2 = this.firstValue;
        String valueOf2 = String.valueOf(obj2);
        // The key is formatted again for the second pair, so the message ends with
        // key=secondValue; String.valueOf turns null parts into the text null.
        String valueOf3 = String.valueOf(obj);
        String valueOf4 = String.valueOf(this.secondValue);
        StringBuilder sb = DialogUtils2.builderOf("Multiple entries with same key: ", valueOf, "=", valueOf2, " and ");
        sb.append(valueOf3);
        sb.append("=");
        sb.append(valueOf4);
        return new IllegalArgumentException(sb.toString());
    }
}
