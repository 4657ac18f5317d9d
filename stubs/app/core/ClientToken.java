// Stand-in for a renamed class of the ads SDK (play-services-ads): the token identifying a client to its event service.
package app.core;

public final class ClientToken {
    public final String value;

    public ClientToken(String value) {
        this.value = value;
    }
}
