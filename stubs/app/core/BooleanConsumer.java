// Stand-in for a renamed callback interface that takes one or two Boolean results.
package app.core;

/**
 * Gets a Boolean result, or a pair of them. Implementations handle the form their caller uses;
 * the single form is the pair form with a null second value.
 */
public interface BooleanConsumer {

    void accept(Boolean first, Boolean second);

    default void accept(Boolean value) {
        accept(value, null);
    }
}
