// Stand-in for a renamed Firebase class: holds q, the metadata of its requests.
package app.core;

public class zQ0 {
    public Object q;
}
