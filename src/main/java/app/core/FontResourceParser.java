/*
 * Parses a font-family XML resource into one of two results. If the family element has all three
 * strings at indices 0, 5 and 6 of FontAttrs.FAMILY, it becomes a ProviderFontFamily with a
 * FontRequestInfo, an optional fallback request and byte arrays from loadCertificateArrays;
 * otherwise each child font element becomes a FontFileInfo, collected into a FontInfoSet, or null
 * when there are none. skipSubtree is the shared helper that consumes an element with all its
 * descendants, and every TypedArray is recycled once its values are read.
 */
package app.core;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Base64;
import android.util.Xml;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

public abstract class FontResourceParser {
    public static Marker11 parseFontFamily(final XmlResourceParser xmlResourceParser, final Resources resources) throws XmlPullParserException, IOException {
        int next;
        // Event codes are XmlPullParser's: 2 is START_TAG, 1 END_DOCUMENT, 3 END_TAG; other events
        // are skipped until the root element or the end of input.
        do {
            next = xmlResourceParser.next();
        } while (next != 2 && next != 1);
        if (next != 2) {
            throw new XmlPullParserException("No start tag found");
        }
        // require throws XmlPullParserException unless the parser is on a font-family start tag.
        xmlResourceParser.require(2, null, "font-family");
        if (xmlResourceParser.getName().equals("font-family")) {
            final TypedArray obtainAttributes = resources.obtainAttributes(Xml.asAttributeSet(xmlResourceParser), FontAttrs.FAMILY);
            final String string = obtainAttributes.getString(0);
            final String string2 = obtainAttributes.getString(5);
            final String string3 = obtainAttributes.getString(6);
            final String string4 = obtainAttributes.getString(2);
            // Resource id 0 means no array; loadCertificateArrays then returns an empty list.
            final int resourceId = obtainAttributes.getResourceId(1, 0);
            final int integer = obtainAttributes.getInteger(3, 1);
            final int integer2 = obtainAttributes.getInteger(4, 500);
            final String string5 = obtainAttributes.getString(7);
            obtainAttributes.recycle();
            // The provider form needs all three strings; if any is missing, parsing falls through
            // to inline font children.
            if (string != null && string2 != null && string3 != null) {
                // Children of a provider family are discarded up to the family's end tag, leaving
                // the parser there.
                while (xmlResourceParser.next() != 3) {
                    skipSubtree(xmlResourceParser);
                }
                final List loadCertificateArrays = loadCertificateArrays(resources, resourceId);
                FontRequestInfo fallback;
                // The fallback reuses the first two strings and the byte arrays, with the index 2
                // string in place of the index 6 one; it is null when that attribute is absent.
                if (string4 != null) {
                    fallback = new FontRequestInfo(string, string2, string4, loadCertificateArrays);
                }
                else {
                    fallback = null;
                }
                return new ProviderFontFamily(new FontRequestInfo(string, string2, string3, loadCertificateArrays), fallback, integer, integer2, string5);
            }
            final ArrayList<FontFileInfo> list = new ArrayList<FontFileInfo>();
            // Reads events up to the family's end tag; font start tags are parsed, other start
            // tags skipped with their subtrees.
            while (xmlResourceParser.next() != 3) {
                if (xmlResourceParser.getEventType() == 2) {
                    if (xmlResourceParser.getName().equals("font")) {
                        final TypedArray obtainAttributes2 = resources.obtainAttributes(Xml.asAttributeSet(xmlResourceParser), FontAttrs.FONT);
                        int weightIndex;
                        // Each value may come from either of two attribute indices, and the higher
                        // index wins when it has a value: here index 8 if set, else index 1,
                        // defaulting to 400.
                        if (!obtainAttributes2.hasValue(8)) {
                            weightIndex = 1;
                        }
                        else {
                            weightIndex = 8;
                        }
                        final int weight = obtainAttributes2.getInt(weightIndex, 400);
                        int italicIndex;
                        if (!obtainAttributes2.hasValue(6)) {
                            italicIndex = 2;
                        }
                        else {
                            italicIndex = 6;
                        }
                        int italic = 0;
                        // The flag is true only for the exact value 1; 0, any other number or a
                        // missing value leave it false.
                        if (1 == obtainAttributes2.getInt(italicIndex, 0)) {
                            italic = 1;
                        }
                        int indexAttr;
                        if (!obtainAttributes2.hasValue(9)) {
                            indexAttr = 3;
                        }
                        else {
                            indexAttr = 9;
                        }
                        int variationIndex;
                        if (!obtainAttributes2.hasValue(7)) {
                            variationIndex = 4;
                        }
                        else {
                            variationIndex = 7;
                        }
                        final String string6 = obtainAttributes2.getString(variationIndex);
                        final int index = obtainAttributes2.getInt(indexAttr, 0);
                        int fontIndex;
                        if (!obtainAttributes2.hasValue(5)) {
                            fontIndex = 0;
                        }
                        else {
                            fontIndex = 5;
                        }
                        // The resource id and the string are both read from the same chosen index;
                        // an unset resource gives id 0.
                        final int resourceId2 = obtainAttributes2.getResourceId(fontIndex, 0);
                        final String string7 = obtainAttributes2.getString(fontIndex);
                        obtainAttributes2.recycle();
                        // Consumes the font element's own children up to its end tag, so the outer
                        // loop resumes after this font.
                        while (xmlResourceParser.next() != 3) {
                            skipSubtree(xmlResourceParser);
                        }
                        list.add(new FontFileInfo(weight, index, resourceId2, string7, string6, (italic != 0)));
                    }
                    else {
                        skipSubtree(xmlResourceParser);
                    }
                }
            }
            // A family with no font children yields null rather than an empty set.
            if (!list.isEmpty()) {
                return new FontInfoSet(list.toArray(new FontFileInfo[0]));
            }
        }
        else {
            skipSubtree(xmlResourceParser);
        }
        return null;
    }
    
