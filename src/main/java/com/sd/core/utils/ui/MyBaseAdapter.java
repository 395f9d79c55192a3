package com.sd.core.utils.ui;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A BaseAdapter over a list of items. setItems keeps the caller's list itself, and addItems
 * appends to it.
 */
public abstract class MyBaseAdapter<T> extends BaseAdapter {
    protected List<T> itemList = new ArrayList<T>();

    public MyBaseAdapter(Context context) {
    }

    public void setItems(List<T> items) {
        itemList = items;
    }

    public void addItems(List<T> items) {
        itemList.addAll(items);
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public T getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
