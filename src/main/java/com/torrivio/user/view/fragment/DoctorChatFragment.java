/*
 * Lists the Hyphenate SDK's local chat conversations, showing each conversation id and its unread
 * count. refresh() copies the SDK's conversation map into two parallel lists, mNames and
 * mConversations, which the inner adapter reads by the same index. It runs on every resume and
 * whenever the pager makes the page visible. The empty view rl_empty shows when the map holds no
 * conversations.
 */
package com.torrivio.user.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.torrivio.user.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 消息-医生咨询页：列出环信的会话（对方账号与未读条数）。
 */
public class DoctorChatFragment extends Fragment {

    /**
     * Conversation ids and conversations in the same order, refilled on every resume.
     */
    List<String> mNames = new ArrayList<>();
    /**
     * Entry i here belongs to mNames entry i, so both lists must always be filled and cleared
     * together.
     */
    List<EMConversation> mConversations = new ArrayList<>();
    ConversationAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_doctor_chat, container, false);
        ListView list = (ListView) rootView.findViewById(R.id.lst_conversation);
        mAdapter = new ConversationAdapter();
        list.setAdapter(mAdapter);
        list.setEmptyView(rootView.findViewById(R.id.rl_empty));
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    /**
     * The pager marks this page visible when the user turns to it, so the list is read again then.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The null check drops calls that arrive before onCreateView has built the adapter, since
        // refresh dereferences mAdapter.
        if (isVisibleToUser && mAdapter != null) refresh();
    }

    private void refresh() {
        // Clearing first makes each refresh replace the rows rather than append to them. The row
        // order follows the map's iteration order.
        mNames.clear();
        mConversations.clear();
        for (Map.Entry<String, EMConversation> entry : EMClient.getInstance().chatManager().getAllConversations().entrySet()) {
            mNames.add(entry.getKey());
            mConversations.add(entry.getValue());
        }
        mAdapter.notifyDataSetChanged();
    }

    private class ConversationAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mNames.size();
        }

        @Override
        public Object getItem(int position) {
            return mConversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // A recycled row skips inflation but still looks up its two text views on every call.
            if (view == null) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doctor_chat, parent, false);
            }
            TextView name = (TextView) view.findViewById(R.id.txt_name);
            TextView unread = (TextView) view.findViewById(R.id.txt_unread);
            name.setText(mNames.get(position));
            int count = mConversations.get(position).getUnreadMsgCount();
            unread.setText(String.valueOf(count));
            // The badge shows only for a positive count: 3 shows "3", while 0 hides the view with
            // GONE so it takes no space.
            unread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            return view;
        }
    }
}
