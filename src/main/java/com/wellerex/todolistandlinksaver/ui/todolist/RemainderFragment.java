/*
 * Lets the user view and set a reminder for the one to-do list named by the navigation argument
 * task. onCreateView builds RemainderBinding by hand. onViewCreated then shows the date and time
 * from the view model's calendar, fills the repeat spinner and attaches click listeners.
 * loadReminderHistory observes that list's stored date_time and repeat columns. The spinner choice
 * is kept in repeatInterval, and binding, the view model and the one formatter are shared by these
 * steps, so onCreateView must run before onViewCreated touches binding.
 */
package com.wellerex.todolistandlinksaver.ui.todolist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavArgsLazy;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.viewbinding.ViewBindings;

import app.common.listener.CallbackDispatcher;
import app.common.listener.LiveDataObserver;
import app.common.producer.FactoryProducer;
import app.common.producer.FragmentProducer;
import app.melnevik.data.RemainderInfo;
import app.melnevik.data.RoomQueryTask;
import app.melnevik.data.ToDoDaos;
import app.melnevik.model.ToDoListViewModel;
import app.todolist.click.RemainderClickListener;
import app.todolist.click.RemainderFragmentArgs;

import com.wellerex.todolistandlinksaver.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.main.nav.MainFragmentExtrasProvider;

import databinding.RemainderBinding;

public final class RemainderFragment extends Fragment implements AdapterView.OnItemSelectedListener {

    /**
     * The view model is created on the first getValue; FragmentProducer,
     * MainFragmentExtrasProvider and FactoryProducer supply its store, creation extras and
     * factory.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ToDoListViewModel.class), new FragmentProducer(9, this), new MainFragmentExtrasProvider(this, 5), new FactoryProducer(8, this));
    /**
     * Arguments are read on the first getValue; task is used by loadReminderHistory.
     */
    public final NavArgsLazy navArgs = new NavArgsLazy(Reflection.getOrCreateKotlinClass(RemainderFragmentArgs.class), new FragmentProducer(10, this));

