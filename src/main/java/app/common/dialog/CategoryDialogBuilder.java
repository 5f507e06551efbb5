/*
 * Builds alert dialogs styled from the Material dialog theme attributes. The constructor resolves
 * a themed context, reads four background insets (swapping start and end for right-to-left
 * layouts), and prepares a shape drawable filled with the surface color and, from API 28, rounded
 * with the platform dialog corner radius. create() then lets the base builder make the dialog and
 * installs that drawable, wrapped in the insets, as the window background, along with a touch
 * listener that gets the same insets. The setters write only into the DialogParams held by the
 * base builder.
 */
package app.common.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;

import com.wellerex.todolistandlinksaver.R;

import alertdialog.AppAlertDialog;
import alertdialog.DialogBuilder;
import alertdialog.DialogParams;

import common.UiUtils;

import compat.ColorCompat;

import helpers.CoroutineUtilsKt;

import app.common.listener.NoOpDialogListener;

import shape.ShapeBackgroundDrawable;

import styleable.StyleableAttrs;

import themes.ThemeContextWrapper;

import viewcompat.ViewCompatUtils;

public final class CategoryDialogBuilder extends DialogBuilder {
    public final ShapeBackgroundDrawable background;
    public final Rect insets;

    public CategoryDialogBuilder(Context context) {
        // Both helpers are static because they run before super(); each reads
        // materialAlertDialogTheme, and a missing attribute gives theme id 0.
        super(themedContext(context), themeResId(context));
        Context dialogContext = ((DialogParams) this.params).context;
        Resources.Theme theme = dialogContext.getTheme();
        TypedArray attributes = CoroutineUtilsKt.obtainStyledAttributes(dialogContext, null, StyleableAttrs.alertDialogInsets, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
        // Indices 2, 3, 1 and 0 of the styled attributes give start, top, end and bottom; each
        // falls back to the matching Material inset dimension when the attribute is absent.
        int insetStart = attributes.getDimensionPixelSize(2, dialogContext.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_start));
        int insetTop = attributes.getDimensionPixelSize(3, dialogContext.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_top));
        int insetEnd = attributes.getDimensionPixelSize(1, dialogContext.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_end));
        int insetBottom = attributes.getDimensionPixelSize(0, dialogContext.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_bottom));
        // Recycled only after all four reads, since a recycled TypedArray must not be read again.
        attributes.recycle();
        // Start and end swap sides in right-to-left layouts
        if (Build.VERSION.SDK_INT < 17 || dialogContext.getResources().getConfiguration().getLayoutDirection() != 1) {
            this.insets = new Rect(insetStart, insetTop, insetEnd, insetBottom);
        } else {
            this.insets = new Rect(insetEnd, insetTop, insetStart, insetBottom);
        }
        TypedValue surfaceColor = CoroutineUtilsKt.resolveAttributeOrThrow(R.attr.colorSurface, dialogContext, CategoryDialogBuilder.class.getCanonicalName());
        int resourceId = surfaceColor.resourceId;
        // A colorSurface that points to a color resource is looked up through it; an inline color
        // value is taken as is from data.
        int color = resourceId != 0 ? ColorCompat.getColor(dialogContext, resourceId) : surfaceColor.data;
        ShapeBackgroundDrawable drawable = new ShapeBackgroundDrawable(dialogContext, null, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
        // The elevation overlay is set up here, but the elevation value itself is applied later in
        // create(), from the decor view.
        drawable.initElevationOverlay(dialogContext);
        drawable.setFillColor(ColorStateList.valueOf(color));
        if (Build.VERSION.SDK_INT >= 28) {
            TypedValue typedValue = new TypedValue();
            theme.resolveAttribute(android.R.attr.dialogCornerRadius, typedValue, true);
            float dimension = typedValue.getDimension(((DialogParams) this.params).context.getResources().getDisplayMetrics());
            // Type 5 is TypedValue.TYPE_DIMENSION; a non-dimension or negative radius leaves the
            // drawable's own corner shape.
            if (typedValue.type == 5 && dimension >= 0.0f) {
                drawable.setShapeAppearanceModel(drawable.drawableState.shapeModel.withCornerSize(dimension));
            }
        }
        this.background = drawable;
    }

    private static Context themedContext(Context context) {
        TypedValue themeValue = CoroutineUtilsKt.resolveAttribute(context, R.attr.materialAlertDialogTheme);
        int themeId = themeValue == null ? 0 : themeValue.data;
        Context wrapped = UiUtils.wrapThemeOverlay(context, null, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
        // With a theme id the overlay context is wrapped again in that theme; with 0 the overlay
        // context is returned alone.
        return themeId != 0 ? new ThemeContextWrapper(wrapped, themeId) : wrapped;
    }

    private static int themeResId(Context context) {
        TypedValue themeValue = CoroutineUtilsKt.resolveAttribute(context, R.attr.materialAlertDialogTheme);
        if (themeValue == null) {
            return 0;
        }
        return themeValue.data;
    }

    @Override // alertdialog.DialogBuilder
    public final AppAlertDialog create() {
        AppAlertDialog dialog = super.create();
        Window window = dialog.getWindow();
        // getDecorView() installs the decor if needed, so its elevation can be read before the
        // dialog is shown.
        View decorView = window.getDecorView();
        ShapeBackgroundDrawable drawable = this.background;
        if (drawable instanceof ShapeBackgroundDrawable) {
            drawable.setElevation(ViewCompatUtils.getElevation(decorView));
        }
        // The insets become transparent margin around the drawn background, using the left and
        // right values already swapped for layout direction.
        window.setBackgroundDrawable(new InsetDrawable(drawable, this.insets.left, this.insets.top, this.insets.right, this.insets.bottom));
        // The listener gets the dialog and the same Rect used for the background insets.
        decorView.setOnTouchListener(new DialogInsetsTouchListener(dialog, this.insets));
        return dialog;
    }

    public final void setNotCancelable() {
        ((DialogParams) this.params).cancelable = false;
    }

    public final void setCancelButton(NoOpDialogListener onClickListener) {
        DialogParams dialogParams = (DialogParams) this.params;
        // The negative button text is fixed to the English word Cancel; only the listener is
        // supplied by the caller.
        dialogParams.negativeButtonText = "Cancel";
        dialogParams.negativeButtonListener = onClickListener;
    }

    public final void setPositiveButton(String text, DialogInterface.OnClickListener onClickListener) {
        DialogParams dialogParams = (DialogParams) this.params;
        dialogParams.positiveButtonText = text;
        dialogParams.positiveButtonListener = onClickListener;
    }

    public final void setTitle(String title) {
        ((DialogParams) this.params).title = title;
    }
}
