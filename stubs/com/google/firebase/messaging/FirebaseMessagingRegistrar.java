// Stand-in for the Firebase Cloud Messaging class com.google.firebase.messaging.FirebaseMessagingRegistrar.
package com.google.firebase.messaging;

import app.core.AppInstance;
import app.core.FolderLookupCallback;
import app.core.QualifiedKey;

/** Registers the FirebaseMessaging component; {@link #a} is its factory. */
public class FirebaseMessagingRegistrar {

    /** Makes the FirebaseMessaging of the container's Firebase app. */
    public static FirebaseMessaging a(QualifiedKey transportFactoryKey, FolderLookupCallback container) {
        return new FirebaseMessaging((AppInstance) container.get(AppInstance.class), null);
    }
}