    public RemainderBinding binding;
    /**
     * Starts at NO_REPEAT and changes only through the spinner callbacks.
     */
    public int repeatInterval = NO_REPEAT;
    /**
     * One formatter serves both date and time by switching its pattern, so every use must apply
     * its pattern first.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d yyyy", Locale.getDefault());
    public RemainderInfo remainderInfo;


    /**
     * The repeatInterval for the first spinner entry, for any entry past the fifth, and for no
     * selection.
     */
    public static final int NO_REPEAT = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View root = inflater.inflate(R.layout.fragment_remainder, container, false);
        // id always holds the id being looked up, so the exception below names the first view that
        // is missing.
        int id = R.id.calender;
        // Each view is looked up in root's tree in turn; the first null skips the rest and falls
        // through to the throw.
        ImageView calender = (ImageView) ViewBindings.findChildViewById(root, R.id.calender);
        if (calender != null) {
            id = R.id.cancel_remainder;
            Button cancelRemainder = (Button) ViewBindings.findChildViewById(root, R.id.cancel_remainder);
            if (cancelRemainder != null) {
                id = R.id.date;
                TextView date = (TextView) ViewBindings.findChildViewById(root, R.id.date);
                if (date != null) {
                    id = R.id.date_layout;
                    LinearLayout dateLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.date_layout);
                    if (dateLayout != null) {
                        id = R.id.reaminder_history;
                        LinearLayout reaminderHistory = (LinearLayout) ViewBindings.findChildViewById(root, R.id.reaminder_history);
                        if (reaminderHistory != null) {
                            id = R.id.repeat_interval_option;
                            Spinner repeatIntervalOption = (Spinner) ViewBindings.findChildViewById(root, R.id.repeat_interval_option);
                            if (repeatIntervalOption != null) {
                                id = R.id.set_remainder;
                                Button setRemainder = (Button) ViewBindings.findChildViewById(root, R.id.set_remainder);
                                if (setRemainder != null) {
                                    id = R.id.store_date_time;
                                    TextView storeDateTime = (TextView) ViewBindings.findChildViewById(root, R.id.store_date_time);
                                    if (storeDateTime != null) {
                                        id = R.id.store_repeat;
                                        TextView storeRepeat = (TextView) ViewBindings.findChildViewById(root, R.id.store_repeat);
                                        if (storeRepeat != null) {
                                            id = R.id.time;
                                            TextView time = (TextView) ViewBindings.findChildViewById(root, R.id.time);
                                            if (time != null) {
                                                id = R.id.time_layout;
                                                LinearLayout timeLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.time_layout);
                                                if (timeLayout != null) {
                                                    // Only reached when all eleven views were found;
                                                    // binding is null before this point and keeps the
                                                    // views for onViewCreated and the other methods.
                                                    this.binding = new RemainderBinding((ScrollView) root, calender, cancelRemainder, date, dateLayout, reaminderHistory, repeatIntervalOption, setRemainder, storeDateTime, storeRepeat, time, timeLayout);
                                                    ScrollView bindingRoot = this.binding.root;
                                                    Intrinsics.checkNotNullExpressionValue(bindingRoot, "binding.root");
                                                    return bindingRoot;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/name form, so the message names the view
        // that was missing.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated( View view,  Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The date pattern is set first, because a recreated view finds a later pattern left in
        // the formatter. After the date is written, it produces "h:mm a", e.g. "3:05 PM".
        this.dateFormat.applyPattern("MMM d yyyy");
        // Both labels show the same instant from the view model's calendar, one as a date and one
        // as a time.
        this.binding.date.setText(this.dateFormat.format(getViewModel().calendar.getTime()));
        this.dateFormat.applyPattern("h:mm a");
        this.binding.time.setText(this.dateFormat.format(getViewModel().calendar.getTime()));
        // Spinner entries come from repeat_remainder_option; their order must match the positions
        // mapped in onItemSelected.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(requireContext(), R.array.repeat_remainder_option, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.binding.repeatIntervalOption.setAdapter(adapter);
        // Selections update repeatInterval through this fragment's onItemSelected.
        this.binding.repeatIntervalOption.setOnItemSelectedListener(this);
        // getViewLifecycleOwner, used inside, is only available once the view exists, so this call
        // must stay after view creation.
        loadReminderHistory();
        // One listener class serves the four clickable views; the second argument differs per
        // view: 0 set, 1 cancel, 2 date row, 3 time row.
        this.binding.setRemainder.setOnClickListener(new RemainderClickListener(this,0));
        this.binding.cancelRemainder.setOnClickListener(new RemainderClickListener( this,1));
        this.binding.dateLayout.setOnClickListener(new RemainderClickListener(this,2));
        this.binding.timeLayout.setOnClickListener(new RemainderClickListener(this,3));
    }

    public final ToDoListViewModel getViewModel() {
        // Casts because the field is a raw Lazy; the first call creates or fetches the view model.
        return (ToDoListViewModel) this.viewModel.getValue();
    }

    // Observes the stored date/time and repeat setting of this list
    public final void loadReminderHistory() {
        ToDoListViewModel toDoListViewModel = getViewModel();
        String list = ((RemainderFragmentArgs) this.navArgs.getValue()).task;
        ToDoDaos dao = toDoListViewModel.toDoListDao;
        // A pooled Room query with one bind slot; bindString fills slot 1 (slots start at 1) with
        // the list name.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("Select date_time, repeat From ToDoList Where list = ?", 1);
        query.bindString(1, list);
        LiveData historyLiveData = FlowLiveDataConversions.asLiveData(CoroutinesRoom.createFlow(dao.database, false, new String[]{"ToDoList"}, new RoomQueryTask(dao, query, 6)));
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        CallbackDispatcher callbackDispatcher = new CallbackDispatcher( 4, this);
        // Observing with the view lifecycle owner stops delivery when the view is destroyed, so
        // results never reach an old binding.
        historyLiveData.observe(viewLifecycleOwner, new LiveDataObserver(6, callbackDispatcher));
    }


    // Maps the selected spinner position to its repeat interval
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        int interval;
        // Positions 1 to 5 give 1, 2, 7, 30 and 90, e.g. position 3 stores 7; position 0, and any
        // other, gives NO_REPEAT.
        if (position == 1) {
            interval = 1;
        } else {
            if (position == 2) {
                interval = 2;
            } else {
                if (position == 3) {
                    interval = 7;
                } else {
                    if (position == 4) {
                        interval = 30;
                    } else {
                        interval = position != 5 ? NO_REPEAT : 90;
                    }
                }
            }
        }
        this.repeatInterval = interval;
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        // Clearing the selection also clears the repeat, so an old interval is not kept.
        this.repeatInterval = NO_REPEAT;
    }
}
