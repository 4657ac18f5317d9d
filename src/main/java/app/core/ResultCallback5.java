/*
 * Binder-capable callback interface that receives a single ResultData through onResult.
 */
package app.core;

import android.os.IInterface;

public interface ResultCallback5 extends IInterface {
    void onResult(ResultData result);
}
