package app.core;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

/** The typed bundle reads of API 34, kept in their own class so older releases never link them. */
public final class ApiHelper {

    private ApiHelper() {
    }

    public static Parcelable getParcelable(Bundle bundle, String key, Class clazz) {
        return (Parcelable) bundle.getParcelable(key, clazz);
    }

    public static Serializable getSerializable(Bundle bundle, String key, Class clazz) {
        return bundle.getSerializable(key, clazz);
    }
}
