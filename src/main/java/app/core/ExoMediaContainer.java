package app.core;

public class ExoMediaContainer {
}
