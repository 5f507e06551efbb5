/*
 * Holds one link row's LinkDetailsBinding together with the Activity, NavController, LinkViewModel
 * and LifecycleOwner its handlers need. DialogClickHandler kind 0, for example, reads viewModel
 * from a holder to launch its insert coroutine.
 */
package app.common.listener;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import databinding.LinkDetailsBinding;
import app.melnevik.model.LinkViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class LinkViewHolder extends RecyclerView.ViewHolder {

    /**
     * Shared with the row's handlers: the insert dialog launches its coroutine in this view
     * model's scope, so the dialog needs no view model of its own.
     */
    public final LinkViewModel viewModel;
    public final LinkDetailsBinding binding;
    public final Activity activity;
    public final NavController navigationController;
    public final LifecycleOwner lifecycleOwner;
    public static final int VIEW_TYPE = 0;

    /**
     * binding.root must be a MaterialCardView, since it becomes the item view. activity,
     * navigationController and viewModel go through Intrinsics.checkNotNullParameter, and lifecycleOwner does not.
     */
    public LinkViewHolder(LinkDetailsBinding binding, Activity activity, NavController navigationController, LinkViewModel viewModel, LifecycleOwner lifecycleOwner) {
        super(binding.root);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(navigationController, "navigationController");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        this.binding = binding;
        this.activity = activity;
        this.navigationController = navigationController;
        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;
    }
}
