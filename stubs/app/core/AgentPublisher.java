// Stand-in for a renamed interface of Firebase (firebase-common): UserAgentPublisher, which gives the Firebase user-agent string.
package app.core;

/** Gives the user agent of the Firebase SDKs in use. */
public interface AgentPublisher {
    String getUserAgent();
}
