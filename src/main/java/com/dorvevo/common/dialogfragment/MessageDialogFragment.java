/*
 * Shows a two-button alert built from the message and listener stored by the setters, and
 * show(manager) adds it under a fixed tag. Both setters must be called before the dialog is
 * created, because onCreateDialog reads the fields at that moment.
 */
package com.dorvevo.common.dialogfragment;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * A message with 取消 (left) and 确定 (right); either button closes it.
 */
public class MessageDialogFragment extends DialogFragment {
    private String messageContent;
    private MessageDialogListener messageDialogListener;

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public void setMessageDialogListener(MessageDialogListener messageDialogListener) {
        this.messageDialogListener = messageDialogListener;
    }

    public void show(FragmentManager manager) {
        show(manager, "MessageDialogFragment");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // 取消 calls onLeftClick and 确定 calls onRightClick. The listener is used without a null
        // check, so a click with no listener set throws NullPointerException.
        return new AlertDialog.Builder(requireContext())
                .setMessage(messageContent)
                .setNegativeButton("取消", (dialog, which) -> messageDialogListener.onLeftClick())
                .setPositiveButton("确定", (dialog, which) -> messageDialogListener.onRightClick())
                .create();
    }

    public interface MessageDialogListener {
        void onLeftClick();

        void onRightClick();
    }
}
