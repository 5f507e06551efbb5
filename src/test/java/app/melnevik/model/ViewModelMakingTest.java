package app.melnevik.model;

import com.wellerex.todolistandlinksaver.data.LinkUrlAndToDoListRoomDatabase;
import static app.melnevik.data.DataTestSupport.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import app.common.listener.LiveDataObserver;
import app.common.producer.FactoryProducer;
import app.common.producer.FragmentProducer;
import app.main.nav.MainFragmentExtrasProvider;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import viewmodel.ToDoViewModelFactory;

/** The view models as the screens make them: shared in their activity, over the app's database. */
@RunWith(RobolectricTestRunner.class)
public class ViewModelMakingTest {
    @Before
    public void freshDatabase() {
        // Each test has its own files: drop the database singleton of an earlier test.
        LinkUrlAndToDoListRoomDatabase.instance = null;
    }

    @Test
    public void fragmentsOfOneActivityShareItsViewModels() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = new Fragment();
        Bundle arguments = new Bundle();
        arguments.putString("task", "Home");
        fragment.setArguments(arguments);
        // commitNow attaches the fragment at once, so it belongs to the activity before its view
        // models are asked for.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "screen").commitNow();

        // Nothing is made here; each view model is built on the first getValue below.
        Lazy<ToDoListViewModel> toDo = FragmentViewModelLazyKt.createViewModelLazy(fragment,
                Reflection.getOrCreateKotlinClass(ToDoListViewModel.class), new FragmentProducer<>(9, fragment),
                new MainFragmentExtrasProvider(fragment, 5), new FactoryProducer(8, fragment));
        Lazy<LinkViewModel> links = FragmentViewModelLazyKt.createViewModelLazy(fragment,
                Reflection.getOrCreateKotlinClass(LinkViewModel.class), new FragmentProducer<>(5, fragment),
                new MainFragmentExtrasProvider(fragment, 3), new FactoryProducer(6, fragment));
        assertSame(app().getDatabase().getToDoListDao(), toDo.getValue().toDoListDao);
        assertSame(app().getDatabase().getLinkUrlDao(), links.getValue().dao);
        // The activity's provider returns the same object; its store already holds one, so the
        // factory passed here is not used to make another.
        assertSame(toDo.getValue(), new ViewModelProvider(activity, new ToDoViewModelFactory(fragment, app())).get(ToDoListViewModel.class));
        assertSame(links.getValue(), new ViewModelProvider(activity).get(LinkViewModel.class));
        // Another producer of the same class returns the fragment's own arguments, the very Bundle
        // set above.
        assertSame(arguments, new FragmentProducer<Bundle>(10, fragment).invoke());

        // An activity with no factory of its own (the share activity) makes the link view model too.
        FragmentActivity sharing = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A plain ViewModelProvider uses the activity's default factory, and that instance still
        // uses the single database's link DAO.
        assertSame(app().getDatabase().getLinkUrlDao(), new ViewModelProvider(sharing).get(LinkViewModel.class).dao);
    }

    @Test
    public void anObserverForwardsEveryValueAndEqualsAnotherOfTheSameTarget() {
        List<Object> seen = new ArrayList<>();
        Function1<Object, Unit> target = value -> {
            seen.add(value);
            return Unit.INSTANCE;
        };
        MutableLiveData<String> data = new MutableLiveData<>("a");
        LiveDataObserver observer = new LiveDataObserver(1, target);
        // observeForever delivers the current value a at once, then b on setValue.
        data.observeForever(observer);
        data.setValue("b");
        assertEquals(List.of("a", "b"), seen);
        assertEquals(observer, new LiveDataObserver(4, target));
        // Removing a different but equal observer detaches the registered one, so c is never
        // delivered.
        data.removeObserver(new LiveDataObserver(6, target));
        data.setValue("c");
        assertEquals(List.of("a", "b"), seen);
    }
}
