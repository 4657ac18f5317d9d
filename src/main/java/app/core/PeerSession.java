package app.core;

public class PeerSession {
}
