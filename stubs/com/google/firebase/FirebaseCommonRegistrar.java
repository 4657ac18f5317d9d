// Stand-in for the Firebase library class com.google.firebase.FirebaseCommonRegistrar.
package com.google.firebase;

/** Registers Firebase's common components; only its user-agent value helper is used here. */
public class FirebaseCommonRegistrar {

    /** Makes a value safe for a user-agent entry: spaces and slashes become underscores. */
    public static String a(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
