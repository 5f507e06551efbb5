package app.todolist.click;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.listener.LiveDataObserver;
import app.common.listener.TodoListAdapter;
import app.common.producer.FactoryProducer;
import app.common.producer.FragmentProducer;
import app.melnevik.model.ToDoListViewModel;
import app.main.nav.MainFragmentExtrasProvider;
import app.ui.ClickDispatcher;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.wellerex.todolistandlinksaver.R;

import app.databinding.FragmentToDoListBinding;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Reflection;

public final class ToDoListFragment extends Fragment
{
	public static final int initialState = 0;
	/**
	 * The view model is created only on the first getViewModel call; the three objects passed here
	 * supply its store, creation extras and factory.
	 */
	public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ToDoListViewModel.class), new FragmentProducer(11, this), new MainFragmentExtrasProvider(this, 6), new FactoryProducer(9, this));
	public TodoListAdapter adapter;
	/**
	 * Set on each onCreateView call; code that reads it while it is still null throws an error
	 * naming linearLayout.
	 */
	public View alertBoxView;
	public FragmentToDoListBinding binding;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		// cached fragment inflater, created on first use
		LayoutInflater layoutInflater = getLayoutInflater();
		// The alert box is inflated with container only for layout parameters and is not attached
		// to it.
		View view = layoutInflater.inflate(R.layout.alert_box_layout, container, false);
		Intrinsics.checkNotNullExpressionValue(view, "layoutInflater.inflate(R…layout, container, false)");
		alertBoxView = view;
		View rootView = inflater.inflate(R.layout.fragment_to_do_list, container, false);
		// id tracks the view being looked up so the exception below names whichever one is
		// missing; if the button is absent, id stays add_todo_floatingActionButton.
		int id = R.id.add_todo_floatingActionButton;
		FloatingActionButton addTodoFloatingActionButton = (FloatingActionButton) ViewBindings.findChildViewById(rootView, R.id.add_todo_floatingActionButton);
		if (addTodoFloatingActionButton != null) {
			id = R.id.todolist_recyclerview;
			RecyclerView todolistRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.todolist_recyclerview);
			if (todolistRecyclerView != null) {
				ConstraintLayout root = (ConstraintLayout)rootView;
				binding = new FragmentToDoListBinding(root, addTodoFloatingActionButton, todolistRecyclerView);
				Intrinsics.checkNotNullExpressionValue(root, "_binding!!.root");
				return root;
			}
		}

		// Reached only when one of the two child views is missing from the inflated layout.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@Override
	public final void onDestroyView()
	{
		super.onDestroyView();
		// The binding lives only between onCreateView and onDestroyView. Code that reads it later fails its
		// checkNotNull.
		binding = null;
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState)
	{
		Intrinsics.checkNotNullParameter(view, "view");
		ToDoListViewModel viewModel = getViewModel();
		FragmentActivity activity = requireActivity();
		viewModel.getClass();
		// Runs on every view creation, with the host activity as the context.
		ToDoListViewModel.Companion.createNotificationChannel(activity);
		View alertBox = alertBoxView;
		if (alertBox == null) {
			Intrinsics.throwUninitializedPropertyAccessException("linearLayout");
			throw null;
		}
		alertBox.findViewById(R.id.editText);
		adapter = new TodoListAdapter(new ToDoListLambda(this, 0), getViewModel(), getViewLifecycleOwner());
		FragmentToDoListBinding binding = this.binding;
		Intrinsics.checkNotNull(binding);
		LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
		binding.todolistRecyclerview.setLayoutManager(layoutManager);
		binding = this.binding;
		Intrinsics.checkNotNull(binding);
		TodoListAdapter adapter = this.adapter;
		if (adapter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("adapter");
			throw null;
		}
		binding.todolistRecyclerview.setAdapter(adapter);
		LiveData toDoListLiveData = getViewModel().toDoListLiveData;
		LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
		ToDoListLambda listLambda = new ToDoListLambda(this, 1);
		// Observing with the view lifecycle owner stops updates when the view is destroyed, which
		// matches the binding's lifetime.
		toDoListLiveData.observe(viewLifecycleOwner, new LiveDataObserver(7, listLambda));
		binding = this.binding;
		Intrinsics.checkNotNull(binding);
		ClickDispatcher dispatcher = new ClickDispatcher(5, this);
		// The add button's clicks are handled by ClickDispatcher kind 5.
		binding.addTodoFloatingActionButton.setOnClickListener(dispatcher);
	}

	public final ToDoListViewModel getViewModel()
	{
		return (ToDoListViewModel) viewModel.getValue();
	}
}
