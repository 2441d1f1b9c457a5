/*
 * Fixes the holder type of the item delegate contract to BaseAdapterHelper.
 */
package com.obrito.playdance.adapter.base.multi;

import com.obrito.playdance.adapter.base.BaseAdapterHelper;

public interface ItemViewDelegate<T> extends BaseItemViewDelegate<T, BaseAdapterHelper> {

}
