package app.common.listener;

import android.content.Context;
import android.widget.LinearLayout;

import i1.t1_2;

public final class FaqViewHolder extends t1_2 {

    public final e.g_2 binding;
    public final Context context;
    public static final int VIEW_TYPE = 0;

    /**
     * binding.d must be the LinearLayout root, because it becomes the item view handed to the
     * superclass.
     */
    public FaqViewHolder(e.g_2 binding, Context context) {
        super((LinearLayout) binding.d);
        l3.c_2.e(context, "context");
        this.binding = binding;
        this.context = context;
    }
}
