package app.core;

/** An action that runs once the user confirmed it in a dialog ({@link ButtonClickHandler} id 5). */
public interface ConfirmAction {
    void confirm();
}
