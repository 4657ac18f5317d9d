// Stand-in for a renamed interface of the bundled AndroidX core (ContentInfoCompat.Compat).
package app.core;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentInfoImpl {

    ContentInfo getWrapped();

    ClipData getClip();

    int getSource();

    int getFlags();
}
