/*
 * Gives typed access to the twelve views of the item_comparison_card layout, whose root is a
 * CardView. inflate builds the tree from the layout, adds the root to a parent only when asked,
 * and passes that root to bind. bind finds the twelve children by id in a fixed order and
 * constructs an instance only after every one is found, so none of its public fields is null. If
 * any child cannot be found, bind stops there and throws a NullPointerException giving that
 * child's resource name.
 */
package com.zallabex.aisleaudit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallabex.aisleaudit.R;

public final class ItemComparisonCardBinding implements ViewBinding {
    /**
     * The CardView that bind receives and getRoot returns; bind's cast means a root of another
     * class fails with ClassCastException.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final LinearLayout badgeContainer;

    @NonNull
    public final TextView badgeLoser;

    @NonNull
    public final TextView badgeWinner;

    @NonNull
    public final ImageButton btnRemoveItem;

    /**
     * A LinearLayout child that is distinct from the CardView root, so changes made through this
     * field affect that inner layout rather than the card itself.
     */
    @NonNull
    public final LinearLayout cardBackground;

    @NonNull
    public final EditText editItemName;

    @NonNull
    public final EditText editPack;

    @NonNull
    public final EditText editPrice;

    @NonNull
    public final EditText editQty;

    /**
     * Named like the EditText fields but typed as AutoCompleteTextView, so it offers the
     * suggestion-list methods as well.
     */
    @NonNull
    public final AutoCompleteTextView editUnitType;

    @NonNull
    public final TextView labelQty;

    @NonNull
    public final TextView txtResult;

    private ItemComparisonCardBinding(@NonNull CardView rootView,
            @NonNull LinearLayout badgeContainer, @NonNull TextView badgeLoser,
            @NonNull TextView badgeWinner, @NonNull ImageButton btnRemoveItem,
            @NonNull LinearLayout cardBackground, @NonNull EditText editItemName,
            @NonNull EditText editPack, @NonNull EditText editPrice, @NonNull EditText editQty,
            @NonNull AutoCompleteTextView editUnitType, @NonNull TextView labelQty,
            @NonNull TextView txtResult) {
        this.rootView = rootView;
        this.badgeContainer = badgeContainer;
        this.badgeLoser = badgeLoser;
        this.badgeWinner = badgeWinner;
        this.btnRemoveItem = btnRemoveItem;
        this.cardBackground = cardBackground;
        this.editItemName = editItemName;
        this.editPack = editPack;
        this.editPrice = editPrice;
        this.editQty = editQty;
        this.editUnitType = editUnitType;
        this.labelQty = labelQty;
        this.txtResult = txtResult;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemComparisonCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attach, so the card comes back detached and its root layout_
        // attributes yield no LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemComparisonCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with a parent but attach false gives the root LayoutParams of the parent's
        // type while returning the card root itself; the addView below then attaches it only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_comparison_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemComparisonCardBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error below can name the missing view.
        int id;
        // Each failed lookup breaks out with id unchanged; for instance, with the first five
        // children found and editItemName absent, id is R.id.editItemName when the exception
        // message is built.
        missingId: {
            id = R.id.badgeContainer;
            // findChildViewById searches the root's descendants, so badgeWinner and badgeLoser are
            // found anywhere in the card, not only inside badgeContainer.
            LinearLayout badgeContainer = ViewBindings.findChildViewById(rootView, id);
            if (badgeContainer == null) {
                break missingId;
            }

            id = R.id.badgeLoser;
            TextView badgeLoser = ViewBindings.findChildViewById(rootView, id);
            if (badgeLoser == null) {
                break missingId;
            }

            id = R.id.badgeWinner;
            TextView badgeWinner = ViewBindings.findChildViewById(rootView, id);
            if (badgeWinner == null) {
                break missingId;
            }

            id = R.id.btnRemoveItem;
            ImageButton btnRemoveItem = ViewBindings.findChildViewById(rootView, id);
            if (btnRemoveItem == null) {
                break missingId;
            }

            id = R.id.cardBackground;
            LinearLayout cardBackground = ViewBindings.findChildViewById(rootView, id);
            if (cardBackground == null) {
                break missingId;
            }

            id = R.id.editItemName;
            EditText editItemName = ViewBindings.findChildViewById(rootView, id);
            if (editItemName == null) {
                break missingId;
            }

            id = R.id.editPack;
            EditText editPack = ViewBindings.findChildViewById(rootView, id);
            if (editPack == null) {
                break missingId;
            }

            id = R.id.editPrice;
            EditText editPrice = ViewBindings.findChildViewById(rootView, id);
            if (editPrice == null) {
                break missingId;
            }

            id = R.id.editQty;
            EditText editQty = ViewBindings.findChildViewById(rootView, id);
            if (editQty == null) {
                break missingId;
            }

            id = R.id.editUnitType;
            AutoCompleteTextView editUnitType = ViewBindings.findChildViewById(rootView, id);
            if (editUnitType == null) {
                break missingId;
            }

            id = R.id.labelQty;
            TextView labelQty = ViewBindings.findChildViewById(rootView, id);
            if (labelQty == null) {
                break missingId;
            }

            id = R.id.txtResult;
            TextView txtResult = ViewBindings.findChildViewById(rootView, id);
            if (txtResult == null) {
                break missingId;
            }

            return new ItemComparisonCardBinding((CardView) rootView, badgeContainer, badgeLoser,
                    badgeWinner, btnRemoveItem, cardBackground, editItemName, editPack, editPrice,
                    editQty, editUnitType, labelQty, txtResult);
        }
        // getResourceName maps the int id to its package:type/entry name so the error names the
        // absent view in readable form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
