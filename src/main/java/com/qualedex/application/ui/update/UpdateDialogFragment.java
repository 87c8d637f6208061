/*
 * Shows a modal update prompt built from arguments packed by newInstance, and forwards the two
 * button taps to an UpdateListener that the caller sets. Arguments are unpacked in onCreate and
 * used when the view is built. A forced update hides the cancel button and its divider, leaving
 * only the positive button.
 */
package com.qualedex.application.ui.update;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import cn.k3.bao66.R;

public class UpdateDialogFragment extends DialogFragment implements View.OnClickListener {

    private String version;
    private String downloadUrl;
    private String remark;
    private boolean forceUpdate;

    /**
     * Optional, and taps are ignored while it is null. As a plain field it is not restored when
     * the framework recreates the fragment, so the caller must set it again.
     */
    private UpdateListener listener;

    /**
     * The values travel in a Bundle so they survive the fragment being recreated from saved state,
     * which constructor arguments would not.
     */
    public static UpdateDialogFragment newInstance(String version, String remark, boolean forceUpdate) {
        UpdateDialogFragment dialogFragment = new UpdateDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("version", version);
        bundle.putString("update_remark", remark);
        bundle.putBoolean("update_force", forceUpdate);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    public void setListener(UpdateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Both buttons share this handler and are told apart by view id. The dialog is not
        // dismissed here.
        switch (v.getId()) {
            case R.id.btn_dialog_positive:
                if (listener != null) {
                    listener.onUpdate();
                }
                break;
            case R.id.btn_dialog_negative:
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null unless the fragment was created through newInstance, and these
        // lines would then throw.
        version = getArguments().getString("version");
        downloadUrl = getArguments().getString("update_download");
        remark = getArguments().getString("update_remark");
        forceUpdate = getArguments().getBoolean("update_force");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With both flags off, the back key and taps outside the dialog do not close it.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);

        View view = inflater.inflate(R.layout.dialog_update, container);

        TextView tvDialogTitle = view.findViewById(R.id.tv_dialog_title);
        TextView tvDialogMessage = view.findViewById(R.id.tv_dialog_message);

        Button btnDialogNegative = view.findViewById(R.id.btn_dialog_negative);
        View dialogLineView = view.findViewById(R.id.dialog_line);
        Button btnDialogPositive = view.findViewById(R.id.btn_dialog_positive);
        // Example: with forceUpdate true, only the positive button stays and it gets the
        // single-button background.
        if (forceUpdate) {
            dialogLineView.setVisibility(View.GONE);
            btnDialogNegative.setVisibility(View.GONE);
            btnDialogPositive.setBackgroundResource(R.drawable.dialog_btn_single_bg);
        }

        tvDialogTitle.setText("已有新版本：" + version);
        tvDialogMessage.setText(remark);

        view.findViewById(R.id.btn_dialog_negative).setOnClickListener(this);
        view.findViewById(R.id.btn_dialog_positive).setOnClickListener(this);
        return view;
    }

    public interface UpdateListener {

        void onUpdate();

        void onCancel();
    }
}
