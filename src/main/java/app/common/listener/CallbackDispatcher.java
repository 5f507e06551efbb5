/*
 * Acts as a one-argument Kotlin callback whose behaviour is fixed by the integer type and the
 * target object given at construction. invoke routes each argument by type: lists go to
 * updateList, which switches on type again to pick a progress bar or an adapter, and single values
 * go to the dispatch overload for their class. The target is cast to whatever the chosen branch
 * expects, so a type paired with the wrong target or argument fails with ClassCastException when
 * invoked. Every branch returns Unit except the fallback, which returns a String cut from the
 * target text.
 */
package app.common.listener;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import app.melnevik.click.CategoryListFragment;
import app.melnevik.data.LinkUrl;
import app.melnevik.data.RemainderInfo;
import app.melnevik.data.UrlCategory;
import app.main.nav.MainToUrlListDirections;

import com.wellerex.todolistandlinksaver.R;
import com.wellerex.todolistandlinksaver.ui.melnevik.AddUrlFragment;
import com.wellerex.todolistandlinksaver.ui.todolist.RemainderFragment;

import databinding.AddUrlBinding;
import databinding.TodolistItemBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

public final class CallbackDispatcher extends Lambda implements Function1 {
    /**
     * Selects the branch in invoke and updateList; 0 to 5 have their own cases in invoke, and any
     * other value means the text-slice branch.
     */
    public final int type;
    public final Object target;

    public CallbackDispatcher(int type, Object target)
    {
        // Arity 1, matching Function1.
        super(1);
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj)
    {
        Unit unit = Unit.INSTANCE;
        // Types 0, 2 and 5 share updateList, which decides again by type where the list goes; 5
        // lands in its default branch, the TaskAdapter.
        switch (type) {
            case 0:
                updateList((List) obj);
                return unit;
            case 1:
                dispatch((LinkUrl) obj);
                return unit;
            case 2:
                updateList((List) obj);
                return unit;
            case 3:
                dispatch((UrlCategory) obj);
                return unit;
            case 4:
                dispatch((RemainderInfo) obj);
                return unit;
            case 5:
                updateList((List) obj);
                return unit;
            default:
                // Any type outside 0 to 5 treats the argument as an IntRange over the target text
                // and returns the slice instead of Unit.
                return dispatch((IntRange) obj);
        }
    }

    // Type 0 shows the task progress, type 2 feeds the category list, any other type the task list
    public final void updateList(List list) {
        // Trace for type 0: [2, 5] shows "Completed 2/5 Tasks" with max 5 and progress 2; [3]
        // shows "Completed 3/3 Tasks" with progress 100; [0] or an empty list only sets the
        // progress to 0 and writes no text.
        switch (type) {
            case 0: {
                TodolistItemBinding binding = (TodolistItemBinding) target;
                if (list.size() > 1) {
                    binding.noOfTask.setText("Completed " + list.get(0) + "/" + list.get(1) + " Tasks");
                    binding.progressBar.setMax(((Number) list.get(1)).intValue());
                    binding.progressBar.setProgress(((Number) list.get(0)).intValue());
                } else if (list.size() == 1 && ((Number) list.get(0)).intValue() != 0) {
                    binding.noOfTask.setText("Completed " + list.get(0) + "/" + list.get(0) + " Tasks");
                    binding.progressBar.setProgress(100);
                } else {
                    binding.progressBar.setProgress(0);
                }
                return;
            }
            case 2:
                ((CategoryAdapter) target).submitList(list);
                return;
            default:
                ((TaskAdapter) target).submitList(list);
                return;
        }
    }

    /**
     * Needs a CharSequence target; first and last are both inclusive positions, and a last past
     * the end of the text makes subSequence throw IndexOutOfBoundsException.
     */
    private String dispatch(IntProgression range) {
        Intrinsics.checkNotNullParameter(range, "it");
        CharSequence cs = (CharSequence) target;
        Intrinsics.checkNotNullParameter(cs, "<this>");
        // subSequence excludes its end index, so adding 1 keeps the last in the result. For example,
        // first=2 and last=4 give three characters.
        return cs.subSequence(range.getFirst(), range.getLast() + 1).toString();
    }

    private void dispatch(RemainderInfo info) {
        RemainderFragment frag = (RemainderFragment) target;
        Intrinsics.checkNotNullExpressionValue(info, "it");
        // Stored first, because the lines below read frag.remainderInfo rather than info.
        frag.remainderInfo = info;
        if (info.dateTime != 0L) {
            ((Button) frag.binding.cancelRemainder).setEnabled(true);
            ((LinearLayout) frag.binding.reaminderHistory).setVisibility(View.VISIBLE);
            // applyPattern changes the fragment's own formatter, so later uses of frag.dateFormat
            // also get this pattern.
            frag.dateFormat.applyPattern("d MMM yyyy h:mm a");
            TextView timeRemainder = (TextView) frag.binding.storeDateTime;
            Object[] formatArgs = new Object[1];
            formatArgs[0] = frag.dateFormat.format(Long.valueOf(frag.remainderInfo.dateTime));
            timeRemainder.setText(frag.requireContext().getString(R.string.recorded_remainder, formatArgs));
            // Any repeat code not in the switch, such as 0 or 14, keeps "None".
            String repeatText = "None";
            {
                switch (frag.remainderInfo.repeat) {
                    case 1:
                        repeatText = "Daily";
                        break;
                    case 2:
                        repeatText = "Alternative Days";
                        break;
                    case 7:
                        repeatText = "Weekly";
                        break;
                    case 30:
                        repeatText = "Monthly";
                        break;
                    case 90:
                        repeatText = "Quarterly";
                        break;
                }
            }

            ((TextView) frag.binding.storeRepeat).setText(frag.requireContext().getString(R.string.recorded_repeat, new Object[]{repeatText}));
        } else {
            ((LinearLayout) frag.binding.reaminderHistory).setVisibility(View.GONE);
            ((Button) frag.binding.cancelRemainder).setEnabled(false);
        }
    }

    /**
     * Fills AddUrlFragment's form from the chosen LinkUrl and keeps its category on the fragment;
     * the button gets a new handler holding this LinkUrl.
     */
    private void dispatch(LinkUrl linkUrl)
    {
        AddUrlFragment fragment = (AddUrlFragment) this.target;
        Intrinsics.checkNotNullExpressionValue(linkUrl, "selectedUrl");

        AddUrlBinding binding = fragment.binding;
        // Throws NullPointerException if the fragment has no binding at this point.
        Intrinsics.checkNotNull(binding);
        fragment.linkCategory = linkUrl.category;
        binding.title.setText(linkUrl.title, TextView.BufferType.SPANNABLE);
        binding.url.setText(linkUrl.url, TextView.BufferType.SPANNABLE);
        binding.note.setText(linkUrl.note, TextView.BufferType.SPANNABLE);
        binding.button.setOnClickListener(new ViewClickHandler(fragment, 6, linkUrl));
    }

    /**
     * Opens the URL list for the tapped category through the navigation controller of the
     * CategoryListFragment target.
     */
    private void dispatch(UrlCategory category) {
        Intrinsics.checkNotNullParameter(category, "it");
        String linkCategory = category.category;
        Intrinsics.checkNotNullParameter(linkCategory, "category");
        MainToUrlListDirections directions = new MainToUrlListDirections(linkCategory);
        NavHostFragment.findNavController((CategoryListFragment)this.target).navigate(directions);
    }
}
