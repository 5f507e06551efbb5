package app.common.listener;

import android.content.DialogInterface;

import app.todolist.click.ToDoListFragment;
import com.wellerex.todolistandlinksaver.ui.melnevik.AddUrlFragment;
import com.wellerex.todolistandlinksaver.ui.todolist.ToDoTaskFragment;

/**
 * Used for dialog buttons that need no action. Every kind only reads a VIEW_TYPE or FRAGMENT_TYPE
 * constant and returns, and which is ignored.
 */
public final class NoOpDialogListener implements DialogInterface.OnClickListener {

    public final int kind;

    public NoOpDialogListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch(this.kind){
            case 0: {
                int viewType = LinkViewHolder.VIEW_TYPE;
                break;
            }
            case 1: {
                int fragmentType = AddUrlFragment.FRAGMENT_TYPE;
                break;
            }
            case 2: {
                int fragmentType = ToDoListFragment.FRAGMENT_TYPE;
                break;
            }
            case 3: {
                int fragmentType = ToDoTaskFragment.FRAGMENT_TYPE;
                break;
            }
            case 4: {
                int fragmentType = ToDoTaskFragment.FRAGMENT_TYPE;
                break;
            }
            default: {
                int fragmentType = ToDoTaskFragment.FRAGMENT_TYPE;
                break;
            }
        }
    }
}
