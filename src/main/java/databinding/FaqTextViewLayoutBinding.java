package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellerex.todolistandlinksaver.R;

/** View binding of layout faq_text_view_layout: d the root, e the answer, f the question. */
public final class FaqTextViewLayoutBinding {
    public final LinearLayout d;
    public final TextView e;
    public final TextView f;

    public FaqTextViewLayoutBinding(LinearLayout root, TextView answer, TextView question) {
        this.d = root;
        this.e = answer;
        this.f = question;
    }

    public static FaqTextViewLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.faq_text_view_layout, parent, attachToParent));
    }

    public static FaqTextViewLayoutBinding bind(View view) {
        return new FaqTextViewLayoutBinding((LinearLayout) view, view.findViewById(R.id.answer), view.findViewById(R.id.question));
    }
}
