// Stand-in for the Google data transport class com.google.android.datatransport.cct.CctBackendFactory.
package com.google.android.datatransport.cct;

/** The factory of the Clearcut ("cct") transport backend, found by name through the manifest and made by reflection. */
public class CctBackendFactory {
    public CctBackendFactory() {
    }
}
