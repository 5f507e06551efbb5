/*
 * Wraps one question-and-answer row. inflate makes the row, and bind looks up its two text views
 * under the root, which must be a LinearLayout or the cast throws.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellerex.todolistandlinksaver.R;

/** View binding of layout faq_text_view_layout: one question and its answer. */
public final class FaqTextViewLayoutBinding {
    public final LinearLayout root;
    public final TextView answer;
    public final TextView question;

    public FaqTextViewLayoutBinding(LinearLayout root, TextView answer, TextView question) {
        this.root = root;
        this.answer = answer;
        this.question = question;
    }

    public static FaqTextViewLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.faq_text_view_layout, parent, attachToParent));
    }

    public static FaqTextViewLayoutBinding bind(View view) {
        // Both lookups yield TextViews, so swapping the two ids would put each text in the other's
        // field with no error.
        return new FaqTextViewLayoutBinding((LinearLayout) view, view.findViewById(R.id.answer), view.findViewById(R.id.question));
    }
}
