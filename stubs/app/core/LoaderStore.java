// Stand-in for a renamed class of the bundled AndroidX loader (LoaderManagerImpl.LoaderViewModel).
package app.core;

/** The loaders of one host, kept by id across configuration changes. */
public final class LoaderStore extends androidx.lifecycle.ViewModel {
    /** The factory the view model provider uses to create the store. */
    public static final androidx.lifecycle.ViewModelProvider.Factory factory = new androidx.lifecycle.ViewModelProvider.Factory() {
        @Override
        @SuppressWarnings("unchecked")
        public <T extends androidx.lifecycle.ViewModel> T create(Class<T> modelClass) {
            return (T) new LoaderStore();
        }
    };
    public final Loaders loaders = new Loaders();

    /** Loader infos by id, as parallel arrays of the first size slots. */
    public static final class Loaders {
        public int[] keys = new int[4];
        public Object[] values = new Object[4];
        public int size;

        public void put(int key, Object value) {
            for (int i = 0; i < size; i++) {
                if (keys[i] == key) {
                    values[i] = value;
                    return;
                }
            }
            if (size == keys.length) {
                keys = java.util.Arrays.copyOf(keys, size * 2);
                values = java.util.Arrays.copyOf(values, size * 2);
            }
            keys[size] = key;
            values[size] = value;
            size++;
        }
    }
}
