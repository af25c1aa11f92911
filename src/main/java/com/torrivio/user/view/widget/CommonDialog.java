/*
 * Builds a title-less dialog from layout dialog_common. The Builder only collects the title,
 * message, alignment and button texts and listeners. create() makes the dialog, writes those
 * values into its views and wires each button that was given text through setButton. Buttons never
 * given text keep whatever visibility the layout gives them. Each wired button dismisses the
 * dialog before calling its listener with this dialog and BUTTON_POSITIVE or BUTTON_NEGATIVE.
 */
package com.torrivio.user.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.torrivio.user.R;

/**
 * 通用提示框（layout/dialog_common）：标题、内容、确定/取消按钮，按钮点击后关闭
 */
public class CommonDialog extends Dialog {

    private CommonDialog(Context context) {
        super(context);
        // requestWindowFeature must run before setContentView, because the framework rejects
        // window feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_common);
    }

    /**
     * 显示按钮并在点击时关闭对话框，再回调 listener（可为 null）
     */
    private void setButton(int viewId, CharSequence text, final DialogInterface.OnClickListener listener, final int which) {
        TextView button = (TextView) findViewById(viewId);
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the callback closes the dialog even when listener is null.
                dismiss();
                if (listener != null) {
                    listener.onClick(CommonDialog.this, which);
                }
            }
        });
    }

    public static class Builder {
        private final Context mContext;
        private CharSequence mTitle;
        private CharSequence mMessage;
        /**
         * -1 means no alignment was chosen, and create() then leaves the layout's own gravity
         * untouched.
         */
        private int mMessageGravity = -1;
        private CharSequence mPositiveText;
        private DialogInterface.OnClickListener mPositiveListener;
        private CharSequence mNegativeText;
        private DialogInterface.OnClickListener mNegativeListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitle(int title) {
            // The resource overloads resolve the string right away and delegate to the String
            // overloads.
            return setTitle(mContext.getString(title));
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setMessage(int message) {
            return setMessage(mContext.getString(message));
        }

        public Builder setMessage(String message) {
            mMessage = message;
            return this;
        }

        /**
         * @param gravity 如 Gravity.LEFT，默认居中
         */
        public Builder setMessageTextAlignment(int gravity) {
            mMessageGravity = gravity;
            return this;
        }

        public Builder setPositiveButton(int text, DialogInterface.OnClickListener listener) {
            return setPositiveButton(mContext.getString(text), listener);
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            mPositiveText = text;
            mPositiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(int text, DialogInterface.OnClickListener listener) {
            // Unlike the positive button, the negative button has only a resource-id form, and the
            // id is resolved to text immediately.
            mNegativeText = mContext.getString(text);
            mNegativeListener = listener;
            return this;
        }

        public CommonDialog create() {
            CommonDialog dialog = new CommonDialog(mContext);
            ((TextView) dialog.findViewById(R.id.dialog_title)).setText(mTitle);
            TextView message = (TextView) dialog.findViewById(R.id.dialog_message);
            message.setText(mMessage);
            if (mMessageGravity != -1) {
                message.setGravity(mMessageGravity);
            }
            // A button is shown only when its text was set, so a listener given without text is
            // never attached.
            if (mPositiveText != null) {
                dialog.setButton(R.id.dialog_positive, mPositiveText, mPositiveListener, DialogInterface.BUTTON_POSITIVE);
            }
            if (mNegativeText != null) {
                dialog.setButton(R.id.dialog_negative, mNegativeText, mNegativeListener, DialogInterface.BUTTON_NEGATIVE);
            }
            return dialog;
        }
    }
}
