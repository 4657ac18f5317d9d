// Stand-in bridge into the bundled AndroidX LiveData: the app's merged copy of its post-value runnable (TaskRunnable
// kind 16) takes the value a postValue left pending and sets it through it.
package androidx.lifecycle;

public final class LiveDataAccess {
    /** The marker of "no value pending". */
    public static final Object NOT_SET = LiveData.NOT_SET;

    private LiveDataAccess() {
    }

    /** The lock a posted value is handed over under. */
    public static Object dataLock(LiveData<?> liveData) {
        return liveData.mDataLock;
    }

    /** The value waiting to be set, or NOT_SET. */
    public static Object pendingData(LiveData<?> liveData) {
        return liveData.mPendingData;
    }

    public static void setPendingData(LiveData<?> liveData, Object value) {
        liveData.mPendingData = value;
    }

    /** Sets the value on the main thread and tells the active observers. */
    @SuppressWarnings("unchecked")
    public static void setValue(LiveData<?> liveData, Object value) {
        ((LiveData<Object>) liveData).setValue(value);
    }
}
