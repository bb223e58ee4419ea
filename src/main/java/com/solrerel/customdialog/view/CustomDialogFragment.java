/*
 * Builder collects title, message, button texts, type and cancel flags into an arguments Bundle,
 * and show attaches a new fragment with it under the tag "CustomDialogFragment". onCreateDialog
 * later rebuilds an AlertDialog from those arguments, so the settings survive re-creation, and
 * each button click is routed to the host activity as its listener.
 */
package com.solrerel.customdialog.view;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;

/**
 * A message dialog whose button clicks go to the host activity, which implements
 * OnButtonClickListener. Being a fragment, it is shown again after the activity is re-created.
 */
public class CustomDialogFragment extends DialogFragment {

    public interface OnButtonClickListener {
        void onPositiveClick(View view, int position);

        void onNegativeClick(View view, int position);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final Bundle args = new Bundle();

        /**
         * Type 1 has a negative button beside the positive one; other types only the positive.
         */
        public void setType(int type) {
            args.putInt("type", type);
        }

        public void setTitle(String title) {
            args.putString("title", title);
        }

        public void setMessage(String message) {
            args.putString("message", message);
        }

        public void setPositiveText(String text) {
            args.putString("positive", text);
        }

        public void setNegativeText(String text) {
            args.putString("negative", text);
        }

        public void setCancelable(boolean cancelable) {
            args.putBoolean("cancelable", cancelable);
        }

        public void setCancelableOutside(boolean cancelableOutside) {
            args.putBoolean("cancelable_outside", cancelableOutside);
        }

        public void show(FragmentActivity activity) {
            CustomDialogFragment fragment = new CustomDialogFragment();
            fragment.setArguments(args);
            // DialogFragment applies its own cancelable flag to the dialog it creates, so the flag
            // is set on the fragment; when unset it is true.
            fragment.setCancelable(args.getBoolean("cancelable", true));
            fragment.show(activity.getSupportFragmentManager(), "CustomDialogFragment");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Each listener looks up the clicked Button by which and passes which as the position, so
        // the host gets -1 for positive and -2 for negative.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(args.getString("title"))
                .setMessage(args.getString("message"))
                .setPositiveButton(args.getString("positive"), (dialog, which) ->
                        host().onPositiveClick(((AlertDialog) dialog).getButton(which), which));
        // An unset type reads as 0, which gives the positive button only.
        if (args.getInt("type") == 1) {
            builder.setNegativeButton(args.getString("negative"), (dialog, which) ->
                    host().onNegativeClick(((AlertDialog) dialog).getButton(which), which));
        }
        AlertDialog dialog = builder.create();
        // Outside-tap cancel defaults to true when the builder never set it.
        dialog.setCanceledOnTouchOutside(args.getBoolean("cancelable_outside", true));
        return dialog;
    }

    private OnButtonClickListener host() {
        // The cast requires the host activity to implement OnButtonClickListener; otherwise a
        // click throws ClassCastException.
        return (OnButtonClickListener) getActivity();
    }
}
