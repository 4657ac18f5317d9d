// Stand-in for a renamed class of the Kotlin stdlib: kotlin.sequences.SequencesKt (generateSequence, mapNotNull, firstOrNull).
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** The sequence helpers the view-tree owner lookups use. */
public final class TagLookup {
    private TagLookup() {
    }

    /** seed, next(seed), next(next(seed)), ... until next returns null. */
    public static <T> Sequence<T> generate(T seed, Function1<? super T, ? extends T> next) {
        return SequencesKt.generateSequence(seed, next);
    }

    /** The non-null results of transform over the sequence. */
    public static <T, R> Sequence<R> mapNotNull(Sequence<? extends T> sequence, Function1<? super T, ? extends R> transform) {
        return SequencesKt.mapNotNull(sequence, transform);
    }

    /** The first element, or null when the sequence is empty. */
    public static <T> T firstOrNull(Sequence<? extends T> sequence) {
        return SequencesKt.firstOrNull(sequence);
    }
}
