/*
 * Builds Typefaces through the hidden android.graphics.FontFamily API, looked up by reflection at
 * class load. Both build methods create one family and add each font to it as a ByteBuffer through
 * addFontWeightStyle. The family is then wrapped in a one-element array for
 * Typeface.createFromFamiliesWithDefault. A missing buffer or a rejected font returns null for the
 * whole request. Resource fonts are copied to a temp file and memory-mapped; URI fonts are read
 * once per distinct URI.
 */
package app.core;

import androidx.collection.SimpleArrayMap;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.List;

public final class ReflectiveFontBuilder extends TypefaceCreator {
    /**
     * If any lookup fails, the catch in the static block leaves all four handles null together.
     */
    public static final Class sFontFamilyClass;
    public static final Constructor sFontFamilyCtor;
    public static final Method sAddFontWeightStyle;
    public static final Method sCreateFromFamiliesWithDefault;

    static {
        Class fontFamilyClass = null;
        Constructor fontFamilyCtor = null;
        Method addFontWeightStyle = null;
        Method createFromFamiliesWithDefault = null;

        try {
            fontFamilyClass = Class.forName("android.graphics.FontFamily");
            fontFamilyCtor = fontFamilyClass.getConstructor();
            // The signature looked up is (ByteBuffer, int, List, int, boolean), and the List is
            // passed as null when invoked.
            addFontWeightStyle = fontFamilyClass.getMethod("addFontWeightStyle", new Class[]{ByteBuffer.class, Integer.TYPE, List.class, Integer.TYPE, Boolean.TYPE});
            // The parameter type is the FontFamily array class, taken from a one-element instance
            // because FontFamily is only known at runtime.
            createFromFamiliesWithDefault = Typeface.class.getMethod("createFromFamiliesWithDefault", Array.newInstance(fontFamilyClass, 1).getClass());
        } catch (ClassNotFoundException | NoSuchMethodException ignored) {
            // any missing piece disables the whole reflective path
            fontFamilyClass = null;
            fontFamilyCtor = null;
            addFontWeightStyle = null;
            createFromFamiliesWithDefault = null;
        }

        sFontFamilyCtor = fontFamilyCtor;
        sFontFamilyClass = fontFamilyClass;
        sAddFontWeightStyle = addFontWeightStyle;
        sCreateFromFamiliesWithDefault = createFromFamiliesWithDefault;
    }

    /**
     * Attempt to call addFontWeightStyle with the provided parameters.
     *
     */
    public static boolean addFontToFamily(Object family, ByteBuffer buffer, int weight, int italic, boolean isCustomFallback) {
        // Returns the Boolean from the hidden call. Reflection access errors and exceptions thrown
        // inside the call both become false.
        try {
            return (Boolean) sAddFontWeightStyle.invoke(family, buffer, weight, null, italic, isCustomFallback);
        } catch (IllegalAccessException | InvocationTargetException e) {
            return false;
        }
    }

    /**
     * Attempt to call createFromFamiliesWithDefault with the given family.
     *
     */
    public static Typeface createTypeface(Object family) {
        try {
            // Builds a FontFamily[1] holding family. createFromFamiliesWithDefault is static, so
            // the receiver is null.
            Object familyArray = Array.newInstance(sFontFamilyClass, 1);
            Array.set(familyArray, 0, family);
            return (Typeface) sCreateFromFamiliesWithDefault.invoke(null, familyArray);
        } catch (IllegalAccessException | InvocationTargetException e) {
            return null;
        }
    }

    /**
     * Resource path. Each font resource is copied to a fresh temp file, mapped read-only, and the
     * file is deleted in finally whether or not the copy worked. A mapped buffer stays valid after
     * its channel is closed and the file is deleted.
     */
    @Override
    public final Typeface createFromFontInfoSet(
            Context context, FontInfoSet request, Resources res, int cookie) {
        Object family = null;

        try {
            // A reflection failure leaves family null, and the method then returns null.
            family = sFontFamilyCtor.newInstance();
        } catch (IllegalAccessException | InstantiationException | InvocationTargetException ignored) {
        }

        if (family == null) {
            return null;
        }

        // An empty fontFileInfos list adds nothing and still calls createTypeface with the empty
        // family.
        for (FontFileInfo fontFile : request.fontFileInfos) {
            ByteBuffer buffer = null;
            int resourceId = fontFile.resourceId;
            // If createTempFile returns null, buffer stays null and the whole call returns null.
            File tmpFile = FontFileUtils.createTempFile(context);
            if (tmpFile != null) {
                try {
                    if (FontFileUtils.copyResourceToFile(tmpFile, res, resourceId)) {
                        try (FileInputStream is = new FileInputStream(tmpFile)) {
                            FileChannel fileChannel = is.getChannel();
                            long size = fileChannel.size();
                            buffer = fileChannel.map(FileChannel.MapMode.READ_ONLY, 0, size);
                        } catch (IOException ignored) {
                        }
                    }
                } finally {
                    tmpFile.delete();
                }
            }
            // One unreadable font fails the whole family instead of being skipped.
            if (buffer == null) {
                return null;
            }
            if (!addFontToFamily(family, buffer, fontFile.ttcIndex,
                    fontFile.weight, fontFile.italic)) {
                return null;
            }
        }
        return createTypeface(family);
    }

    /**
     * URI path. The result is passed through Typeface.create with cookie as its style argument.
     */
    @Override
    public final Typeface createFromFontInfo(Context context, FontRequestInfo[] request, int cookie) {
        Object family = null;

        try {
            family = sFontFamilyCtor.newInstance();
        } catch (IllegalAccessException | InstantiationException | InvocationTargetException ignored) {
        }

        if (family == null) {
            return null;
        }

        // Keyed by URI, so entries that share one file are read once. A failed read caches null,
        // but the method returns at that point anyway.
        SimpleArrayMap fontBufferCache = new SimpleArrayMap(0);
        for (FontRequestInfo fontFile : request) {
            Uri fontFileUri = fontFile.fileUri;
            ByteBuffer buffer = (ByteBuffer) fontBufferCache.get(fontFileUri);
            if (buffer == null) {
                buffer = FontFileUtils.readUriToBuffer(context, fontFileUri);
                fontBufferCache.put(fontFileUri, buffer);
            }
            if (buffer == null) {
                return null;
            }
            if (!addFontToFamily(family, buffer, fontFile.ttcIndex,
                    fontFile.weight, fontFile.italic)) {
                return null;
            }
        }
        Typeface typeface = createTypeface(family);
        // Of the two build methods, only this one passes its result through Typeface.create; the
        // resource path returns the family typeface unchanged.
        return typeface == null ? null : Typeface.create(typeface, cookie);
    }
}
