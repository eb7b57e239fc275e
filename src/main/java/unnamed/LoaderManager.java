/*
 * Tears down every loader it holds when cleared. For each entry it cancels and abandons the load
 * and detaches the observer, reporting a reset only if data had been delivered. It then
 * unregisters the entry from the loader and resets the loader. Finally it empties the sparse array
 * in place.
 */
package unnamed;

public class LoaderManager extends CloseableHolder {
    public static final LoaderFactory LOADER_FACTORY
            = new LoaderFactory(1);

    public final SparseObjectArray loaders
            = new SparseObjectArray(0);
    public boolean started
            = false;

    @Override
    public final void onCleared() {
        SparseObjectArray loaders = this.loaders;
        int loaderCount = loaders.size();

        for(int i = 0; i < loaderCount; ++i) {
            LoaderInfo info = (LoaderInfo) loaders.valueAt(i);
            info.loader.cancelLoad();
            info.loader.abandon();
            LoaderObserver observer = info.observer;
            if (observer != null) {
                info.removeObserver(observer);
                // Only callbacks that actually received data are told about the reset.
                if (observer.deliveredData) {
                    observer.callback.onLoaderReset(observer.loader);
                }
            }

            ContentLoader loader = info.loader;
            loader.unregisterListener(info);
            if (observer != null) {
                boolean delivered = observer.deliveredData;
            }

            loader.reset();
        }

        // Nulls each value slot so the array holds no loader references, then marks it empty
        // without compacting it.
        int size = loaders.count;
        Object[] values = loaders.values;

        for(int i = 0; i < size; ++i) {
            values[i] = null;
        }

        loaders.count = 0;
        loaders.hasGarbage = false;
    }
}
