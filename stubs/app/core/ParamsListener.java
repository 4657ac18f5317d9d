// Stand-in for a renamed listener of a bundled library: receives key/parameter pairs.
package app.core;

public interface ParamsListener {

    void onParams(KeyParamPair pair);
}
