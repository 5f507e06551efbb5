/*
 * Pairs the url list screen's root with its list, both given by the caller. getRoot returns the
 * root field unchanged.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of layout fragment_url_list: the links of one category.
 */
public final class ConstraintLayoutBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;

    public ConstraintLayoutBinding(ConstraintLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
