package app.common.listener;

import android.content.DialogInterface;

/**
 * Used for dialog buttons that need no action: every kind does nothing, and the dialog closes
 * itself.
 */
public final class NoOpDialogListener implements DialogInterface.OnClickListener {

    public final int kind;

    public NoOpDialogListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
