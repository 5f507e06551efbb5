/*
 * Shows UrlCategory items as cards in a RecyclerView. onCreateViewHolder inflates the card and
 * binds its children by id, and onBindViewHolder writes the category name and attaches a click
 * handler that holds the item. New lists arrive through ListAdapter's submitList and are compared
 * with the shared diff callback.
 */
package app.common.listener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.wellerex.todolistandlinksaver.R;

import app.melnevik.data.UrlCategory;

import databinding.LinkUrlCategoryListBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryAdapter extends ListAdapter {
    /**
     * Created once and shared by every CategoryAdapter.
     */
    public static final FaqDiffCallback diffCallback = new FaqDiffCallback(4);

    public final Function1 callback;

    public CategoryAdapter(CallbackDispatcher callback) {
        super(diffCallback);
        this.callback = callback;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, not anything taken from the item.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView only reuses a holder for the
        // position it was made for.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder v, int position) {
        CategoryViewHolder holder = (CategoryViewHolder) v;
        final UrlCategory current = (UrlCategory) getItem(position);

        // Set on every bind, so a rebound card's handler holds the item now shown.
        holder.itemView.setOnClickListener(new ViewClickHandler(this, 4, current));
        Intrinsics.checkNotNullExpressionValue(current, "current");
        holder.binding.linkUrlCategory.setText(current.category);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // The inflated layout contains the Root Type (MaterialCardView)
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.link_url_category_list, null, false);

        // resourceIdentifier always holds the id being looked up, so the exception names the first
        // missing child; for example, a layout without divider2 reports divider2.
        int resourceIdentifier = R.id.divider;
        View divider = ViewBindings.findChildViewById(view, resourceIdentifier);
        if (divider != null) {
            resourceIdentifier = R.id.divider2;
            View divider2 = ViewBindings.findChildViewById(view, resourceIdentifier);
            if (divider2 != null) {
                resourceIdentifier = R.id.imageView2;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, resourceIdentifier);
                if (imageView2 != null) {
                    resourceIdentifier = R.id.link_url_category;
                    TextView urlCategory = (TextView) ViewBindings.findChildViewById(view, resourceIdentifier);

                    if (urlCategory != null) {
                        LinkUrlCategoryListBinding linkUrlCategoryBinding =
                                new LinkUrlCategoryListBinding((MaterialCardView) view, divider,
                                        divider2, imageView2, urlCategory);
                        return new CategoryViewHolder(linkUrlCategoryBinding);
                    }
                }
            }
        }

        // if any required view is missing
        throw new NullPointerException("Missing required view with ID: " +
                view.getResources().getResourceName(resourceIdentifier));
    }
}
