package app.core;

public class MeteringAction {
}
