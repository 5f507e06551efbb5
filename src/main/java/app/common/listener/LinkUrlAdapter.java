/*
 * Displays LinkUrl items as cards in a RecyclerView. The adapter holds an activity, navigation
 * controller, view model and lifecycle owner and hands those same objects to each LinkViewHolder
 * it creates, and the button listeners are built around that holder. onBindViewHolder fills title,
 * URL and note, hides an empty note, and gives each card an item click handler, a note click
 * handler and four ActionClickListener instances for the copy, share, edit and delete icons.
 */
package app.common.listener;

import android.app.Activity;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.melnevik.data.LinkUrl;
import app.melnevik.model.LinkViewModel;

import databinding.LinkDetailsBinding;

import com.google.android.material.card.MaterialCardView;
import com.wellerex.todolistandlinksaver.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class LinkUrlAdapter extends ListAdapter {
    /**
     * Assigned once in the static block below, which runs before any constructor, so super always
     * receives it.
     */
    public static final FaqDiffCallback diffCallback;
    public final Function1 callback;
    public final Activity activity;
    public final NavController navigationController;
    public final LinkViewModel viewModel;
    public final LifecycleOwner lifecycleOwner;

    public LinkUrlAdapter(Function1 callback,
                          FragmentActivity activity,
                          NavController navigationController,
                          LinkViewModel viewModel,
                          LifecycleOwner lifecycleOwner) {
        super(LinkUrlAdapter.diffCallback);
        // Only viewModel is checked; the other arguments are stored as given.
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        this.callback = callback;
        this.activity = activity;
        this.navigationController = navigationController;
        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;
    }

    static {
        diffCallback = new FaqDiffCallback(1);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, not anything taken from the link.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is only reused for the position it was
        // made for.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder v, int position) {
        LinkViewHolder holder = (LinkViewHolder)v;
        LinkUrl current = (LinkUrl)getItem(position);

        // Item clicks go to a ViewClickHandler holding this adapter and the bound link.
        holder.itemView.setOnClickListener(new ViewClickHandler(this, 0, current));
        Intrinsics.checkNotNullExpressionValue(current, "current");
        LinkDetailsBinding binding = holder.binding;
        // The log line at the end prints this same value.
        CharSequence title = current.title;
        binding.linkTitle.setText(title);
        // On API 23 (M) and later the title colour comes from the activity's resources. Below
        // that it uses R.color.black.
        int textColor = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? ResourcesCompat.getColor(holder.activity.getResources(), R.color.black, null) : ContextCompat.getColor(holder.activity, R.color.black);

        binding.linkTitle.setTextColor(textColor);
        binding.linkUrl.setText(current.url);
        CharSequence note = current.note;
        TextView linkNote = binding.linkNote;
        // The prefix is always added, so an empty note still gets "Note : " before the view is
        // hidden.
        linkNote.setText("Note : "+note);
        // An empty note hides the note line; a note shows it again on a reused card.
        if(note.length() == 0)
        {
            linkNote.setVisibility(View.GONE);
        }
        else
        {
            linkNote.setVisibility(View.VISIBLE);
        }
        // A new flag object starting at true is made on each bind and shared only with this note's
        // click handler, so whatever that handler stores in it starts over when the card is
        // rebound.
        Ref.BooleanRef isVisible = new Ref.BooleanRef();
        isVisible.element = true;

        linkNote.setOnClickListener(new ViewClickHandler(isVisible, 1, binding));

        // All four buttons share the holder and the link and differ only by the last argument, 0
        // to 3.
        binding.urlCopy.setOnClickListener(new ActionClickListener(holder, current, 0));
        binding.urlShare.setOnClickListener(new ActionClickListener(holder, current, 1));
        binding.urlEdit.setOnClickListener(new ActionClickListener(holder, current, 2));
        binding.urlDelete.setOnClickListener(new ActionClickListener(holder, current, 3));
        Log.d("adapter data", "Url Category Title : " + title);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // No parent is passed, so the root's layout_ attributes are not turned into layout
        // parameters here.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.link_details, null, false);
        // id tracks the child being looked up, so the exception names the first of the nine that
        // is missing.
        int id = R.id.divider3;
        View divider3 = ViewBindings.findChildViewById(inflate, id);
        if(divider3 != null) {
            id = R.id.linearLayout;
            LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(inflate, id);
            if(linearLayout != null) {
                id = R.id.link_note;
                TextView linkNote = (TextView)ViewBindings.findChildViewById(inflate, id);
                if(linkNote != null) {
                    id = R.id.link_title;
                    TextView linkTitle = (TextView)ViewBindings.findChildViewById(inflate, id);
                    if(linkTitle != null) {
                        id = R.id.link_url_link;
                        TextView linkUrl = (TextView)ViewBindings.findChildViewById(inflate, id);
                        if(linkUrl != null) {
                            id = R.id.url_copy;
                            ImageView urlCopy = (ImageView)ViewBindings.findChildViewById(inflate, id);
                            if(urlCopy != null) {
                                id = R.id.url_delete;
                                ImageView urlDelete = (ImageView)ViewBindings.findChildViewById(inflate, id);
                                if(urlDelete != null) {
                                    id = R.id.url_edit;
                                    ImageView urlEdit = (ImageView)ViewBindings.findChildViewById(inflate, id);
                                    if(urlEdit != null) {
                                        id = R.id.url_share;
                                        ImageView urlShare = (ImageView)ViewBindings.findChildViewById(inflate, id);
                                        if(urlShare != null) {
                                            // Every holder gets the adapter's own activity,
                                            // navigation controller, view model and lifecycle
                                            // owner.
                                            return new LinkViewHolder(new LinkDetailsBinding(((MaterialCardView)inflate), divider3, linearLayout, linkNote, linkTitle, linkUrl, urlCopy, urlDelete, urlEdit, urlShare), this.activity, this.navigationController, this.viewModel, this.lifecycleOwner);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(id));
    }
}
