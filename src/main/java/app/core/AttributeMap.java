/*
 * Holds string attributes in a synchronized map capped at 64 entries. Keys and values are trimmed
 * and cut to a length limit before they are stored. putAttribute stores one pair and reports
 * whether anything changed. putAllAttributes copies a whole map under the same cap. getAttributes
 * returns an unmodifiable copy, so callers do not see later writes.
 */
package app.core;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class AttributeMap {
	public final int maxAttributes;
	public final int maxLength;
	public final HashMap attributes;
	
	/**
	 * The argument sets the per-string length limit, while the entry cap stays fixed at 64.
	 */
	public AttributeMap(int max) {
		attributes = new HashMap();
		maxAttributes = 64;
		maxLength = max;
	}
	
	/**
	 * Trims, then keeps the first max characters: with max 3, "  abcdef " becomes "abc". Null
	 * passes through unchanged.
	 */
	public static String truncate(int max, String value) {
		if (value != null) {
			value = value.trim();
			int size = value.length();
			if (size > max) {
				return value.substring(0, max);
			}
		}
		return value;
	}
	
	public final synchronized Map getAttributes() {
		return Collections.unmodifiableMap(new HashMap(attributes));
	}
	
	public final synchronized boolean putAttribute(String key, String value) {
		if (key != null) {
			key = truncate(maxLength, key);
			int max = maxAttributes;
			// Once the map is full, only keys already present may be updated, and a new key is
			// rejected with false.
			if (attributes.size() >= max) {
				if (!attributes.containsKey(key)) {
					return false;
				}
			}
			value = truncate(maxLength, value);
			// Returns false without writing when the truncated value equals the stored one,
			// including when both are null.
			String current = (String)attributes.get(key);
			if (current == null ? value == null : current.equals(value))
				return false;
			if (value == null) {
				value = "";
			}
			attributes.put(key, value);
			return true;
		} 
		throw new IllegalArgumentException("Custom attribute key must not be null.");
	}
	
	public final synchronized void putAllAttributes(Map params) {
		Iterator iterator = params.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry entry = (Map.Entry)iterator.next();
			String key = (String)entry.getKey();
			if (key != null) {
				key = truncate(maxLength, key);
				int max = maxAttributes;
				// A full map makes new keys be skipped silently; every other entry is written,
				// even when its value is unchanged.
				if (attributes.size() >= max) {
					if (!attributes.containsKey(key)) {
						continue;
					}
				}
				String value = (String)entry.getValue();
				if (value == null) {
					value = "";
				} else {
					value = truncate(maxLength, value);
				}
				attributes.put(key, value);
				continue;
			}
			throw new IllegalArgumentException("Custom attribute key must not be null.");
		}
	}
}
