package app.core;

public class ClientRecord {
}
