/*
 * Binds the progress dialog's views to typed fields: a progress bar and a message text view under
 * a RelativeLayout root. Both inflate overloads inflate dialog_progress and pass the view to bind.
 * bind looks up both children by id and either builds the holder or throws, naming the missing id.
 * getRoot returns the root view.
 */
package com.sydenex.android.azure.b2c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydenex.android.azure.b2c.R;

public final class DialogProgressBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView txtMessage;

    private DialogProgressBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar progressBar,
            @NonNull TextView txtMessage) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.txtMessage = txtMessage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogProgressBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break leaves id holding the missing
        // child's id for the message below. progress_bar is checked first, so if both children are
        // missing only progress_bar is reported.
        missingId: {
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.txt_message;
            TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
            if (txtMessage == null) {
                break missingId;
            }

            // The cast expects the bound root to be a RelativeLayout; any other root type fails
            // here with a ClassCastException.
            return new DialogProgressBinding((RelativeLayout) rootView, progressBar, txtMessage);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach. Attaching happens through addView below, and only
        // when attachToParent is true; the one-argument overload passes a null parent and false.
        View root = inflater.inflate(R.layout.dialog_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
