/*
 * Shows a list of FaqData as RecyclerView rows, with DIFF_CALLBACK working out what changed when a
 * new list is submitted. onCreateViewHolder inflates the row layout and wraps its answer and
 * question TextViews in a FaqTextViewLayoutBinding inside a FaqViewHolder. onBindViewHolder fills
 * those views. A row whose question equals the R.string.click text is drawn instead as a focusable
 * teal link with no answer, and its click goes to ClickDispatcher kind 3.
 */
package app.common.listener;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellerex.todolistandlinksaver.R;
import app.melnevik.data.FaqData;
import app.ui.ClickDispatcher;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import databinding.FaqTextViewLayoutBinding;

import kotlin.jvm.internal.Intrinsics;

public final class FaqAdapter extends ListAdapter {

    public final Context context;
    /**
     * One static callback is shared by every adapter instance; it compares items only with equals.
     */
    public static final FaqDiffCallback DIFF_CALLBACK = new FaqDiffCallback(0);

    public FaqAdapter(Context context) {
        super(DIFF_CALLBACK);
        this.context = context;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FaqViewHolder holder = (FaqViewHolder) viewHolder;
        // A null entry leaves both the question and the answer empty.
        FaqData faq = (FaqData) getCurrentList().get(position);
        holder.binding.question.setText(faq != null ? faq.question : null);
        holder.binding.answer.setText(faq != null ? faq.answer : null);
        // The special row is found by its full question text, not by its position in the list.
        if(Intrinsics.areEqual(faq != null ? faq.question : null, holder.context.getResources().getString(R.string.click))){
            holder.binding.answer.setText(null);
            holder.binding.question.setText(holder.context.getResources().getString(R.string.click));
            holder.binding.question.setMovementMethod(LinkMovementMethod.getInstance());
            holder.binding.question.setFocusable(true);
            holder.binding.question.setLinksClickable(true);
            holder.binding.question.setTextColor(ContextCompat.getColor(holder.context, R.color.teal_700));
            holder.binding.question.setOnClickListener(new ClickDispatcher(3, holder));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // It is inflated with no parent and attachToRoot false, because the RecyclerView attaches
        // the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.faq_text_view_layout, null, false);
        // id holds the id being looked up, so the exception names the first view that is
        // missing, answer before question.
        int id = R.id.answer;
        TextView answerTextView = (TextView) view.findViewById(R.id.answer);
        if(answerTextView != null) {
            id = R.id.question;
            TextView questionTextView = (TextView) view.findViewById(R.id.question);
            if(questionTextView != null) {
                FaqTextViewLayoutBinding binding = new FaqTextViewLayoutBinding((LinearLayout) view, answerTextView, questionTextView);
                return new FaqViewHolder(binding, this.context);
            }
        }
        String msg = "Missing required view with ID: ";
        String name = msg.concat(view.getResources().getResourceName(id));
        throw new NullPointerException(name);
    }
}
