// Stand-in for R8-merged default handler objects of a bundled library; kind names the role.
package app.core;

public final class DefaultHandler {
    public final int kind;

    public DefaultHandler(int kind) {
        this.kind = kind;
    }
}
