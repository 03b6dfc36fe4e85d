/*
 * Gives typed access to the five views of the item_input_layout layout, whose root is a
 * LinearLayout. inflate builds the tree, adds its root to a parent only on request, and passes the
 * root to bind. bind checks each child by id in a fixed order and creates an instance only when
 * all five exist; the first one absent raises a NullPointerException naming its resource.
 */
package com.zallabex.aisleaudit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallabex.aisleaudit.R;

public final class ItemInputLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView headerLabel;

    @NonNull
    public final EditText priceInput;

    @NonNull
    public final EditText qtyInput;

    @NonNull
    public final TextView unitPriceDisplay;

    /**
     * Typed as Spinner, so the layout's view for this id must be a Spinner or a subclass, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final Spinner unitSpinner;

    private ItemInputLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView headerLabel,
            @NonNull EditText priceInput, @NonNull EditText qtyInput,
            @NonNull TextView unitPriceDisplay, @NonNull Spinner unitSpinner) {
        this.rootView = rootView;
        this.headerLabel = headerLabel;
        this.priceInput = priceInput;
        this.qtyInput = qtyInput;
        this.unitPriceDisplay = unitPriceDisplay;
        this.unitSpinner = unitSpinner;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not handed to the inflater; a non-null parent only sets the
        // LayoutParams type, and attaching happens in the addView call below.
        View root = inflater.inflate(R.layout.item_input_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInputLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error below can name the missing view.
        int id;
        // A break carries id to the throw unchanged; if headerLabel and priceInput are found but
        // qtyInput is not, id holds R.id.qtyInput there.
        missingId: {
            id = R.id.headerLabel;
            TextView headerLabel = ViewBindings.findChildViewById(rootView, id);
            if (headerLabel == null) {
                break missingId;
            }

            id = R.id.priceInput;
            EditText priceInput = ViewBindings.findChildViewById(rootView, id);
            if (priceInput == null) {
                break missingId;
            }

            id = R.id.qtyInput;
            EditText qtyInput = ViewBindings.findChildViewById(rootView, id);
            if (qtyInput == null) {
                break missingId;
            }

            id = R.id.unitPriceDisplay;
            TextView unitPriceDisplay = ViewBindings.findChildViewById(rootView, id);
            if (unitPriceDisplay == null) {
                break missingId;
            }

            id = R.id.unitSpinner;
            Spinner unitSpinner = ViewBindings.findChildViewById(rootView, id);
            if (unitSpinner == null) {
                break missingId;
            }

            return new ItemInputLayoutBinding((LinearLayout) rootView, headerLabel, priceInput,
                    qtyInput, unitPriceDisplay, unitSpinner);
        }
        // The id is turned into its resource name before throwing, so the message names the view
        // instead of showing a bare int.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
