/*
 * Contract for one row type in a multi-type list: choose layout, claim items, bind them.
 */
package com.obrito.playdance.adapter.base.multi;

import com.obrito.playdance.adapter.base.BaseAdapterHelper;

public interface BaseItemViewDelegate<T, H extends BaseAdapterHelper> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(H holder, T t, int position);
}
