// Stand-in for a renamed class of Tink (tink-android): proto HmacParams (hash, tag size and output variant).
package app.core;

/** HMAC parameters: hash function, tag size in bytes and output variant. */
public class HmacParamsProto {
    public Object hash;
    public int tagSize;
    public Object variant;

    public static void setHash(HmacParamsProto params, Object hash) {
        params.hash = hash;
    }

    public static void setTagSize(HmacParamsProto params, int tagSize) {
        params.tagSize = tagSize;
    }
}
