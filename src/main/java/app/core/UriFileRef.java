/*
 * Points to a file under a base Uri by its folder segments and a name. A null segment list is
 * stored as an empty list. getPath joins the segments with File.separator and appends the name.
 * toString prints "uri:path". equals compares the Uri, segments and name.
 */
package app.core;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class UriFileRef
{
    public final Uri uri;
    public final List paths;
    public final String name;
    /** Same as {@link #paths}: the folder segments below the base Uri. */
    public final List folderIds;
    /** Same as {@link #name}. */
    public final String c;

    public UriFileRef(final Uri uri, final List paths, final String name) {
        this.uri = uri;
        List<Object> emptyList;
        if (paths == null) {
            emptyList = Collections.emptyList();
        }
        else {
            emptyList = paths;
        }
        this.paths = emptyList;
        this.name = name;
        this.folderIds = this.paths;
        this.c = name;
    }

    public final String getPath() {
        final String separator = File.separator;
        // With "/" as separator, ["a", "b"] and "x.txt" give "a/b/x.txt", while an empty list
        // gives "/x.txt" with a leading separator.
        return TextUtils.join((CharSequence)separator, this.paths) + separator + this.name;
    }

    @Override
    public final boolean equals(final Object o) {
        if (!(o instanceof UriFileRef)) {
            return false;
        }
        final UriFileRef uriFileRef = (UriFileRef)o;
        return this.uri.equals(uriFileRef.uri) && this.paths.equals(uriFileRef.paths) && this.name.equals(uriFileRef.name);
    }

    @Override
    public final String toString() {
        return String.format(Locale.ENGLISH, "%s:%s", this.uri, this.getPath());
    }
}
