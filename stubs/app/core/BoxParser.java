// Stand-in for a renamed class of the bundled mp4parser (isoparser): IsoFile (the top-level boxes of a file).
package app.core;

public final class BoxParser extends ExoMediaContainer {
    public BoxParser(ByteSource source, BoxRegistry registry) {
        initContainer(source, source.size(), registry);
    }
}
