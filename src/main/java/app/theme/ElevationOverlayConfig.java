/*
 * Snapshots elevation-overlay theme settings from a Context at construction: whether the overlay
 * is on, its color and accent color, the surface color, and the display density. Each value is
 * resolved once and kept in a final field, so a theme or density change needs a new instance.
 */
package app.theme;

import android.content.Context;

import com.wellerex.todolistandlinksaver.R;

import app.util.CoroutineUtilsKt;

public final class ElevationOverlayConfig
{
	/**
	 * Math.round rounds 5.1000000000000005 down to 5, so this constant holds 5.
	 */
	public static final int roundedFivePoint = (int)Math.round(5.1000000000000005);
	public final boolean elevationOverlayEnabled;
	public final int elevationOverlayColor;
	public final int elevationOverlayAccentColor;
	public final int surfaceColor;
	public final float density;

	public ElevationOverlayConfig(Context context)
	{
		boolean enabled = CoroutineUtilsKt.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
		int color = CoroutineUtilsKt.resolveColor(context, R.attr.elevationOverlayColor, 0);
		int accentColor = CoroutineUtilsKt.resolveColor(context, R.attr.elevationOverlayAccentColor, 0);
		int surfaceColorValue = CoroutineUtilsKt.resolveColor(context, R.attr.colorSurface, 0);
		float densityValue = context.getResources().getDisplayMetrics().density;
		elevationOverlayEnabled = enabled;
		elevationOverlayColor = color;
		elevationOverlayAccentColor = accentColor;
		surfaceColor = surfaceColorValue;
		density = densityValue;
	}
}
