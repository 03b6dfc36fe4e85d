/*
 * Gives typed access to the ten views of the activity_converter layout. A caller either hands a
 * LayoutInflater to inflate, which builds the tree from that layout and passes its root on to
 * bind, or calls bind directly on a tree it already holds. bind looks up each child by id in a
 * fixed order and calls the private constructor only after all ten are found, so every public
 * field of an instance is non-null. The first child that cannot be found ends the lookup with a
 * NullPointerException that names its resource.
 */
package com.zallabex.aisleaudit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallabex.aisleaudit.R;

/**
 * Typed as RelativeLayout because bind casts the root to that class; a root of any other class
 * fails with ClassCastException, and only after all ten children have been found.
 */
public final class ActivityConverterBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AutoCompleteTextView autoFrom;

    @NonNull
    public final AutoCompleteTextView autoTo;

    @NonNull
    public final Button btnApplyConversion;

    @NonNull
    public final ImageButton btnBack;

    /**
     * Declared as ImageView rather than a Button, so callers get only ImageView methods on it; the
     * layout's view must be an ImageView or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ImageView btnSwapUnits;

    @NonNull
    public final FrameLayout converterAdContainer;

    @NonNull
    public final TextView converterSubtitle;

    @NonNull
    public final TextView converterTitle;

    @NonNull
    public final EditText editInputVal;

    @NonNull
    public final TextView txtConvertedResult;

    /**
     * Only bind calls this, and only after checking each argument for null.
     */
    private ActivityConverterBinding(@NonNull RelativeLayout rootView,
            @NonNull AutoCompleteTextView autoFrom, @NonNull AutoCompleteTextView autoTo,
            @NonNull Button btnApplyConversion, @NonNull ImageButton btnBack,
            @NonNull ImageView btnSwapUnits, @NonNull FrameLayout converterAdContainer,
            @NonNull TextView converterSubtitle, @NonNull TextView converterTitle,
            @NonNull EditText editInputVal, @NonNull TextView txtConvertedResult) {
        this.rootView = rootView;
        this.autoFrom = autoFrom;
        this.autoTo = autoTo;
        this.btnApplyConversion = btnApplyConversion;
        this.btnBack = btnBack;
        this.btnSwapUnits = btnSwapUnits;
        this.converterAdContainer = converterAdContainer;
        this.converterSubtitle = converterSubtitle;
        this.converterTitle = converterTitle;
        this.editInputVal = editInputVal;
        this.txtConvertedResult = txtConvertedResult;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root's layout_ attributes get no LayoutParams from a
     * parent and the tree comes back detached.
     */
    @NonNull
    public static ActivityConverterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityConverterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach, even when attachToParent is true: given a parent
        // it still builds LayoutParams of the parent's type, and adding the view by hand below
        // keeps the layout's own root as the value handed to bind.
        View root = inflater.inflate(R.layout.activity_converter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityConverterBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error below can name the missing view.
        int id;
        // Each break jumps past the return to the throw with id still set to the failed lookup; if
        // autoFrom and autoTo are found but btnApplyConversion is not, id equals
        // R.id.btnApplyConversion there.
        missingId: {
            id = R.id.autoFrom;
            AutoCompleteTextView autoFrom = ViewBindings.findChildViewById(rootView, id);
            if (autoFrom == null) {
                break missingId;
            }

            id = R.id.autoTo;
            AutoCompleteTextView autoTo = ViewBindings.findChildViewById(rootView, id);
            if (autoTo == null) {
                break missingId;
            }

            id = R.id.btnApplyConversion;
            Button btnApplyConversion = ViewBindings.findChildViewById(rootView, id);
            if (btnApplyConversion == null) {
                break missingId;
            }

            id = R.id.btnBack;
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnSwapUnits;
            ImageView btnSwapUnits = ViewBindings.findChildViewById(rootView, id);
            if (btnSwapUnits == null) {
                break missingId;
            }

            id = R.id.converterAdContainer;
            FrameLayout converterAdContainer = ViewBindings.findChildViewById(rootView, id);
            if (converterAdContainer == null) {
                break missingId;
            }

            id = R.id.converterSubtitle;
            TextView converterSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (converterSubtitle == null) {
                break missingId;
            }

            id = R.id.converterTitle;
            TextView converterTitle = ViewBindings.findChildViewById(rootView, id);
            if (converterTitle == null) {
                break missingId;
            }

            id = R.id.editInputVal;
            EditText editInputVal = ViewBindings.findChildViewById(rootView, id);
            if (editInputVal == null) {
                break missingId;
            }

            id = R.id.txtConvertedResult;
            TextView txtConvertedResult = ViewBindings.findChildViewById(rootView, id);
            if (txtConvertedResult == null) {
                break missingId;
            }

            return new ActivityConverterBinding((RelativeLayout) rootView, autoFrom, autoTo,
                    btnApplyConversion, btnBack, btnSwapUnits, converterAdContainer,
                    converterSubtitle, converterTitle, editInputVal, txtConvertedResult);
        }
        // getResourceName turns the int id into a package:type/entry name such as one ending in
        // id/editInputVal, so the message names the view instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
