package app.core;

public class ScreensaverFragment {
}
