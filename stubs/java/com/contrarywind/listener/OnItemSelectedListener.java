package com.contrarywind.listener;

/**
 * Stand-in for WheelView's OnItemSelectedListener: the wheel came to rest on the item at this index.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
