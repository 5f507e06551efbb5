/*
 * Holds one FAQ row's binding together with the Context that FaqAdapter uses, when binding, to
 * read the click string and the teal color.
 */
package app.common.listener;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import databinding.FaqTextViewLayoutBinding;

import kotlin.jvm.internal.Intrinsics;

public final class FaqViewHolder extends RecyclerView.ViewHolder {

    public final FaqTextViewLayoutBinding binding;
    public final Context context;
    public static final int VIEW_TYPE = 0;

    /** binding.root becomes the item view handed to the superclass. */
    public FaqViewHolder(FaqTextViewLayoutBinding binding, Context context) {
        super(binding.root);
        Intrinsics.checkNotNullParameter(context, "context");
        this.binding = binding;
        this.context = context;
    }
}
