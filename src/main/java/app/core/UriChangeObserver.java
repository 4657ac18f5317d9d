/*
 * Content observer that, on every change notification, recomputes capabilities from the owner's
 * context, output attributes and routed device through CapabilityResolver and passes them to
 * owner.update. ContentObserver runs onChange on the Handler given to the constructor. onChange
 * does not read the selfChange flag.
 */
package app.core;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public final class UriChangeObserver extends ContentObserver
{
    public final LmdConnectionManager owner;
    public final ContentResolver resolver;
    public final Uri uri;

    public UriChangeObserver(LmdConnectionManager owner, Handler handler, ContentResolver contentResolver, Uri uri) {
        super(handler);
        this.owner = owner;
        this.resolver = contentResolver;
        this.uri = uri;
    }

    @Override
    public final void onChange(boolean selfChange) {
        this.owner.update(CapabilityResolver.resolve((Context)this.owner.context, (OutputAttributes)this.owner.attributes, (RoutedDevice)this.owner.routedDevice));
    }
}
