// Stand-in for a renamed interface of the bundled mp4parser (isoparser): org.mp4parser.Box (one ISO BMFF box).
package app.core;

/** A box: its four-character type and its size in bytes, header included. */
public interface Box {
    String getType();

    long getSize();
}
