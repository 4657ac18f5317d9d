// Stand-in for a renamed interface of Firebase (firebase-common): UserAgentPublisher.
package app.core;

public interface UserAgentSource {

    String getUserAgent();
}
