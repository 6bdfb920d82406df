/*
 * Wraps AlertDialog.Builder in a chaining builder: each setter forwards to the platform builder
 * and returns this, and show builds and displays the dialog in one step.
 */
package com.gardalio.bitslice;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public final class AlertDialogCompat {

    public static final class DialogBuilder {
        private final AlertDialog.Builder builder;

        /**
         * The theme is passed straight to the platform builder as the dialog's style resource.
         */
        public DialogBuilder(Context context, int theme) {
            builder = new AlertDialog.Builder(context, theme);
        }

        public DialogBuilder setMessage(String message) {
            builder.setMessage(message);
            return this;
        }

        /**
         * With cancelable set to false, neither the back key nor a touch outside dismisses the
         * dialog, so only its buttons can close it.
         */
        public DialogBuilder setNotCancelable() {
            builder.setCancelable(false);
            return this;
        }

        public DialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            return this;
        }

        public DialogBuilder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        public AlertDialog show() {
            // Builder.show creates the dialog, shows it and returns it.
            return builder.show();
        }
    }
}
