/*
 * Runs the action of one link card button, chosen by the kind fixed at construction. Each branch
 * reads the shared holder for what it needs: the activity for the clipboard, toasts, activities
 * and dialogs, or the navigation controller for editing.
 */
package app.common.listener;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.melnevik.click.ActionUrlListFragmentToAddUrlFragment;
import app.melnevik.data.LinkUrl;

/**
 * The action buttons of a link card: kind 0 copies the URL, 1 shares it, 2 opens the edit screen
 * and any other kind asks before deleting the link.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final LinkViewHolder holder;
    public final LinkUrl link;
    /**
     * Any value other than 0, 1 or 2, negative ones included, falls to the delete confirmation.
     */
    public final int kind;

    public ActionClickListener(LinkViewHolder holder, LinkUrl link, int kind) {
        this.holder = holder;
        this.link = link;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                ClipboardManager clipboard = (ClipboardManager) holder.activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // This replaces whatever the clipboard held. The label is only the clip's
                // description, not its text.
                clipboard.setPrimaryClip(ClipData.newPlainText("Link URL", link.url));
                Toast.makeText(holder.activity, "Link copied", Toast.LENGTH_SHORT).show();
                break;
            }
            case 1: {
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("text/plain");
                send.putExtra(Intent.EXTRA_TEXT, link.url);
                // The chooser makes the system ask for a target app each time instead of using a
                // default one.
                holder.activity.startActivity(Intent.createChooser(send, "Share link"));
                break;
            }
            case 2:
                // Only the link's id travels with the navigation, not the link itself.
                holder.navigationController.navigate(new ActionUrlListFragmentToAddUrlFragment(link.id));
                break;
            default:
                // Nothing is deleted here. Cancel has no listener and only closes the dialog.
                // Pressing Delete hands the work to a DialogClickHandler given the holder, 0 and
                // the link.
                new MaterialAlertDialogBuilder(holder.activity)
                        .setTitle("Delete link")
                        .setMessage("Delete " + link.title + "?")
                        .setNegativeButton("Cancel", null)
                        .setPositiveButton("Delete", new DialogClickHandler(holder, 0, link))
                        .show();
                break;
        }
    }
}
