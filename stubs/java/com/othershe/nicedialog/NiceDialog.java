package com.othershe.nicedialog;

import android.os.Bundle;

/**
 * Stand-in for NiceDialog's NiceDialog: a BaseNiceDialog whose layout id is given by setLayoutId and whose
 * views are filled in by the ViewConvertListener.
 */
public class NiceDialog extends BaseNiceDialog {
    private static final String LAYOUT_ID = "layout_id";
    private ViewConvertListener convertListener;

    public static NiceDialog init() {
        return new NiceDialog();
    }

    public NiceDialog setLayoutId(int layoutId) {
        Bundle args = new Bundle();
        args.putInt(LAYOUT_ID, layoutId);
        setArguments(args);
        return this;
    }

    public NiceDialog setConvertListener(ViewConvertListener listener) {
        convertListener = listener;
        return this;
    }

    @Override
    protected int intLayoutId() {
        return requireArguments().getInt(LAYOUT_ID);
    }

    @Override
    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        if (convertListener != null) {
            convertListener.convertView(holder, dialog);
        }
    }
}
