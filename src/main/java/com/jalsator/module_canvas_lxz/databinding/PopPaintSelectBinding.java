/*
 * Typed handles to the views of pop_paint_select. inflate builds the view tree without attaching
 * it, adds it to the parent when asked, and passes the root to bind. bind looks up each of the
 * thirteen views by id in a fixed order and builds the binding only when all of them are found.
 * The first missing view ends the search, and its id's resource name goes into a
 * NullPointerException message. The root is cast to LinearLayout, so the layout's root must be
 * one.
 */
package com.jalsator.module_canvas_lxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalsator.module_canvas_lxz.R;

/**
 * Typed handles to the views of pop_paint_select: the current pen, the three pen sections with their headers, and the blank area.
 */
public final class PopPaintSelectBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is typed as the layout's root class rather than plain View.
     */
    private final LinearLayout rootView;
    /**
     * The picture and the name (tvCurrentPen) of the pen in use.
     */
    public final ImageView ivCurrentPen;
    public final ImageView ivHistoryTitle;
    public final ImageView ivPictureTitle;
    public final ImageView ivTraditionTitle;
    /**
     * Typed as plain View, so a view of any class with this id binds.
     */
    public final View llEmpty;
    /**
     * The header rows of the history, picture and tradition sections; each has a matching title
     * ImageView above.
     */
    public final RelativeLayout rlHistoryTitle;
    public final RelativeLayout rlPictureTitle;
    public final RelativeLayout rlTraditionTitle;
    /**
     * The three pen lists; each is a separate RecyclerView.
     */
    public final RecyclerView rvHistory;
    public final RecyclerView rvPictureList;
    public final RecyclerView rvTraditionList;
    /**
     * The entry that adds a pen.
     */
    public final TextView tvAddPaint;
    public final TextView tvCurrentPen;

    /**
     * Private: instances come only from bind, which passes every view only after its lookup
     * succeeds, so no field is null.
     */
    private PopPaintSelectBinding (LinearLayout rootView, ImageView ivCurrentPen, ImageView ivHistoryTitle, ImageView ivPictureTitle, ImageView ivTraditionTitle, View llEmpty, RelativeLayout rlHistoryTitle, RelativeLayout rlPictureTitle, RelativeLayout rlTraditionTitle, RecyclerView rvHistory, RecyclerView rvPictureList, RecyclerView rvTraditionList, TextView tvAddPaint, TextView tvCurrentPen) {
        this.rootView = rootView;
        this.ivCurrentPen = ivCurrentPen;
        this.ivHistoryTitle = ivHistoryTitle;
        this.ivPictureTitle = ivPictureTitle;
        this.ivTraditionTitle = ivTraditionTitle;
        this.llEmpty = llEmpty;
        this.rlHistoryTitle = rlHistoryTitle;
        this.rlPictureTitle = rlPictureTitle;
        this.rlTraditionTitle = rlTraditionTitle;
        this.rvHistory = rvHistory;
        this.rvPictureList = rvPictureList;
        this.rvTraditionList = rvTraditionList;
        this.tvAddPaint = tvAddPaint;
        this.tvCurrentPen = tvCurrentPen;
    }

    /**
     * Narrows ViewBinding.getRoot to LinearLayout.
     */
    public LinearLayout getRoot () {
        return rootView;
    }

    public static PopPaintSelectBinding inflate (LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent decides whether the new root is also added to parent.
     */
    public static PopPaintSelectBinding inflate (LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach true would return the parent, so the root is inflated with attach
        // false and added by hand; bind always gets the layout's own root.
        View root = inflater.inflate(R.layout.pop_paint_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PopPaintSelectBinding bind (View rootView) {
        // id always holds the last id tried, so after the block it names the view that was
        // missing.
        int id;
        // Each lookup runs only if the one before it succeeded; any null falls out of the nest to
        // the break, which skips the return.
        missingId: {
            id = R.id.ivCurrentPen;
            // The search covers the views under rootView, not rootView itself.
            ImageView ivCurrentPen = ViewBindings.findChildViewById(rootView, id);
            if (ivCurrentPen != null) {
                id = R.id.ivHistoryTitle;
                ImageView ivHistoryTitle = ViewBindings.findChildViewById(rootView, id);
                if (ivHistoryTitle != null) {
                    id = R.id.ivPictureTitle;
                    ImageView ivPictureTitle = ViewBindings.findChildViewById(rootView, id);
                    if (ivPictureTitle != null) {
                        id = R.id.ivTraditionTitle;
                        ImageView ivTraditionTitle = ViewBindings.findChildViewById(rootView, id);
                        if (ivTraditionTitle != null) {
                            id = R.id.llEmpty;
                            View llEmpty = ViewBindings.findChildViewById(rootView, id);
                            if (llEmpty != null) {
                                id = R.id.rlHistoryTitle;
                                RelativeLayout rlHistoryTitle = ViewBindings.findChildViewById(rootView, id);
                                if (rlHistoryTitle != null) {
                                    id = R.id.rlPictureTitle;
                                    RelativeLayout rlPictureTitle = ViewBindings.findChildViewById(rootView, id);
                                    if (rlPictureTitle != null) {
                                        id = R.id.rlTraditionTitle;
                                        RelativeLayout rlTraditionTitle = ViewBindings.findChildViewById(rootView, id);
                                        if (rlTraditionTitle != null) {
                                            id = R.id.rvHistory;
                                            RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
                                            if (rvHistory != null) {
                                                id = R.id.rvPictureList;
                                                RecyclerView rvPictureList = ViewBindings.findChildViewById(rootView, id);
                                                if (rvPictureList != null) {
                                                    id = R.id.rvTraditionList;
                                                    RecyclerView rvTraditionList = ViewBindings.findChildViewById(rootView, id);
                                                    if (rvTraditionList != null) {
                                                        id = R.id.tvAddPaint;
                                                        TextView tvAddPaint = ViewBindings.findChildViewById(rootView, id);
                                                        if (tvAddPaint != null) {
                                                            id = R.id.tvCurrentPen;
                                                            TextView tvCurrentPen = ViewBindings.findChildViewById(rootView, id);
                                                            if (tvCurrentPen != null) {
                                                                // Reached only when all thirteen lookups found a
                                                                // view; the cast assumes the layout root is a
                                                                // LinearLayout.
                                                                return new PopPaintSelectBinding((LinearLayout) rootView, ivCurrentPen, ivHistoryTitle, ivPictureTitle, ivTraditionTitle, llEmpty, rlHistoryTitle, rlPictureTitle, rlTraditionTitle, rvHistory, rvPictureList, rvTraditionList, tvAddPaint, tvCurrentPen);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null.
            break missingId;
        }
        // The full resource name names the missing view: if rvHistory is absent, the message ends
        // with id/rvHistory.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
