/*
 * Holds the reminder screen's views. inflate inflates fragment_remainder and bind finds the rest
 * beneath its root, which must be a ScrollView or the cast throws. Field names mirror the layout
 * ids as they are spelled, calender and reaminderHistory included, so an id renamed in the layout
 * must be renamed in bind as well.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellerex.todolistandlinksaver.R;

/** View binding of layout fragment_remainder. */
public final class RemainderBinding {
    public final ScrollView root;
    public final ImageView calender;
    public final Button cancelRemainder;
    public final TextView date;
    public final LinearLayout dateLayout;
    /**
     * The field and its id both use the spelling reaminder, so searching for the correct word
     * misses them.
     */
    public final LinearLayout reaminderHistory;
    public final Spinner repeatIntervalOption;
    public final Button setRemainder;
    public final TextView storeDateTime;
    public final TextView storeRepeat;
    public final TextView time;
    public final LinearLayout timeLayout;

    public RemainderBinding(ScrollView root, ImageView calender, Button cancelRemainder, TextView date,
                            LinearLayout dateLayout, LinearLayout reaminderHistory, Spinner repeatIntervalOption,
                            Button setRemainder, TextView storeDateTime, TextView storeRepeat, TextView time,
                            LinearLayout timeLayout) {
        this.root = root;
        this.calender = calender;
        this.cancelRemainder = cancelRemainder;
        this.date = date;
        this.dateLayout = dateLayout;
        this.reaminderHistory = reaminderHistory;
        this.repeatIntervalOption = repeatIntervalOption;
        this.setRemainder = setRemainder;
        this.storeDateTime = storeDateTime;
        this.storeRepeat = storeRepeat;
        this.time = time;
        this.timeLayout = timeLayout;
    }

    public static RemainderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.fragment_remainder, parent, attachToParent));
    }

    public static RemainderBinding bind(View view) {
        // The eleven lookups fill the constructor in parameter order. date, storeDateTime,
        // storeRepeat and time are all TextViews, and three arguments are LinearLayouts, so a
        // misordered id still compiles and shows the wrong view. Each missing id yields null
        // instead of an exception.
        return new RemainderBinding((ScrollView) view, view.findViewById(R.id.calender), view.findViewById(R.id.cancel_remainder),
                view.findViewById(R.id.date), view.findViewById(R.id.date_layout), view.findViewById(R.id.reaminder_history),
                view.findViewById(R.id.repeat_interval_option), view.findViewById(R.id.set_remainder),
                view.findViewById(R.id.store_date_time), view.findViewById(R.id.store_repeat), view.findViewById(R.id.time),
                view.findViewById(R.id.time_layout));
    }
}
