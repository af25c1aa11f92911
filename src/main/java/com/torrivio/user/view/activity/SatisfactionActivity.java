/*
 * Requests the user's satisfaction surveys on create and shows up to two survey buttons when the
 * store reports the result. Tapping a button opens that survey's URL in SatisfactionWebActivity.
 * The request goes out through mActions, and store change events come back to onStoreChange.
 * Request start and end events toggle a loading indicator, and failure events show the message the
 * event carries.
 */
package com.torrivio.user.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.user.R;
import com.torrivio.user.actions.BaseActions;
import com.torrivio.user.actions.PatientActions;
import com.torrivio.user.actions.creator.SatisfactionCreator;
import com.torrivio.user.annotation.Subscribe;
import com.torrivio.user.base.BaseActivity;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.model.SatisfactionBean;
import com.torrivio.user.stores.SatisfactionStore;
import com.torrivio.user.stores.Store;
import com.torrivio.user.view.widget.HeaderBar;

import java.util.List;

public class SatisfactionActivity extends BaseActivity<SatisfactionCreator, SatisfactionStore> {

    @BindView(R.id.txt_warn)
    TextView txt_warn;

    @BindView(R.id.btn_first)
    Button btn_first;

    @BindView(R.id.btn_second)
    Button btn_second;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_satisfaction);
        ButterKnife.bind(this);

        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("满意度调查");
        headerBar.setDefaultBackIcon();


        // Issued after ButterKnife.bind, so btn_first, btn_second and txt_warn are already set
        // when the result event reaches onStoreChange.
        mActions.surveyMyQa("2");
    }

    @Override
    protected SatisfactionStore createStore(Dispatcher dispatcher) {
        return new SatisfactionStore(dispatcher);
    }

    @Override
    protected SatisfactionCreator createAction(Dispatcher dispatcher) {
        return new SatisfactionCreator(dispatcher);
    }
    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        switch (event.getEventType()) {
            case BaseActions.ACTION_REQUEST_START:
                showLoading();
                break;
            case BaseActions.ACTION_REQUEST_END:
                hideLoading();
                break;
            case BaseActions.COMMON_ACTION_FAIL:
                // The failure payload is cast to String, so a failure event must carry a String
                // message or this cast throws.
                showToast((String) event.getEventData());
                break;
            case PatientActions.ACTION_SURVEY_MYQA:
                // The click listeners below keep this list reference and read request_url from it
                // when tapped, not when they are set.
                final List<SatisfactionBean> list = mStore.getList();
                if(list!=null){
                    int count = list.size();
                    if(count<=0){
                        // An empty list returns early, leaving the buttons with their layout text
                        // and no listeners.
                        return;
                    }else{
                        // Entry 0 supplies the first button's label and the warning text; entry 1
                        // supplies the second button's label, and without it that button is hidden.
                        btn_first.setText(list.get(0).pname);
                        btn_second.setVisibility(count > 1 ? View.VISIBLE : View.GONE);
                        // With count 1, the second button is hidden and its text cleared. Its
                        // listener is still set below, but a gone view gets no taps.
                        btn_second.setText(count > 1 ? list.get(1).pname : "");
                        txt_warn.setText(list.get(0).description);
                        btn_first.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(SatisfactionActivity.this,SatisfactionWebActivity.class);
                                intent.putExtra("WebUrl",list.get(0).request_url);
                                startActivity(intent);
                            }
                        });
                        // Tappable only when count is above 1, which keeps list.get(1) in range.
                        btn_second.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(SatisfactionActivity.this,SatisfactionWebActivity.class);
                                intent.putExtra("WebUrl",list.get(1).request_url);
                                startActivity(intent);
                            }
                        });
                    }
                }
                break;
        }
    }
}
