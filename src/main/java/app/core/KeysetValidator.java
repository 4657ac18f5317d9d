/*
 * Flattens a keyset's grouped entries into a list of KeyInfo records. Along the way it maps
 * numeric statuses to KeyState values and shortens type URLs. It then checks that the primary
 * key's ID appears among those records. An unknown status or a missing primary ID ends in
 * IllegalStateException.
 */
package app.core;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public abstract class KeysetValidator
{
    public static void validateKeyset(final KeysetData keysetData) {
        final ArrayList list = new ArrayList();
        final KeysetRegistry registry = KeysetRegistry.INSTANCE;
        for (final Object group : keysetData.entries.values()) {
            for (final KeysetEntry keysetEntry : (List<KeysetEntry>)group) {
                // Only statuses 3, 4 and 5 are accepted, after subtracting 2. Status 3 maps to
                // ENABLED, 4 to DISABLED and 5 to DESTROYED. Any other value throws.
                final int statusIndex = keysetEntry.status - 2;
                KeyState status;
                if (statusIndex != 1) {
                    if (statusIndex != 2) {
                        if (statusIndex != 3) {
                            throw new IllegalStateException("Unknown key status");
                        }
                        status = KeyState.DESTROYED;
                    }
                    else {
                        status = KeyState.DISABLED;
                    }
                }
                else {
                    status = KeyState.ENABLED;
                }
                String typeUrl = keysetEntry.typeUrl;
                if (typeUrl.startsWith("type.googleapis.com/google.crypto.")) {
                    // 34 is the length of the prefix tested above, so only the part after it is
                    // kept.
                    typeUrl = typeUrl.substring(34);
                }
                final String name = keysetEntry.prefixType.name();
                list.add(new KeyInfo(status, keysetEntry.keyId, typeUrl, name));
            }
        }
        final KeysetEntry primaryEntry = (KeysetEntry)keysetData.primary;
        Integer keyId;
        // With no primary entry the ID stays null, and the presence check below is skipped.
        if (primaryEntry != null) {
            keyId = primaryEntry.keyId;
        }
        else {
            keyId = null;
        }
        try {
            if (keyId != null) {
                final int primaryKeyId = keyId;
                final int size = list.size();
                int index = 0;
                while (true) {
                    if (index < size) {
                        // This is a linear scan that stops at the first record whose ID equals the
                        // primary ID.
                        if (((KeyInfo)list.get(index)).keyId == primaryKeyId) {
                            break;
                        }
                        ++index;
                    }
                    else {
                        throw new GeneralSecurityException("primary key ID is not present in entries");
                    }
                }
            }
            Collections.unmodifiableList(list);
        }
        catch (GeneralSecurityException ex) {
            // The checked GeneralSecurityException is rethrown unchecked, so callers need not
            // declare it.
            throw new IllegalStateException(ex);
        }
    }
}
