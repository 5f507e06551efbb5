package app.common.listener;

import android.app.Activity;

import androidx.lifecycle.b0_2;

import b1.g0_2;

import com.google.android.material.card.MaterialCardView;
import app.melnevik.data.ToDoDaos;
import app.melnevik.model.LinkViewModel;

import i1.t1_2;

public final class LinkViewHolder extends t1_2 {

    public final LinkViewModel viewModel;
    public final ToDoDaos binding;
    public final Activity activity;
    public final g0_2 navigationController;
    public final b0_2 lifecycleOwner;
    public static final int VIEW_TYPE = 0;

    /**
     * binding.root must be a MaterialCardView, since it becomes the item view. activity,
     * navigationController and viewModel go through l3.c_2.e, and lifecycleOwner does not.
     */
    public LinkViewHolder(ToDoDaos binding, Activity activity, g0_2 navigationController, LinkViewModel viewModel, b0_2 lifecycleOwner) {
        super((MaterialCardView) binding.root);
        l3.c_2.e(activity, "activity");
        l3.c_2.e(navigationController, "navigationController");
        l3.c_2.e(viewModel, "viewModel");
        this.binding = binding;
        this.activity = activity;
        this.navigationController = navigationController;
        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;
    }
}
