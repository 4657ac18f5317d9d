package app.core;

public class GA {
}
