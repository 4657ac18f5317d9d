// Stand-in for a renamed interface of the ads SDK (play-services-ads): IAttributionInfo of a native ad.
package app.core;

import android.os.IInterface;

import java.util.ArrayList;

/** The attribution of a native ad: its label text and image entries. */
public interface AttributionInfo extends IInterface {
    ArrayList getEntries();

    String getLabel();
}
