package app.common.listener;

import android.app.Activity;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.s0_2;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.l1_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.melnevik.data.LinkUrl;
import app.melnevik.data.ToDoDaos;
import app.melnevik.model.LinkViewModel;

import b1.g0_2;

import com.google.android.material.card.MaterialCardView;
import com.wellerex.todolistandlinksaver.R;

import i1.k0_2;
import i1.t1_2;

import l3.c_2;

import z.e_2;

/**
 * Adapter that binds each LinkUrl into a link_details card. Every holder it creates shares the
 * activity, context, view model and lifecycle owner passed to the constructor.
 */
public final class LinkUrlAdapter extends k0_2 {
    public static final FaqDiffCallback diffCallback;
    public final v3.l_2 callback;
    public final Activity activity;
    public final g0_2 appContext;
    public final LinkViewModel viewModel;
    public final LifecycleOwner lifecycleOwner;

    public LinkUrlAdapter(v3.l_2 callback,
                          FragmentActivity activity,
                          g0_2 appContext,
                          LinkViewModel viewModel,
                          l1_2 lifecycleOwner) {
        super(LinkUrlAdapter.diffCallback);
        c_2.e(viewModel, "viewModel");
        this.callback = callback;
        this.activity = activity;
        this.appContext = appContext;
        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;
    }

    static {
        // Created once and shared by every instance of this adapter.
        diffCallback = new FaqDiffCallback(1);
    }

    /**
     * The id is the position itself, so an id belongs to a slot, not to an item. After an insert
     * or removal, every later row reports a different id.
     */
    @Override
    public long b(int position) {
        return (long)position;
    }

    /**
     * Returns the position, so each position reports its own distinct value.
     */
    @Override
    public int c(int position) {
        return position;
    }

    @Override
    public void e(t1_2 v, int position) {
        LinkViewHolder holder = (LinkViewHolder)v;
        LinkUrl current = (LinkUrl)this.c.f.get(position);

        holder.a.setOnClickListener(new ViewClickHandler(this, 0, current));
        c_2.d(current, "current");
        ToDoDaos binding = holder.binding;
        // Despite its name, url holds the link's title. The log line at the end prints this same
        // value.
        CharSequence url = current.title;
        ((TextView)binding.linkTitle).setText(url);
        // On API 23 and later the title colour comes from the activity's resources. Below that it
        // uses R.color.black.
        int textColor = Build.VERSION.SDK_INT >= 23 ? s0_2.b(holder.activity.getResources()) : e_2.b(holder.activity, R.color.black);

        ((TextView)binding.linkTitle).setTextColor(textColor);
        ((TextView)binding.linkUrl).setText(current.url);
        CharSequence note = current.note;
        TextView linkNote = (TextView)binding.linkNote;
        // The prefix is always added, so the text itself is never empty. An empty note is handled
        // by hiding the view instead.
        linkNote.setText("Note : "+note);
        // An empty note hides the note line.
        if(note.length() == 0)
        {
            linkNote.setVisibility(View.GONE);
        }
        // A fresh flag is made on every bind and starts as true. It is shared only with the note's
        // click handler.
        w3.k_2 isVisible = new w3.k_2();
        isVisible.c = true;

        // The handler gets the flag and the whole binding, not just the note view.
        linkNote.setOnClickListener(new ViewClickHandler(isVisible, 1, binding));

        ((ImageView)binding.urlCopy).setOnClickListener(new ActionClickListener(holder, current, 0));
        ((ImageView)binding.urlShare).setOnClickListener(new ActionClickListener(current, holder, 1));
        ((ImageView)binding.urlEdit).setOnClickListener(new ActionClickListener(current, holder, 2));
        ((ImageView)binding.urlDelete).setOnClickListener(new ActionClickListener(holder, current, 3));
        Log.d("adapter data", "Url Category Title : " + url);
    }

    @Override
    public t1_2 f(RecyclerView parent, int viewType) {
        c_2.e(parent, "parent");
        // Inflated without a parent and without attaching. The layout root must be a
        // MaterialCardView, because it is cast to one when the binding is built.
        android.view.View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.link_details, null, false);
        int id = R.id.divider3;
        // Required views are checked one by one. id always holds the view being checked, so the
        // exception below names the first missing one.
        View divider3 = q3.b_2.N(inflate, id);
        if(((android.view.View)divider3) != null) {
            id = R.id.linearLayout;
            LinearLayout linearLayout = (LinearLayout)q3.b_2.N(inflate, id);
            if(((android.view.View)linearLayout) != null) {
                id = R.id.link_note;
                TextView linkNote = (TextView)q3.b_2.N(inflate, id);
                if(((android.view.View)linkNote) != null) {
                    id = R.id.link_title;
                    TextView linkTitle = (TextView)q3.b_2.N(inflate, id);
                    if(((android.view.View)linkTitle) != null) {
                        id = R.id.link_url_link;
                        TextView linkUrl = (TextView)q3.b_2.N(inflate, id);
                        if(((android.view.View)linkUrl) != null) {
                            id = R.id.url_copy;
                            ImageView urlCopy = (ImageView)q3.b_2.N(inflate, id);
                            if(((android.view.View)urlCopy) != null) {
                                id = R.id.url_delete;
                                ImageView urlDelete = (ImageView)q3.b_2.N(inflate, id);
                                if(((android.view.View)urlDelete) != null) {
                                    id = R.id.url_edit;
                                    ImageView urlEdit = (ImageView)q3.b_2.N(inflate, id);
                                    if(((android.view.View)urlEdit) != null) {
                                        id = R.id.url_share;
                                        ImageView urlShare = (ImageView)q3.b_2.N(inflate, id);
                                        if(((android.view.View)urlShare) != null) {
                                            return new LinkViewHolder(new ToDoDaos(((MaterialCardView)inflate), ((View)divider3), linearLayout, linkNote, linkTitle, linkUrl, ((ImageView)urlCopy), ((ImageView)urlDelete), ((ImageView)urlEdit), ((ImageView)urlShare)), this.activity, this.appContext, this.viewModel, this.lifecycleOwner);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when one of the lookups above returned null.
        throw new NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(id));
    }
}
