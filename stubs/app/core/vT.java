// Stand-in for a renamed library marker interface that TaggedWrapper declares; it asks for no member.
package app.core;

public interface vT {
}
