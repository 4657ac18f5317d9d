// Stand-in for a renamed callback interface (the Drive folder creation / ad info answer, a result with JSON).
package app.core;

public interface AdInfoListener {

    void onAdInfo(AttributionResult result);
}
