/*
 * Shows a list of search terms, one text row per string, reading straight from the list the caller
 * passes in. After editing that list the caller must call notifyDataSetChanged for the rows to
 * change.
 */
package com.torrivio.user.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torrivio.user.R;

import java.util.ArrayList;

/**
 * 搜索历史，一行一个搜索词。列表由调用方持有并原地修改。
 */
public class SearchHistoryAdapter extends BaseAdapter {

    private Context context;
    ArrayList<String> list;

    public SearchHistoryAdapter(Context context, ArrayList<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is the position itself, so ids shift whenever terms are inserted or removed.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled row is reused as it is, and only its text is set again for the new position.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_search_history, viewGroup, false);
        }
        ((TextView) view.findViewById(R.id.tv_search_history)).setText(list.get(i));
        return view;
    }
}
