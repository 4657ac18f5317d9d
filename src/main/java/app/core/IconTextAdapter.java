package app.core;

public class IconTextAdapter {
}
