/*
 * FilenameFilter that accepts a file only when its name fully matches the pattern; the directory
 * argument is ignored.
 */
package app.core;

import java.io.File;
import java.io.FilenameFilter;
import java.util.regex.Pattern;

public final class PatternFilenameFilter implements FilenameFilter {
    public final Pattern pattern;

    @Override
    public final boolean accept(File directory, String filename) {
        // matches() needs the whole name to match: pattern "a.*" accepts "abc", but pattern "b"
        // rejects it.
        return pattern.matcher(filename).matches();
    }

    public PatternFilenameFilter(Pattern pattern) {
        // A null pattern throws here, at construction, instead of later in accept.
        pattern.getClass();
        this.pattern = pattern;
    }
}
