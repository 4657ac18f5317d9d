// Stand-in for a renamed class of kotlinx.coroutines: internal.Symbol.
package app.core;

/** A unique marker value with a name for debugging. */
public final class MarkerSymbol {
    public final String symbol;

    public MarkerSymbol(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
