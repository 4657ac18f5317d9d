/*
 * Callback interface that receives a RequestData and its ResultData together in one onResult call.
 */
package app.core;

public interface ResultCallback7 {
    void onResult(RequestData request, ResultData result);
}
