/*
 * Callback that receives a success flag, an error, a list and a byte array together.
 */
package app.core;

import java.util.ArrayList;

public interface DataCallback {

    void onDataReceived(boolean isSuccess, ApiError error, ArrayList data, byte[] objects);
}
