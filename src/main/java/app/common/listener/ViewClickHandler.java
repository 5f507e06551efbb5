package app.common.listener;

import android.view.View;
import android.widget.TextView;

import androidx.navigation.fragment.FragmentKt;

import databinding.AddUrlBinding;
import databinding.LinkDetailsBinding;
import app.melnevik.click.ActionAddUrlFragmentToUrlListFragment;
import app.melnevik.data.LinkUrl;
import app.melnevik.data.ToDoList;
import app.melnevik.data.ToDoTask;
import app.melnevik.data.UrlCategory;
import app.melnevik.model.LinkViewModel;
import app.melnevik.model.ToDoListRemoveCoroutine;
import app.melnevik.model.ToDoListViewModel;
import com.wellerex.todolistandlinksaver.ui.melnevik.AddUrlFragment;


import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import com.google.android.material.timepicker.MaterialTimePicker;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Ref;
import kotlin.text.CharsKt;

public final class ViewClickHandler implements View.OnClickListener {

    /**
     * Any value outside 0 to 5 takes the build-and-navigate branch.
     */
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
                // The adapter only forwards the item; what the click does depends on whoever
                // supplied callback.
                adapter.callback.invoke(current);
                break;
            }
            case 1:{
                Ref.BooleanRef isClick = (Ref.BooleanRef) target;
                LinkDetailsBinding binding = (LinkDetailsBinding) payload;
                // Each click flips between single-line and full text. isClick.element records the state
                // just applied, so if element starts false the first click collapses the text to one
                // line.
                boolean singleLine = !isClick.element;
                binding.linkNote.setSingleLine(singleLine);
                isClick.element = singleLine;
                break;
            }
            case 2:{
                TodoListAdapter adapter = (TodoListAdapter) target;
                ToDoList current = (ToDoList) payload;
                adapter.callback.invoke(current);
                break;
            }
            case 3:{
                TaskAdapter adapter = (TaskAdapter) target;
                ToDoTask current = (ToDoTask) payload;
                adapter.callback.invoke(current);
                break;
            }
            case 4:{
                CategoryAdapter adapter = (CategoryAdapter) target;
                UrlCategory current = (UrlCategory) payload;
                adapter.callback.invoke(current);
                break;
            }
            case 5:{
                ToDoListViewModel viewModel = (ToDoListViewModel) target;
                TextView time = (TextView) payload;
                // Reading timePicker before it is set throws UninitializedPropertyAccessException,
                // and the throw null after that line is never reached.
                MaterialTimePicker timePicker = viewModel.timePicker;
                if (timePicker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("timePicker");
                    throw null;
                }
                // The modulo keeps the value within 0 to 23 before it goes into HOUR_OF_DAY, so an
                // hour of 14 stays 14.
                int hour = timePicker.getHour() % 24;
                Calendar calendar = viewModel.calendar;
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                MaterialTimePicker picker = viewModel.timePicker;
                if (picker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("timePicker");
                    throw null;
                }
                // The picker is read and checked a second time for the minute.
                calendar.set(Calendar.MINUTE, picker.getMinute());
                // Seconds and milliseconds are zeroed so the calendar holds exactly the picked
                // hour and minute, on whatever date it already had.
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                SimpleDateFormat dateFormat = viewModel.dateFormat;
                // applyPattern changes the view model's shared formatter, so later uses of
                // dateFormat also get this pattern. For 14:05 the TextView shows 2:05 PM in an
                // English locale.
                dateFormat.applyPattern("h:mm a");
                time.setText(dateFormat.format(calendar.getTime()));
                break;
            }
            default:{
                AddUrlFragment fragment = (AddUrlFragment) target;
                LinkUrl linkUrl = (LinkUrl) payload;
                // The id of the link this handler was built with goes into the rebuilt LinkUrl;
                // every other field comes from the form.
                int id = linkUrl.id;
                // Nothing is stored and no navigation happens while validateInputs() returns false.
                if (fragment.validateInputs()) {
                    LinkViewModel viewModel = fragment.getViewModel();
                    String selectedCategory = fragment.linkCategory;
                    Locale locale = Locale.getDefault();
                    // The category is lowercased and then its first letter is raised, so WORK and
                    // work both become Work.
                    String category = selectedCategory.toLowerCase(locale);
                    // Capitalize the first letter of the category.
                    if (category.length() > 0) {
                        StringBuilder builder = new StringBuilder();
                        char first = category.charAt(0);
                        String head;
                        // Titlecase applies only to a lower-case first character, so a category
                        // starting with a digit or symbol keeps it as it is: 9 lives stays 9
                        // lives.
                        if (Character.isLowerCase(first)) {
                            head = CharsKt.titlecase(first, Locale.getDefault());
                        } else {
                            head = String.valueOf(first);
                        }
                        category = builder.append(head).append(category.substring(1)).toString();
                    }
                    AddUrlBinding titleBinding = fragment.binding;
                    // The binding is checked before each read; Intrinsics.checkNotNull throws
                    // NullPointerException if the fragment's binding is null at that point.
                    Intrinsics.checkNotNull(titleBinding);
                    String title = String.valueOf(titleBinding.title.getText());
                    AddUrlBinding urlBinding = fragment.binding;
                    Intrinsics.checkNotNull(urlBinding);
                    String url = String.valueOf(urlBinding.url.getText());
                    AddUrlBinding descriptionBinding = fragment.binding;
                    Intrinsics.checkNotNull(descriptionBinding);
                    String description = String.valueOf(descriptionBinding.note.getText());
                    LinkUrl updated = new LinkUrl(id, category, title, url, description);
                    // The coroutine is launched and not awaited, so the navigation below proceeds
                    // while it runs.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ToDoListRemoveCoroutine(viewModel, updated, null));
                    // The destination argument is the category of the LinkUrl this handler was
                    // built with, not the normalized category just computed.
                    ActionAddUrlFragmentToUrlListFragment action = new ActionAddUrlFragmentToUrlListFragment(linkUrl.category);
                    FragmentKt.findNavController(fragment).navigate(action);
                }
                break;
            }
        }
    }
}
