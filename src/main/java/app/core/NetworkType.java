package app.core;

import android.util.SparseArray;

/**
 * Lists network types and maps integer codes to them through typeByCode. Codes 0 to 17 equal the
 * ordinals of MOBILE through VPN. NONE is reached by code -1 instead of its ordinal 18.
 */
public enum NetworkType {
    MOBILE,
    WIFI,
    MOBILE_MMS,
    MOBILE_SUPL,
    MOBILE_DUN,
    MOBILE_HIPRI,
    WIMAX,
    BLUETOOTH,
    DUMMY,
    ETHERNET,
    MOBILE_FOTA,
    MOBILE_IMS,
    MOBILE_CBS,
    WIFI_P2P,
    MOBILE_IA,
    MOBILE_EMERGENCY,
    PROXY,
    VPN,
    NONE;

    /**
     * SparseArray.get returns null for any code not put below, such as 18 or -2.
     */
    public static final SparseArray typeByCode = new SparseArray();

    static {
        typeByCode.put(0, NetworkType.MOBILE);
        typeByCode.put(1, NetworkType.WIFI);
        typeByCode.put(2, NetworkType.MOBILE_MMS);
        typeByCode.put(3, NetworkType.MOBILE_SUPL);
        typeByCode.put(4, NetworkType.MOBILE_DUN);
        typeByCode.put(5, NetworkType.MOBILE_HIPRI);
        typeByCode.put(6, NetworkType.WIMAX);
        typeByCode.put(7, NetworkType.BLUETOOTH);
        typeByCode.put(8, NetworkType.DUMMY);
        typeByCode.put(9, NetworkType.ETHERNET);
        typeByCode.put(10, NetworkType.MOBILE_FOTA);
        typeByCode.put(11, NetworkType.MOBILE_IMS);
        typeByCode.put(12, NetworkType.MOBILE_CBS);
        typeByCode.put(13, NetworkType.WIFI_P2P);
        typeByCode.put(14, NetworkType.MOBILE_IA);
        typeByCode.put(15, NetworkType.MOBILE_EMERGENCY);
        typeByCode.put(16, NetworkType.PROXY);
        typeByCode.put(17, NetworkType.VPN);
        // Since NONE is keyed at -1, typeByCode.get(18) is null even though NONE's ordinal is 18.
        typeByCode.put(-1, NetworkType.NONE);
    }
}
