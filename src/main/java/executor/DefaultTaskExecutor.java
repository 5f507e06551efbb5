/*
 * Runs disk work on a fixed pool of four threads and posts runnables to the main thread through a
 * Handler built lazily on first use. The handler is created under mLock with a second null check.
 * Because the field is volatile, other threads see the handler once it is set.
 */
package executor;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import ext.FragmentExt;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DefaultTaskExecutor extends FragmentExt {

    public final Object mLock = new Object();

    public final ExecutorService mDiskIO;

    public volatile Handler mMainHandler;

    public DefaultTaskExecutor() {
        mDiskIO = Executors.newFixedThreadPool(4, new DiskIoThreadFactory());
    }

    public void postToMainThread(final Runnable runnable_) {
        if (mMainHandler == null) {
            synchronized (mLock) {
                if (mMainHandler == null) {
                    mMainHandler = createHandler(Looper.getMainLooper());
                }
            }
        }
        mMainHandler.post(runnable_);
    }

    public void runOnDiskIO(final Runnable runnable_) {
        mDiskIO.execute(runnable_);
    }

    public boolean isMainThread() {
        // True only when called on the thread that owns the main Looper.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public static Handler createHandler(Looper looper_) {
        // From API 28 an asynchronous handler is made directly. On API 17 to 27 the three-argument
        // constructor is called through reflection with async set to true. On older versions, or
        // if reflection fails, a plain Handler on the same looper is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return AsyncHandlerFactory.createAsync(looper_);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                return Handler.class
                        .getDeclaredConstructor(Looper.class, Handler.Callback.class,
                                Boolean.TYPE)
                        .newInstance(looper_, null, true);
            } catch (IllegalAccessException ignored) {
            } catch (InstantiationException ignored2) {
            } catch (NoSuchMethodException ignored3) {
            } catch (InvocationTargetException e) {
                return new Handler(looper_);
            }
        }
        return new Handler(looper_);
    }
}
