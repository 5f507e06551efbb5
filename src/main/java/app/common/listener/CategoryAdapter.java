package app.common.listener;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.g_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.wellerex.todolistandlinksaver.R;

import app.melnevik.data.UrlCategory;

import i1.k0_2;
import i1.t1_2;

import l3.c_2;

/**
 * Adapter for URL categories. Clicking a row passes that row's category to ViewClickHandler.
 */
public final class CategoryAdapter extends k0_2 {
    public static final FaqDiffCallback diffCallback = new FaqDiffCallback(4);

    public final v3.l_2 callback;

    public CategoryAdapter(CallbackDispatcher callback) {
        super(diffCallback);
        this.callback = callback;
    }

    @Override
    public long b(int position) {
        return (long) position;
    }

    @Override
    public int c(int position) {
        return position;
    }

    @Override
    public void e(t1_2 v, int position) {
        CategoryViewHolder holder = (CategoryViewHolder) v;
        final UrlCategory current = (UrlCategory) this.c.f.get(position);

        holder.a.setOnClickListener(new ViewClickHandler(this, 4, current));
        c_2.d(current, "current");
        ((TextView) holder.binding.g).setText(current.category);
    }

    @Override
    public t1_2 f(RecyclerView parent, int viewType) {
        c_2.e(parent, "parent");

        // The inflated layout contains the Root Type (MaterialCardView)
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.link_url_category_list, null, false);

        // Views are checked in layout order. resourceIdentifier always names the view being
        // checked, so the thrown message reports the first one missing.
        int resourceIdentifier = R.id.divider;
        View divider = q3.b_2.N(view, resourceIdentifier);
        if (divider != null) {
            resourceIdentifier = R.id.divider2;
            View divider2 = q3.b_2.N(view, resourceIdentifier);
            if (divider2 != null) {
                resourceIdentifier = R.id.imageView2;
                ImageView imageView2 = (ImageView) q3.b_2.N(view, resourceIdentifier);
                if (imageView2 != null) {
                    resourceIdentifier = R.id.link_url_category;
                    TextView urlCategory = (TextView) q3.b_2.N(view, resourceIdentifier);

                    if (urlCategory != null) {
                        // Every required view was found. The layout root must be a
                        // MaterialCardView for this cast to succeed.
                        g_2 linkUrlCategoryBinding =
                                new g_2((MaterialCardView) view, divider,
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
