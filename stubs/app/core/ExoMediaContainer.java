// Stand-in for a renamed class of the bundled mp4parser (isoparser): BasicContainer (a list of boxes parsed
// lazily from a data source).
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Boxes of a container. They are parsed from {@link #dataSource} one at a time as they are asked
 * for: {@link #boxes} holds those parsed so far, {@link #nextBox} the one read ahead by
 * {@link #hasNext()}, or {@link #END} once the data has no box left.
 */
public class ExoMediaContainer implements Iterator<Box> {
    /** Marks that no box is left to parse. */
    public static final Box END = new BoxRegistry.SkippedBox("eof ", 0);

    public ByteSource dataSource;
    public Box nextBox;
    public final List<Box> boxes = new ArrayList<>();
    public BoxRegistry boxParser;
    public long parsePosition;
    public long endPosition;

    /** Parses the boxes of the first {@code containerSize} bytes of {@code source}. */
    public void initContainer(ByteSource source, long containerSize, BoxRegistry parser) {
        this.dataSource = source;
        this.parsePosition = 0;
        this.endPosition = containerSize;
        this.boxParser = parser;
        this.nextBox = null;
    }

    /** Every box, parsing the rest first. */
    public List<Box> getBoxes() {
        return this.dataSource != null && this.nextBox != END ? new LazyBoxList(this.boxes, this) : this.boxes;
    }

    @Override
    public boolean hasNext() {
        if (this.nextBox == END) {
            return false;
        }
        if (this.nextBox != null) {
            return true;
        }
        try {
            this.nextBox = next();
            return true;
        } catch (NoSuchElementException e) {
            this.nextBox = END;
            return false;
        }
    }

    @Override
    public Box next() {
        Box ahead = this.nextBox;
        if (ahead != null && ahead != END) {
            this.nextBox = null;
            return ahead;
        }
        if (this.dataSource == null || this.parsePosition >= this.endPosition) {
            this.nextBox = END;
            throw new NoSuchElementException();
        }
        Box box = this.boxParser.parseBox(this.dataSource, this.parsePosition, this.endPosition);
        if (box == null) {
            this.nextBox = END;
            throw new NoSuchElementException();
        }
        this.parsePosition += box.getSize();
        return box;
    }
}
