package app.core;

public class PushMessage {
}
