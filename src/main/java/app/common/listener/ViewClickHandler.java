package app.common.listener;

import android.view.View;
import android.widget.TextView;

import com.wellerex.todolistandlinksaver.app.melnevik.binding.AddUrlBinding;
import app.melnevik.click.ActionAddUrlFragmentToUrlListFragment;
import app.melnevik.data.LinkUrl;
import app.melnevik.data.ToDoDaos;
import app.melnevik.data.ToDoList;
import app.melnevik.data.ToDoTask;
import app.melnevik.data.UrlCategory;
import app.melnevik.model.LinkViewModel;
import app.melnevik.model.ToDoListRemoveCoroutine;
import app.melnevik.model.ToDoListViewModel;
import com.wellerex.todolistandlinksaver.ui.melnevik.AddUrlFragment;

import e4.w_2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * One click listener serves several screens. kind picks the branch and fixes the types that target
 * and payload must have, so a wrong pairing fails with ClassCastException on click rather than at
 * construction.
 */
public final class ViewClickHandler implements View.OnClickListener {

    public final int kind;
    public final Object target;
    public final Object payload;

    public ViewClickHandler(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View it) {
        switch(kind){
            case 0:{
                LinkUrlAdapter adapter = (LinkUrlAdapter) target;
                LinkUrl current = (LinkUrl) payload;
                adapter.onItemClick.j(current);
                break;
            }
            case 1:{
                w3.k_2 isClick = (w3.k_2) target;
                ToDoDaos binding = (ToDoDaos) payload;
                int viewType = LinkViewHolder.VIEW_TYPE;
                // Each click flips between single-line and full text. isClick.c records the state
                // just applied, so if c starts false the first click collapses the text to one
                // line.
                boolean singleLine = !isClick.c;
                ((TextView) binding.expandableText).setSingleLine(singleLine);
                isClick.c = singleLine;
                break;
            }
            case 2:{
                TodoListAdapter adapter = (TodoListAdapter) target;
                ToDoList current = (ToDoList) payload;
                adapter.onItemClick.j(current);
                break;
            }
            case 3:{
                TaskAdapter adapter = (TaskAdapter) target;
                ToDoTask current = (ToDoTask) payload;
                adapter.onItemClick.j(current);
                break;
            }
            case 4:{
                CategoryAdapter adapter = (CategoryAdapter) target;
                UrlCategory current = (UrlCategory) payload;
                adapter.onItemClick.j(current);
                break;
            }
            case 5:{
                ToDoListViewModel viewModel = (ToDoListViewModel) target;
                TextView time = (TextView) payload;
                com.google.android.material.timepicker.j_2 timePicker = viewModel.timePicker;
                if (timePicker == null) {
                    l3.c_2.h("timePicker");
                    throw null;
                }
                // The % 24 keeps HOUR_OF_DAY within 0..23. For example, 24 becomes 0 and 13 stays
                // 13.
                int hour = timePicker.J0.f % 24;
                Calendar calendar = viewModel.calendar;
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                com.google.android.material.timepicker.j_2 picker = viewModel.timePicker;
                if (picker == null) {
                    l3.c_2.h("timePicker");
                    throw null;
                }
                calendar.set(Calendar.MINUTE, picker.J0.g);
                // Seconds and milliseconds are zeroed so the calendar sits exactly on the chosen
                // minute.
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                SimpleDateFormat dateFormat = viewModel.dateFormat;
                // This changes the pattern of the view model's shared dateFormat, so later users
                // of it get h:mm a. 13:05 prints as 2-digit minutes after a 12-hour hour, e.g.
                // "1:05 PM" in an English locale.
                dateFormat.applyPattern("h:mm a");
                time.setText(dateFormat.format(calendar.getTime()));
                break;
            }
            default:{
                AddUrlFragment fragment = (AddUrlFragment) target;
                LinkUrl linkUrl = (LinkUrl) payload;
                int fragmentType = AddUrlFragment.FRAGMENT_TYPE;
                // The new LinkUrl reuses the original link's id.
                int id = linkUrl.id;
                // Nothing is stored and no navigation happens while validateInput() returns false.
                if (fragment.validateInput()) {
                    LinkViewModel viewModel = fragment.getViewModel();
                    String selectedCategory = fragment.selectedCategory;
                    Locale locale = Locale.getDefault();
                    // The category is lower-cased with the default locale before its first
                    // character is rebuilt. An empty string skips the rebuild.
                    String category = selectedCategory.toLowerCase(locale);
                    // Capitalize the first letter of the category.
                    if (category.length() > 0) {
                        StringBuilder builder = new StringBuilder();
                        char first = category.charAt(0);
                        String head;
                        if (Character.isLowerCase(first)) {
                            head = q3.b_2.v1(first, Locale.getDefault());
                        } else {
                            head = String.valueOf(first);
                        }
                        category = builder.append((Object) head).append(category.substring(1)).toString();
                    }
                    // fragment.binding is asserted before each of the three reads.
                    AddUrlBinding titleBinding = fragment.binding;
                    l3.c_2.b(titleBinding);
                    String title = String.valueOf(titleBinding.titleInput.getText());
                    AddUrlBinding urlBinding = fragment.binding;
                    l3.c_2.b(urlBinding);
                    String url = String.valueOf(urlBinding.urlInput.getText());
                    AddUrlBinding descriptionBinding = fragment.binding;
                    l3.c_2.b(descriptionBinding);
                    String description = String.valueOf(descriptionBinding.descriptionInput.getText());
                    LinkUrl updated = new LinkUrl(id, category, title, url, description);
                    q3.b_2.t0(w_2.G0(viewModel), null, new ToDoListRemoveCoroutine(viewModel, updated, null), 3);
                    ActionAddUrlFragmentToUrlListFragment action = new ActionAddUrlFragmentToUrlListFragment(linkUrl.category);
                    w_2.c0(fragment).n(action);
                }
                break;
            }
        }
    }
}
