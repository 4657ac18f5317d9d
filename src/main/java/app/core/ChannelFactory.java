/*
 * Static factories. One builds an Android notification channel. The other picks a Channel
 * implementation from a capacity and an overflow code, and the flag bits can override both inputs
 * first.
 */
package app.core;

public abstract class ChannelFactory
{
    /** Makes a notification channel (API 26+) with the given importance, id and name. */
    public static android.app.NotificationChannel create(int importance, String id, String name) {
        return new android.app.NotificationChannel(id, name, importance);
    }

    /**
     * Flag bit 1 forces capacity 0 and flag bit 2 forces overflow code 1, before the switch runs.
     * Example: create(5, 3, 1) becomes capacity 0 with overflow 3, which gives BufferedChannel(1,
     * 3).
     */
    public static Channel create(int capacity, int onBufferOverflow, int flags) {
        if ((flags & 1) != 0)
        {
            capacity = 0;
        }
        if ((flags & 2) != 0)
        {
            onBufferOverflow = 1;
        }
        Channel result;
        // 0, Integer.MAX_VALUE, -1 and -2 are special capacities; any other value is used as the
        // buffer size itself. Example: create(5, 1, 0) falls to default and gives Channel(5).
        switch (capacity)
        {
            case 0:
            {
                // With overflow code 1, capacity 0 gives a Channel of size 0. With any other code
                // it gives a one-slot BufferedChannel that keeps that code.
                if (onBufferOverflow == 1)
                {
                    result = new Channel(0, null);
                }
                else
                {
                    result = new BufferedChannel(1, onBufferOverflow, null);
                }
                break;
            }
            case Integer.MAX_VALUE:
            {
                result = new Channel(Integer.MAX_VALUE, null);
                break;
            }
            case -1:
            {
                // Capacity -1 accepts only overflow code 1, and then always yields
                // BufferedChannel(1, 2).
                if (onBufferOverflow != 1)
                {
                    throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow");
                }
                result = new BufferedChannel(1, 2, null);
                break;
            }
            case -2:
            {
                // Capacity -2 with overflow code 1 takes its size from ChannelDefaults.BUFFERED;
                // otherwise it falls back to a one-slot BufferedChannel.
                if (onBufferOverflow == 1)
                {
                    Object empty = Channel.EMPTY;
                    Dispatchers.Default.getClass();
                    int defaultCapacity = ChannelDefaults.BUFFERED;
                    result = new Channel(defaultCapacity, null);
                }
                else
                {
                    result = new BufferedChannel(1, onBufferOverflow, null);
                }
                break;
            }
            default:
            {
                if (onBufferOverflow == 1)
                {
                    result = new Channel(capacity, null);
                }
                else
                {
                    result = new BufferedChannel(capacity, onBufferOverflow, null);
                }
                break;
            }
        }
        return result;
    }
}
