/*
 * Mutable data holder with only public fields and no methods; every field starts at Java's
 * default, null or false, until a caller assigns it.
 */
package app.core;

import android.os.Bundle;

import java.util.ArrayList;

public final class NotificationPayload {
    public Bundle bundle;
    public Object extras;
    public String name;
    public boolean hasVibrate;
    public boolean hasSound;
    public Trigger trigger;
    public String body;

    public String imageUrl;
    public String contentUrl;
    public ArrayList actions;
    public Double priority;
    public String category;
    public String label;
    public TaggedHolder4 style;
}
