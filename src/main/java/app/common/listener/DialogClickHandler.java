package app.common.listener;

import android.content.DialogInterface;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import app.melnevik.data.LinkUrl;
import app.melnevik.data.ToDoTask;
import app.melnevik.model.LinkViewModel;
import app.melnevik.model.ToDoListInsertCoroutine;
import app.melnevik.model.ToDoListSaveCoroutine;
import app.melnevik.model.ToDoListViewModel;
import com.wellerex.todolistandlinksaver.ui.melnevik.AddUrlFragment;
import com.wellerex.todolistandlinksaver.ui.todolist.ToDoTaskFragment;


import java.util.ArrayList;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;

public final class DialogClickHandler implements DialogInterface.OnClickListener {

    /**
     * Any value other than 0 or 1 takes the save branch.
     */
    public final int kind;
    /**
     * A target or payload that doesn't match kind fails with ClassCastException at the casts in
     * onClick.
     */
    public final Object target;
    public final Object payload;

    public DialogClickHandler(Object target, int kind, Object payload) {
        this.target = target;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch(kind){
            case 0:{
                LinkViewHolder holder = (LinkViewHolder) target;
                LinkUrl linkUrl = (LinkUrl) payload;
                LinkViewModel viewModel = holder.viewModel;
                // The coroutine runs in the view model's scope, not the dialog's, so it keeps
                // running after the dialog closes and stops only when that view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ToDoListInsertCoroutine(viewModel, linkUrl, null));
                break;
            }
            case 1:{
                TextInputEditText text = (TextInputEditText) target;
                AddUrlFragment fragment = (AddUrlFragment) payload;
                String category = String.valueOf(text.getText());
                ArrayList categories = fragment.categoryNames;
                // A duplicate isn't added again but is still selected. With [Work, Home] and text
                // Home, the list keeps two entries and index 1 is selected. With Music, it is
                // appended and index 2 is selected.
                if (!categories.contains(category)) {
                    categories.add(category);
                }
                fragment.linkCategory = category;
                ((BaseAdapter) fragment.binding.category.getAdapter()).notifyDataSetChanged();
                // notifyDataSetChanged runs first so that a newly appended index already exists in
                // the adapter when it is selected.
                fragment.binding.category.setSelection(categories.indexOf(category));
                text.setText(null);
                Toast.makeText(fragment.requireContext(), "Added Category " + category + " successfully", Toast.LENGTH_SHORT).show();
                break;
            }
            default:{
                ToDoTaskFragment fragment = (ToDoTaskFragment) target;
                ToDoTask task = (ToDoTask) payload;
                ToDoListViewModel viewModel = fragment.getViewModel();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ToDoListSaveCoroutine(viewModel, task, null));
                break;
            }
        }
    }
}
