// Stand-in for a renamed class merged by the shrinker from small holders of the ads SDK
// (play-services-ads), including the byte-array source of its bundled media player.
package app.core;

/**
 * A holder whose meaning depends on kind. Kind 9 holds the bytes of a fixed byte-array data
 * source in value; other kinds keep a single owner object.
 */
public class DataSourceHolder {
    public final int kind;
    public Object value;
    public Object owner;

    public DataSourceHolder(int kind) {
        this.kind = kind;
    }

    public DataSourceHolder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
        this.owner = value;
    }
}
