// Stand-in for an unattributed holder of two strings.
package app.core;

/** Two strings read by Pair2. */
public class PairSource {
    public String first;
    public String second;

    public PairSource(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
