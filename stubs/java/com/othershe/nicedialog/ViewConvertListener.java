package com.othershe.nicedialog;

/**
 * Stand-in for NiceDialog's ViewConvertListener: fills in the dialog's views once its layout is inflated.
 */
public abstract class ViewConvertListener {
    protected abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);
}
