/*
 * Gives typed access to the four views of the activity_settings layout, whose root is a
 * LinearLayout. inflate builds the tree and passes its root to bind, which looks up each child by
 * id and builds an instance only when all four are present. The first absent child ends bind with
 * a NullPointerException naming that resource.
 */
package com.zallabex.aisleaudit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.zallabex.aisleaudit.R;

public final class ActivitySettingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AutoCompleteTextView autoCurrency;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final Button btnResetDefaults;

    /**
     * Typed as the Material Components SwitchMaterial, so the view with this id in the layout must
     * be of that class or a subclass.
     */
    @NonNull
    public final SwitchMaterial switchDarkMode;

    private ActivitySettingsBinding(@NonNull LinearLayout rootView,
            @NonNull AutoCompleteTextView autoCurrency, @NonNull ImageButton btnBack,
            @NonNull Button btnResetDefaults, @NonNull SwitchMaterial switchDarkMode) {
        this.rootView = rootView;
        this.autoCurrency = autoCurrency;
        this.btnBack = btnBack;
        this.btnResetDefaults = btnResetDefaults;
        this.switchDarkMode = switchDarkMode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is never attached by the inflater itself; when attachToParent is true it is
        // added to parent below, and the layout's root, not parent, is passed to bind.
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error below can name the missing view.
        int id;
        // Lookups run in the order written; if autoCurrency and btnBack are found but
        // btnResetDefaults is not, the break leaves id at R.id.btnResetDefaults for the message.
        missingId: {
            id = R.id.autoCurrency;
            AutoCompleteTextView autoCurrency = ViewBindings.findChildViewById(rootView, id);
            if (autoCurrency == null) {
                break missingId;
            }

            id = R.id.btnBack;
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnResetDefaults;
            Button btnResetDefaults = ViewBindings.findChildViewById(rootView, id);
            if (btnResetDefaults == null) {
                break missingId;
            }

            id = R.id.switchDarkMode;
            SwitchMaterial switchDarkMode = ViewBindings.findChildViewById(rootView, id);
            if (switchDarkMode == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; any other class throws
            // ClassCastException here, after all four lookups have passed.
            return new ActivitySettingsBinding((LinearLayout) rootView, autoCurrency, btnBack,
                    btnResetDefaults, switchDarkMode);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
