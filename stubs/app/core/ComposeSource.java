// Stand-in for a renamed class of the Kotlin stdlib: kotlin.jvm.functions.Function1.
package app.core;

/**
 * A function of one argument. Implementations override either {@link #invoke} or {@link #apply}
 * (the copies use both names); each delegates to the other, and the other entry points
 * (resolve, onFrame, setRect) call the function with their argument.
 */
public interface ComposeSource extends ComposeOwner {
    default Object invoke(Object argument) {
        return apply(argument);
    }

    default Object apply(Object argument) {
        return invoke(argument);
    }

    default Object resolve(Object argument) {
        return invoke(argument);
    }

    default void onFrame(Object frame) {
        invoke(frame);
    }

    default void setRect(Object rect) {
        invoke(rect);
    }
}
