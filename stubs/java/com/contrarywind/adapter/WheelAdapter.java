package com.contrarywind.adapter;

/**
 * Stand-in for WheelView's WheelAdapter: the items a WheelView offers (shown by their toString()).
 */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
