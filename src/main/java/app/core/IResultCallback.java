/*
 * Binder callback interface that receives a ResultData together with a string.
 */
package app.core;

import android.os.IInterface;

public interface IResultCallback extends IInterface {
    void onResult(ResultData data, String str);
}