    /**
     * Returns a list of lists of Base64-decoded byte arrays read from the array resource i.
     */
    public static List loadCertificateArrays(final Resources resources, int i) {
        if (i == 0) {
            return Collections.emptyList();
        }
        final TypedArray obtainTypedArray = resources.obtainTypedArray(i);
        try {
            if (obtainTypedArray.length() == 0) {
                return Collections.emptyList();
            }
            final ArrayList<List<byte[]>> list = new ArrayList<List<byte[]>>();
            // If the first entry is a reference (type 1), every entry names its own string array;
            // otherwise resource i itself is one string array giving a single list. Example: two
            // referenced arrays of 3 and 1 strings give two lists of sizes 3 and 1.
            if (obtainTypedArray.getType(0) == 1) {
                for (int j = 0; j < obtainTypedArray.length(); ++j) {
                    final int resourceId = obtainTypedArray.getResourceId(j, 0);
                    // Entries without a resource id are skipped rather than added as empty lists.
                    if (resourceId != 0) {
                        final String[] stringArray = resources.getStringArray(resourceId);
                        final ArrayList<byte[]> list2 = new ArrayList<byte[]>();
                        for (int length = stringArray.length, k = 0; k < length; ++k) {
                            list2.add(Base64.decode(stringArray[k], 0));
                        }
                        list.add(list2);
                    }
                }
            }
            else {
                final String[] stringArray2 = resources.getStringArray(i);
                final ArrayList<byte[]> list3 = new ArrayList<byte[]>();
                for (int length2 = stringArray2.length, l = 0; l < length2; ++l) {
                    list3.add(Base64.decode(stringArray2[l], 0));
                }
                list.add(list3);
            }
            return list;
        }
        finally {
            // Runs on every path, including the early empty return and decode failures.
            obtainTypedArray.recycle();
        }
    }
    
    /**
     * Caller must be on a start tag: depth starts at 1, rises with each START_TAG (2), falls with
     * each END_TAG (3), and the method returns after the matching end tag. Example for <a><b/></a>
     * from a: b's start gives 2, b's end 1, a's end 0.
     */
    public static void skipSubtree(final XmlResourceParser xmlResourceParser) throws XmlPullParserException, IOException {
        int n = 1;
        while (n > 0) {
            final int next = xmlResourceParser.next();
            if (next != 2) {
                if (next != 3) {
                    continue;
                }
                --n;
            }
            else {
                ++n;
            }
        }
    }
}
