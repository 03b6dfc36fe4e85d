/*
 * Gives typed access to the eleven views of the activity_main layout. inflate builds the tree from
 * that layout, optionally adds its root to a parent, and then hands the root to bind; bind can
 * also be called on its own with a tree built elsewhere. bind fetches the children one by one in a
 * fixed order and constructs an instance only when every lookup succeeds, so all eleven public
 * fields are non-null. A child that cannot be found stops the sequence at once with a
 * NullPointerException carrying that child's resource name.
 */
package com.zallabex.aisleaudit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallabex.aisleaudit.R;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout bannerAdContainer;

    @NonNull
    public final Button btnAddItem;

    @NonNull
    public final Button btnClear;

    /**
     * Held as a TextView even though it is named like a button, so the layout's view for this id
     * only needs to be a TextView or one of its subclasses.
     */
    @NonNull
    public final TextView btnClearHistory;

    @NonNull
    public final Button btnQuickConvert;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final ImageButton btnSettings;

    @NonNull
    public final TextView historyText;

    /**
     * A LinearLayout, so callers can add child views to it at run time and they are laid out in
     * one row or column.
     */
    @NonNull
    public final LinearLayout itemContainer;

    @NonNull
    public final ImageView mainLogo;

    @NonNull
    public final TextView summaryText;

    /**
     * Private so that bind, after its null checks, is the only way to obtain an instance.
     */
    private ActivityMainBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout bannerAdContainer, @NonNull Button btnAddItem,
            @NonNull Button btnClear, @NonNull TextView btnClearHistory,
            @NonNull Button btnQuickConvert, @NonNull Button btnSave,
            @NonNull ImageButton btnSettings, @NonNull TextView historyText,
            @NonNull LinearLayout itemContainer, @NonNull ImageView mainLogo,
            @NonNull TextView summaryText) {
        this.rootView = rootView;
        this.bannerAdContainer = bannerAdContainer;
        this.btnAddItem = btnAddItem;
        this.btnClear = btnClear;
        this.btnClearHistory = btnClearHistory;
        this.btnQuickConvert = btnQuickConvert;
        this.btnSave = btnSave;
        this.btnSettings = btnSettings;
        this.historyText = historyText;
        this.itemContainer = itemContainer;
        this.mainLogo = mainLogo;
        this.summaryText = summaryText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false; with no parent the inflater creates no
        // LayoutParams from the root's layout_ attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed on as false, and the root is added below if requested; this way
        // the returned tree is always the layout's root, while a non-null parent still decides the
        // LayoutParams type.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error below can name the missing view.
        int id;
        // A break leaves this block with id naming the view just sought; for example, if the first
        // four views are found and btnQuickConvert is not, id is R.id.btnQuickConvert and the
        // return is skipped.
        missingId: {
            id = R.id.bannerAdContainer;
            FrameLayout bannerAdContainer = ViewBindings.findChildViewById(rootView, id);
            if (bannerAdContainer == null) {
                break missingId;
            }

            id = R.id.btnAddItem;
            Button btnAddItem = ViewBindings.findChildViewById(rootView, id);
            if (btnAddItem == null) {
                break missingId;
            }

            id = R.id.btnClear;
            Button btnClear = ViewBindings.findChildViewById(rootView, id);
            if (btnClear == null) {
                break missingId;
            }

            id = R.id.btnClearHistory;
            TextView btnClearHistory = ViewBindings.findChildViewById(rootView, id);
            if (btnClearHistory == null) {
                break missingId;
            }

            id = R.id.btnQuickConvert;
            Button btnQuickConvert = ViewBindings.findChildViewById(rootView, id);
            if (btnQuickConvert == null) {
                break missingId;
            }

            id = R.id.btnSave;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.btnSettings;
            ImageButton btnSettings = ViewBindings.findChildViewById(rootView, id);
            if (btnSettings == null) {
                break missingId;
            }

            id = R.id.historyText;
            TextView historyText = ViewBindings.findChildViewById(rootView, id);
            if (historyText == null) {
                break missingId;
            }

            id = R.id.itemContainer;
            LinearLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
            if (itemContainer == null) {
                break missingId;
            }

            id = R.id.mainLogo;
            ImageView mainLogo = ViewBindings.findChildViewById(rootView, id);
            if (mainLogo == null) {
                break missingId;
            }

            id = R.id.summaryText;
            TextView summaryText = ViewBindings.findChildViewById(rootView, id);
            if (summaryText == null) {
                break missingId;
            }

            return new ActivityMainBinding((RelativeLayout) rootView, bannerAdContainer, btnAddItem,
                    btnClear, btnClearHistory, btnQuickConvert, btnSave, btnSettings, historyText,
                    itemContainer, mainLogo, summaryText);
        }
        // The resource name, not the raw int, goes into the message, so a failure reads as the
        // view's id entry; an id the resources cannot resolve makes this call throw instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
