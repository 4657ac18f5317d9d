package app.core;

/** An action run when its view is clicked. */
public interface ClickAction {

    void perform();
}
