// Stand-in for the WebRTC library class org.webrtc.SessionDescription.
package org.webrtc;

import java.util.Locale;

/** An SDP blob together with its type. */
public class SessionDescription {
    /** The SDP types, with their canonical (lower-case) names. */
    public enum Type {
        OFFER,
        PRANSWER,
        ANSWER,
        ROLLBACK;

        public String canonicalForm() {
            return name().toLowerCase(Locale.US);
        }

        public static Type fromCanonicalForm(String canonical) {
            return Type.valueOf(Type.class, canonical.toUpperCase(Locale.US));
        }
    }

    public final Type type;
    public final String description;

    public SessionDescription(Type type, String description) {
        this.type = type;
        this.description = description;
    }
}
