/*
 * Shows the list of link categories. The view is inflated and bound by hand, and a CategoryAdapter
 * is attached to its RecyclerView. The LinkViewModel's categories LiveData then feeds that adapter
 * for as long as the view lifecycle lasts. Clicks are routed through dispatcher objects built
 * around this fragment, both from the adapter and from the floating button.
 */
package app.melnevik.click;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.wellerex.todolistandlinksaver.R;

import app.common.listener.CallbackDispatcher;
import app.common.listener.CategoryAdapter;
import app.common.listener.LiveDataObserver;
import app.common.producer.FactoryProducer;
import app.common.producer.FragmentProducer;

import databinding.FragmentLinkUrlCategoryListBinding;

import kotlin.Lazy;

import kotlin.jvm.internal.Reflection;

import app.melnevik.model.LinkViewModel;

import app.main.nav.MainFragmentExtrasProvider;

import kotlin.jvm.internal.Intrinsics;

import app.ui.ClickDispatcher;

import androidx.viewbinding.ViewBindings;

/**
 * Category list screen. onCreateView sets binding when it builds the view, and onDestroyView clears it.
 * onViewCreated reads binding
 * through checkNotNull, so it throws if run while binding is null.
 */
public final class CategoryListFragment extends Fragment {

    public static final int DEFAULT_VALUE = 0;

    public FragmentLinkUrlCategoryListBinding binding;

    /**
     * Lazy, so the LinkViewModel is not obtained until the first getValue call, which happens in
     * onViewCreated.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(LinkViewModel.class),
            new FragmentProducer(5, this),
            new MainFragmentExtrasProvider(this, 3),
            new FactoryProducer(6, this));

    @Override
    public View onCreateView(LayoutInflater inflater,
                  ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with attachToRoot false, so the returned view is not yet added to container.
        final View view = inflater.inflate(
                R.layout.fragment_link_url_category_list_item, container,
                false);

        // id always holds the view currently being looked up, so the exception below names
        // whichever required child was missing: the RecyclerView is checked first, then the
        // button.
        int id = R.id.category_recyclerview;
        final RecyclerView categoryRecyclerview = (RecyclerView)
                ViewBindings.findChildViewById(view,
                        R.id.category_recyclerview);

        if (categoryRecyclerview != null) {
            id = R.id.floatingActionButton;
            final FloatingActionButton floatingActionButton = (FloatingActionButton) ViewBindings.findChildViewById(view,
                            R.id.floatingActionButton);

            if (floatingActionButton != null) {
                // The layout's root is cast to ConstraintLayout, and a root of another type would
                // throw ClassCastException here.
                final ConstraintLayout root = (ConstraintLayout) view;
                this.binding = new FragmentLinkUrlCategoryListBinding(root,
                        categoryRecyclerview, floatingActionButton);
                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                return root;
            }
        }
        // Reached only when a required child is absent. For example, if only the button is
        // missing, id is floatingActionButton and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping binding releases the view references. Any later onViewCreated call would fail its
        // checkNotNull.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        // The adapter starts empty, and the LiveData observer set up below fills it once category
        // data arrives.
        final CategoryAdapter categoryAdapter = new CategoryAdapter(new CallbackDispatcher(3, this));
        FragmentLinkUrlCategoryListBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        binding.categoryRecyclerview.setAdapter(categoryAdapter);

        // binding is re-read and rechecked before each use instead of holding one local copy.
        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        // requireContext throws if the fragment is detached, but here it is attached because
        // onViewCreated follows onCreateView.
        final var layoutManager = new LinearLayoutManager(requireContext());
        binding.categoryRecyclerview.setLayoutManager(layoutManager);

        ((LinkViewModel) viewModel.getValue()).categories
                .observe(getViewLifecycleOwner(), new LiveDataObserver(4,
                        new CallbackDispatcher(2, categoryAdapter)));

        // The categories observer above is bound to getViewLifecycleOwner, so it stops with the
        // view instead of outliving it, and a recreated view gets its own observer.
        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        // The button's click handler is built around this fragment, the same way as the adapter's
        // dispatcher.
        binding.floatingActionButton.setOnClickListener(new ClickDispatcher(4, this));
    }
}
