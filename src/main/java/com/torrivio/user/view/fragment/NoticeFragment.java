/*
 * Shows the messages tab as a two-page ViewPager, system messages and doctor chat. The user
 * switches pages by tapping a header entry or by swiping; setPage keeps the pager position, header
 * text colours and underline in step. While resumed it registers a chat SDK message listener that
 * hands each incoming message to the helper's notifier, and pushes the host activity onto the
 * helper; onStop undoes both. On resume, the doctor badge is shown when the unread count outside
 * chat rooms is positive.
 */
package com.torrivio.user.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.torrivio.user.R;
import com.torrivio.user.actions.creator.DoctorActionsCreator;
import com.torrivio.user.base.BaseFragment;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.hxChat.chatui.DemoHelper;
import com.torrivio.user.stores.DoctorStore;
import com.torrivio.user.view.widget.HeaderBar;

import java.util.ArrayList;
import java.util.List;

public class NoticeFragment extends BaseFragment<DoctorActionsCreator, DoctorStore> {

    @BindView(R.id.img_sys)
    ImageView imgSys;
    @BindView(R.id.img_doc)
    ImageView imgDoc;
    @BindView(R.id.line_sys)
    ImageView line_sys;
    @BindView(R.id.line_doc)
    ImageView line_doc;
    @BindView(R.id.txt_sys)
    TextView txt_sys;
    @BindView(R.id.txt_doc)
    TextView txt_doc;
    @BindView(R.id.viewPage_chat)
    ViewPager viewPageChat;

    public static NoticeFragment newInstance() {
        return new NoticeFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_message, container, false);
        ButterKnife.bind(this, rootView);
        // The hosting context must be an AppCompatActivity for this cast to succeed.
        HeaderBar headerBar = new HeaderBar((AppCompatActivity) (getContext()), rootView);
        headerBar.setTitle("消息");
        headerBar.setBackImgInVisible();
        initViews();
        // Selects the system page and header state each time the view is created.
        setPage(0);
        return rootView;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }


    /**
     * List order fixes the page indices setPage relies on: 0 is system messages, 1 is doctor chat.
     */
    private void initViews() {
        //创建fragment的集合
        final List<Fragment> fragmentList = new ArrayList<>();
        //添加要显示的fragment
        fragmentList.add(new SysMessageFragment());
        fragmentList.add(new DoctorChatFragment());
        //创建自己的适配器
        //给viewPager设置适配器
        viewPageChat.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), fragmentList));
        setPage(0);
        viewPageChat.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the header in step when the user swipes instead of tapping.
                setPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Index 0 selects the system page and any other value the doctor page; for example 5 selects
     * page 1. setCurrentItem can call back into setPage through onPageSelected, but that second
     * call asks for the page already current, so ViewPager reports no further selection and the
     * calls stop.
     */
    private void setPage(int index) {
        if (index == 0) {
            viewPageChat.setCurrentItem(0);
            txt_sys.setTextColor(getResources().getColor(R.color.green_14CD9B));
            line_sys.setVisibility(View.VISIBLE);
            txt_doc.setTextColor(getResources().getColor(R.color.tx_color_333333));
            line_doc.setVisibility(View.GONE);
        } else {
            viewPageChat.setCurrentItem(1);
            txt_doc.setTextColor(getResources().getColor(R.color.green_14CD9B));
            line_doc.setVisibility(View.VISIBLE);
            txt_sys.setTextColor(getResources().getColor(R.color.tx_color_333333));
            line_sys.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.rl_doc, R.id.rl_sys})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_sys:
                setPage(0);
                break;
            case R.id.rl_doc:
                setPage(1);
                break;
        }
    }

    @Override
    protected DoctorStore createStore(Dispatcher dispatcher) {
        return new DoctorStore(dispatcher);
    }

    @Override
    protected DoctorActionsCreator createAction(Dispatcher dispatcher) {
        return new DoctorActionsCreator(dispatcher);
    }

    /**
     * FragmentPagerAdapter calls getItem only for positions whose fragment the manager does not
     * already hold, and keeps the created pages attached.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {

        List<Fragment> mFragmentList;

        public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            this.mFragmentList = fragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            // Position is between 0 and getCount() - 1, so here 0 or 1.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }


    }

    /**
     * Only incoming chat messages are acted on; the other callbacks are empty.
     */
    EMMessageListener messageListener = new EMMessageListener() {

        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            for (EMMessage message : messages) {
                // Each message in the batch is passed to the notifier separately.
                DemoHelper.getInstance().getNotifier().onNewMsg(message);
            }
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> message) {
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }
    };

    public void updateUnreadLabel() {
        int count = getUnreadMsgCountTotal();
        if (count > 0) {
            imgDoc.setVisibility(View.VISIBLE);
        } else {
            imgDoc.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Subtracts chat room unread messages from the total; for example a total of 7 with one chat
     * room holding 3 gives 4.
     */
    public int getUnreadMsgCountTotal() {
        int unreadMsgCountTotal = 0;
        int chatroomUnreadMsgCount = 0;
        unreadMsgCountTotal = EMClient.getInstance().chatManager().getUnreadMessageCount();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            if (conversation.getType() == EMConversation.EMConversationType.ChatRoom)
                chatroomUnreadMsgCount = chatroomUnreadMsgCount + conversation.getUnreadMsgCount();
        }
        return unreadMsgCountTotal - chatroomUnreadMsgCount;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The badge is set here on resume.
        updateUnreadLabel();
        DemoHelper.getInstance().pushActivity(getActivity());
        // Added on resume and removed in onStop, so messages reach the notifier only in that span.
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    @Override
    public void onStop() {
        // Undoes onResume's registration and push before the superclass stops the fragment.
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        DemoHelper.getInstance().popActivity(getActivity());
        super.onStop();
    }

}
