// Stand-in for firebase-common's FirebaseInitProvider: initializes the default Firebase app (AppRegistry) from the
// app's resources before Application.onCreate, as the provider that firebase-common merges into the manifest does.
package com.google.firebase.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import app.core.AppOptions;
import app.core.AppRegistry;

public class FirebaseInitProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        AppOptions options = AppOptions.load(getContext());
        if (options != null) {
            AppRegistry.initialize(getContext(), options);
        }
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
