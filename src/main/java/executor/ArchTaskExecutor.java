/*
 * Process-wide executor singleton that forwards disk work, main-thread posts and the main-thread
 * check to one DefaultTaskExecutor it creates. getInstance uses double-checked locking on a
 * volatile field, so concurrent first calls still produce a single instance.
 */
package executor;

import ext.FragmentExt;

public final class ArchTaskExecutor extends FragmentExt {

    public final DefaultTaskExecutor mDelegate;

    public static final WorkerFactory sMainThreadExecutor = new WorkerFactory(1);

    public static volatile ArchTaskExecutor sInstance;

    public static ArchTaskExecutor getInstance() {
        if (sInstance != null) {
            return sInstance;
        }
        synchronized (ArchTaskExecutor.class) {
            if (sInstance == null) {
                sInstance = new ArchTaskExecutor();
            }
        }
        return sInstance;
    }

    public ArchTaskExecutor() {
        mDelegate = new DefaultTaskExecutor();
    }

    public void executeOnDiskIO(final Runnable runnable_) {
        mDelegate.runOnDiskIO(runnable_);
    }

    public void postToMainThread(final Runnable runnable_) {
        mDelegate.postToMainThread(runnable_);
    }

    public boolean isMainThread() {
        return mDelegate.isMainThread();
    }
}
