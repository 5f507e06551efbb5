package app.melnevik.data;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.melnevik.model.DatabaseWrite;

import com.wellerex.todolistandlinksaver.MelneVikAndDoToListApplication;

import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.robolectric.RuntimeEnvironment;

/** Drives the data layer as the screens do, under Robolectric. */
public final class DataTestSupport {
    private DataTestSupport() {}

    /** The application as Robolectric starts it, with its own database files for each test. */
    public static MelneVikAndDoToListApplication app() {
        return (MelneVikAndDoToListApplication) RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper, where view-model coroutines resume, until done holds. */
    public static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Launches the writes one after another as the Java callers do, each to its end. */
    public static void write(ViewModel viewModel, DatabaseWrite... writes) {
        for (DatabaseWrite write : writes) {
            Job job = BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel),
                    EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, write);
            idleUntil(job::isCompleted);
        }
    }

    /** The first value that satisfies cond, as a screen observing this would see it. */
    public static <T> T valueWhen(LiveData<T> liveData, Predicate<T> cond) {
        Observer<T> observer = value -> { };
        liveData.observeForever(observer);
        try {
            idleUntil(() -> liveData.getValue() != null && cond.test(liveData.getValue()));
            return liveData.getValue();
        } finally {
            liveData.removeObserver(observer);
        }
    }

    /** What the query reads now. */
    public static <T> T now(Flow<T> flow) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> FlowKt.first(flow, continuation));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
