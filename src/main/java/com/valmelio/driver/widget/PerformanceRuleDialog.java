/*
 * Wraps a bottom-anchored rule sheet instead of extending Dialog. The constructor only stores the
 * context, the default display, the title and the content. init builds the Dialog and must run
 * before show or dismiss, because both do nothing while the dialog is null. show stretches the
 * sheet to the full display width each time it opens it, and the close icon dismisses it.
 */
package com.valmelio.driver.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.valmelio.driver.R;

public class PerformanceRuleDialog {

    private Context mContext;
    private Dialog dialog;
    private Display display;

    private TextView tv_pmr_head,tv_pmr_content,tv_title_content;
    private IItemClickListener mListener;
    private String content;
    private String title;

    public PerformanceRuleDialog(Context context,String title,String content) {
        mContext = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The display is captured once here and used later by show to get the full width.
        this.display = windowManager.getDefaultDisplay();
        this.title = title;
        this.content = content;
    }

    public PerformanceRuleDialog init() {
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.view_pmr_dialog, null);

        tv_pmr_head = view.findViewById(R.id.tv_pmr_head);
        tv_pmr_content = view.findViewById(R.id.tv_pmr_content);
        tv_title_content = view.findViewById(R.id.tv_title_content);
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // An empty title or empty content leaves the text set by the layout in place.
        if (!title.isEmpty()){
            tv_pmr_head.setText(title);
            // The extra view is shown only when the title equals this exact string. It is never
            // hidden again on this path.
            if (title.equals("注意事项")){
                tv_title_content.setVisibility(View.VISIBLE);
            }
        }

        if (!content.isEmpty())tv_pmr_content.setText(content);


        // A new Dialog is created on every init call. Calling init twice replaces the reference,
        // and the earlier dialog can no longer be shown or dismissed through this wrapper.
        dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        return this;
    }

    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
            // The width is applied after dialog.show, so the window is already displayed when the
            // full display width is set.
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.width = display.getWidth();
            dialog.getWindow().setAttributes(params);
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Returns this, so the call can be chained with init and show.
     */
    public PerformanceRuleDialog setOnItemClickListener(IItemClickListener listener) {
        mListener = listener;
        return this;
    }

    public interface IItemClickListener {
        void onItemClick(String item);
    }
}
