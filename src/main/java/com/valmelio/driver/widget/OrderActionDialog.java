/*
 * A modal two-button confirmation dialog for order actions. The constructor inflates the layout
 * once and caches the title, two message lines and two button views. One of the four data methods
 * must then fill the text and wire the buttons before show is called, and each call overwrites the
 * previous text and listeners. Every button click dismisses the dialog before forwarding the click
 * to the caller's listener. A null listener makes the button close the dialog only. The dialog is
 * not cancelable, so the back key and outside taps never close it; only a button does.
 */
package com.valmelio.driver.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valmelio.driver.R;

public class OrderActionDialog extends Dialog implements View.OnClickListener {

    /**
     * View references taken from the inflated layout, so the same instance can be filled again
     * with new text and actions before each show.
     */
    private TextView txtCancel, txtSubmit, txtTiele, txtMessage, txtMessage2;

    public OrderActionDialog(Context context) {
        super(context, R.style.Dialog);
        initView();
    }

    private void initView() {
        // Without this, back or an outside tap could close the dialog without running either
        // listener.
        setCancelable(false);
        // Inflated with no parent and attached by setContentView below, so layout params from the
        // root element are not applied by a parent here.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_dialog_action_order, null, false);
        txtTiele = view.findViewById(R.id.txt_title);
        txtMessage = view.findViewById(R.id.txt_message);
        txtMessage2 = view.findViewById(R.id.txt_message2);
        txtCancel = view.findViewById(R.id.txt_cancel);
        txtSubmit = view.findViewById(R.id.txt_submit);
        setContentView(view);
    }

    /**
     * Cancel gets the filled, white-text style and Submit a plain one, each keeping its own label
     * and listener (cancel runs cancelListener, submit runs submitListener). These colours and
     * backgrounds stay on the views and setViewData does not reset them, so a reused instance keeps
     * this look.
     */
    public void setReverseButtonViewData(String title, String message, String calcelStr, final View.OnClickListener cancelListener, String submitStr, final View.OnClickListener submitListener) {
        // The second message line is hidden on every call to this variant, because an earlier
        // seven-argument setViewData call may have left it visible.
        txtMessage2.setVisibility(View.GONE);
        if (txtTiele != null) {
            txtTiele.setText(title);
        }
        if (txtMessage != null) {
            txtMessage.setText(message);
        }
        if (txtCancel != null) {
            txtCancel.setText(calcelStr);
            txtCancel.setTextColor(getContext().getResources().getColor(R.color.white));
            txtCancel.setBackground(getContext().getResources().getDrawable(R.drawable.shape_dialog_submit_bg9));
        }
        if (txtSubmit != null) {
            txtSubmit.setTextColor(getContext().getResources().getColor(R.color.text_black_333));
            txtSubmit.setBackgroundColor(Color.TRANSPARENT);
            txtSubmit.setText(submitStr);
            // Both click handlers are wired inside the submit view's null check, so they are
            // attached only when the submit view was found.
            txtCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // dismiss runs before the caller's listener, so the listener runs with the
                    // dialog already closing and can open another dialog or screen.
                    dismiss();
                    if (cancelListener != null) {
                        cancelListener.onClick(view);
                    }
                }
            });
            txtSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                    if (submitListener != null) {
                        submitListener.onClick(view);
                    }
                }
            });
        }
    }

    /**
     * Labels and actions swap views here. The submit view shows calcelStr, runs cancelListener and
     * gets the filled style; the cancel view shows submitStr, runs submitListener and is plain.
     */
    public void setReverseButtonViewData2(String title, String message, String calcelStr, final View.OnClickListener cancelListener, String submitStr, final View.OnClickListener submitListener) {
        // Hidden for the same reason as in setReverseButtonViewData, because this variant also has
        // no second message.
        txtMessage2.setVisibility(View.GONE);
        if (txtTiele != null) {
            txtTiele.setText(title);
        }
        if (txtMessage != null) {
            txtMessage.setText(message);
        }
        if (txtSubmit != null) {
            txtSubmit.setText(calcelStr);
            txtSubmit.setTextColor(getContext().getResources().getColor(R.color.white));
            txtSubmit.setBackground(getContext().getResources().getDrawable(R.drawable.shape_dialog_submit_bg_right9));
            // The view that shows the cancel label carries the cancel action, so the label and its
            // action stay paired even though the views are swapped.
            txtSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                    if (cancelListener != null) {
                        cancelListener.onClick(view);
                    }
                }
            });
        }
        if (txtCancel != null) {
            txtCancel.setTextColor(getContext().getResources().getColor(R.color.text_black_333));
            txtCancel.setBackgroundColor(Color.TRANSPARENT);
            txtCancel.setText(submitStr);
            txtCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                    if (submitListener != null) {
                        submitListener.onClick(view);
                    }
                }
            });
        }
    }

    /**
     * Sets only text and listeners and leaves colours and backgrounds as they are, so the buttons
     * look as the layout defines them unless a reverse variant styled them earlier. The second
     * message line is always hidden.
     */
    public void setViewData(String title, String message, String calcelStr, final View.OnClickListener cancelListener, String submitStr, final View.OnClickListener submitListener) {
        txtMessage2.setVisibility(View.GONE);
        if (txtTiele != null) {
            txtTiele.setText(title);
        }
        if (txtMessage != null) {
            txtMessage.setText(message);
        }
        if (txtCancel != null) {
            txtCancel.setText(calcelStr);
        }
        if (txtSubmit != null) {
            txtSubmit.setText(submitStr);
            txtCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                    if (cancelListener != null) {
                        cancelListener.onClick(view);
                    }
                }
            });
            txtSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                    if (submitListener != null) {
                        submitListener.onClick(view);
                    }
                }
            });
        }
    }

    /**
     * Same as the six-argument setViewData, plus control of the second message line. A null
     * hintMessage2 hides that line, and any non-null value, including an empty string, shows it.
     */
    public void setViewData(String title, String message, String hintMessage2, String calcelStr, final View.OnClickListener cancelListener, String submitStr, final View.OnClickListener submitListener) {
        if (txtTiele != null) {
            txtTiele.setText(title);
        }
        if (txtMessage != null) {
            txtMessage.setText(message);
        }
        if (txtCancel != null) {
            txtCancel.setText(calcelStr);
        }
        if (txtSubmit != null) {
            txtSubmit.setText(submitStr);
            txtCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                    if (cancelListener != null) {
                        cancelListener.onClick(view);
                    }
                }
            });
            txtSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                    if (submitListener != null) {
                        submitListener.onClick(view);
                    }
                }
            });
        }
        // This visibility change runs last and outside the button checks, so it applies even when
        // the button views are missing.
        if (hintMessage2 != null) {
            txtMessage2.setVisibility(View.VISIBLE);
            txtMessage2.setText(hintMessage2);
        } else {
            txtMessage2.setVisibility(View.GONE);
        }
    }

    /**
     * Calling show again while the dialog is visible does nothing, so repeated triggers do not
     * stack windows.
     */
    @Override
    public void show() {
        if (!isShowing()) {
            super.show();
        }
    }

    /**
     * Dismisses only while the dialog is visible, so a second click after closing has no effect.
     */
    @Override
    public void onClick(View view) {
        if (isShowing()) {
            dismiss();
        }
    }
}
