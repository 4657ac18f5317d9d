package app.core;

public interface StateListener3 {
    void onResult(StateResult result);
}
