/*
 * Shows a tappable body figure for symptom-based triage. onCreate requests a part list into
 * mStore. Each later tap on a body region maps to a part id, and showPartSymptomPop finds that
 * part in the stored list and opens a popup of its symptoms; choosing one starts SelfTestActivity.
 * The fields isBoy and isFront choose the figure's drawables and which region overlays are
 * visible. They change only through the sex icons, turnBody and showFrontView. hideAllParts clears
 * overlay alpha on resume, on every tap and when the popup closes.
 */
package com.torrivio.user.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.user.R;
import com.torrivio.user.actions.BaseActions;
import com.torrivio.user.actions.creator.PatientActionsCreator;
import com.torrivio.user.annotation.Subscribe;
import com.torrivio.user.base.BaseActivity;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.model.PatientPartBean;
import com.torrivio.user.model.PatientPartSymptomBean;
import com.torrivio.user.stores.CommonPatientStore;
import com.torrivio.user.stores.Store;
import com.torrivio.user.view.listener.OnItemClickListener;
import com.torrivio.user.view.widget.CommonDialog;
import com.torrivio.user.view.widget.HeaderBar;
import com.torrivio.user.view.widget.PopWindowGenerator;

import java.util.List;

public class IntelligentActivity extends BaseActivity<PatientActionsCreator, CommonPatientStore> {

    @BindView(R.id.icon_man)
    ImageView icon_man;
    @BindView(R.id.icon_woman)
    ImageView icon_woman;
    @BindView(R.id.btn_turn)
    Button btnTurn;
    @BindView(R.id.img_main)
    ImageView imgMain;
    @BindView(R.id.img_prompting)
    ImageView imgPrompt;
    @BindView(R.id.head)
    ImageView mHeadView;
    @BindView(R.id.neck)
    ImageView mNeckView;
    @BindView(R.id.chest)
    ImageView mChestView;
    @BindView(R.id.abdomen)
    ImageView mAbdomenView;
    @BindView(R.id.reproductive)
    ImageView mReproductiveView;
    @BindView(R.id.left_leg)
    ImageView mLeftLegView;
    @BindView(R.id.right_leg)
    ImageView mRightLegView;
    @BindView(R.id.right_arm)
    ImageView mRightArmView;
    @BindView(R.id.left_arm)
    ImageView mLeftArmView;

    @BindView(R.id.hip)
    ImageView mHipView;
    @BindView(R.id.waist)
    ImageView mWaistView;

    /**
     * Starts as the female figure seen from the front; isBoy also decides the reproductive part id
     * before either sex icon is tapped.
     */
    boolean isBoy=false,isFront=true;
    /**
     * The most recent symptom popup, or null before the first one; kept so onPause and the next
     * tap can dismiss it.
     */
    PopupWindow mPartSymptomPop;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intelligent);
        ButterKnife.bind(this);
        HeaderBar headerBar=new HeaderBar(this);
        headerBar.setTitle("智能导诊");
        headerBar.setDefaultBackIcon();
        // The part list arrives later through mStore, and onStoreChange handles no event for it.
        // showPartSymptomPop reads the store only at tap time and returns while the list is still
        // null.
        mActions.getPartList("3");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and on every return, for example after SelfTestActivity closes, so no
        // overlay keeps a visible image.
        hideAllParts();
    }
    @Override
    protected void onPause() {
        super.onPause();

        // Dismissing here also fires the popup's dismiss listener, which clears the overlays
        // again.
        if(mPartSymptomPop!=null && mPartSymptomPop.isShowing()){
            mPartSymptomPop.dismiss();
        }
    }

    @Override
    protected CommonPatientStore createStore(Dispatcher dispatcher) {
        return new CommonPatientStore(dispatcher);
    }

    @Override
    protected PatientActionsCreator createAction(Dispatcher dispatcher) {
        return new PatientActionsCreator(dispatcher);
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
                showToast((String) event.getEventData());
                break;
        }
    }

    @OnClick({R.id.head,R.id.neck,R.id.chest,R.id.reproductive
            ,R.id.left_arm,R.id.right_arm,R.id.left_leg,R.id.right_leg
            ,R.id.icon_man,R.id.icon_woman
            ,R.id.abdomen,R.id.hip,R.id.waist
            ,R.id.btn_turn,R.id.img_prompting})
    public void onClick(View v){

        // Every tap, including the sex icons, the turn button and the help icon, first clears
        // overlay alpha.
        hideAllParts();
        String partId;
        switch (v.getId()){
            case R.id.head:
                partId="P001";
                break;
            case R.id.neck:
                partId="P002";
                break;
            case R.id.chest:
                partId="P003";
                break;
            case R.id.abdomen:
                partId="P004";
                break;
            case R.id.reproductive:
                // The one region whose id depends on sex: P006 when isBoy is true, P007 otherwise.
                partId=this.isBoy?"P006":"P007";
                break;
            // Both arms share P005 and both legs share P008, so either side opens the same symptom
            // list.
            case R.id.left_arm:
                partId="P005";
                break;
            case R.id.right_arm:
                partId="P005";
                break;
            case R.id.left_leg:
                partId="P008";
                break;
            case R.id.right_leg:
                partId="P008";
                break;
            case R.id.hip:
                partId="P011";
                break;
            case R.id.waist:
                partId="P010";
                break;
            // Switching sex shows no popup. It swaps every overlay and main image, then resets to
            // the front view through showFrontView.
            case R.id.icon_man:{
                this.isBoy=true;
                this.icon_man.setImageResource(R.drawable.button_nan_s);
                this.icon_woman.setImageResource(R.drawable.button_nv_n);
                this.mAbdomenView.setImageResource(R.drawable.boy_abdomen);
                this.mRightArmView.setImageResource(R.drawable.boy_arm_left);
                this.mLeftArmView.setImageResource(R.drawable.boy_arm_right);
                this.mChestView.setImageResource(R.drawable.boy_chest);
                this.mHeadView.setImageResource(R.drawable.boy_head);
                this.mHipView.setImageResource(R.drawable.boy_hip);
                this.mRightLegView.setImageResource(R.drawable.boy_leg_left);
                this.mLeftLegView.setImageResource(R.drawable.boy_leg_right);
                this.mReproductiveView.setImageResource(R.drawable.boy_male_reproductive);
                this.mNeckView.setImageResource(R.drawable.boy_neck);
                this.mWaistView.setImageResource(R.drawable.boy_waist);
                this.imgMain.setBackgroundResource(R.drawable.boy_front);
                // Resetting to the front keeps the background and overlay visibility in step with
                // isFront after the swap.
                showFrontView();
                return;
            }
            case R.id.icon_woman:{
                this.isBoy=false;
                this.icon_man.setImageResource(R.drawable.button_nan_n);
                this.icon_woman.setImageResource(R.drawable.button_female_s);
                this.mAbdomenView.setImageResource(R.drawable.girl_abdomen);
                this.mRightArmView.setImageResource(R.drawable.girl_arm_left);
                this.mLeftArmView.setImageResource(R.drawable.girl_arm_right);
                this.mChestView.setImageResource(R.drawable.girl_chest);
                this.mHeadView.setImageResource(R.drawable.girl_head);
                this.mHipView.setImageResource(R.drawable.girl_hip);
                this.mRightLegView.setImageResource(R.drawable.girl_leg_left);
                this.mLeftLegView.setImageResource(R.drawable.girl_leg_right);
                this.mReproductiveView.setImageResource(R.drawable.girl_female_reproductive);
                this.mNeckView.setImageResource(R.drawable.girl_neck);
                this.mWaistView.setImageResource(R.drawable.girl_waist);
                this.imgMain.setBackgroundResource(R.drawable.girl_front);
                showFrontView();
                return;
            }
            // Flips the figure without opening a popup.
            case R.id.btn_turn:
                turnBody();
                return;
            case R.id.img_prompting:
                // Help dialog only; the OK button has no listener, and partId is never used on
                // this path.
                new CommonDialog.Builder(this)
                        .setTitle(R.string.alert_title)
                        .setMessage("点击人体图上的相应部位，选择症状，查看可能疾病和推荐就诊科室。\n\n" +
                                "该测试结果仅供参考，可能产生误诊、漏诊、如有疑问请咨询导医台工作人员。")
                        .setMessageTextAlignment(Gravity.LEFT)
                        .setPositiveButton(R.string.ok,null)
                        .create().show();
                return;
            // Returning for any other id keeps partId definitely assigned where showPartSymptomPop
            // is called.
            default:
                return;
        }


        showPartSymptomPop(partId);
    }

    /**
     * Restores front visibility: head, reproductive, abdomen and chest are shown, and hip and
     * waist are hidden but still laid out. Neck, arms and legs are left unchanged in both views.
     * Setting isFront here makes the next turnBody go to the back.
     */
    private void showFrontView() {
        this.mHeadView.setVisibility(View.VISIBLE);
        this.mReproductiveView.setVisibility(View.VISIBLE);
        this.mHipView.setVisibility(View.INVISIBLE);
        this.mAbdomenView.setVisibility(View.VISIBLE);
        this.mWaistView.setVisibility(View.INVISIBLE);
        this.mChestView.setVisibility(View.VISIBLE);
        this.isFront = true;
    }

    /**
     * Flips between front and back for the current sex. The back shows hip and waist and hides
     * head, reproductive, abdomen and chest. Going back to the front reuses showFrontView.
     */
    private void turnBody() {
        // Trace: with isBoy true and isFront true, the figure gets boy_back and isFront becomes
        // false. The next tap takes the else branch, sets boy_front and calls showFrontView, which
        // sets isFront true again. The female branches do the same with the girl_ drawables.
        if (this.isBoy) {
            if (this.isFront) {
                this.imgMain.setBackgroundResource(R.drawable.boy_back);
                this.isFront = false;

                this.mHeadView.setVisibility(View.INVISIBLE);
                this.mReproductiveView.setVisibility(View.INVISIBLE);
                this.mHipView.setVisibility(View.VISIBLE);
                this.mAbdomenView.setVisibility(View.INVISIBLE);
                this.mWaistView.setVisibility(View.VISIBLE);
                this.mChestView.setVisibility(View.INVISIBLE);
                return;
            } else {
                this.imgMain.setBackgroundResource(R.drawable.boy_front);
                showFrontView();
                return;
            }

        } else if (this.isFront) {
            this.imgMain.setBackgroundResource(R.drawable.girl_back);
            this.isFront = false;

            this.mHeadView.setVisibility(View.INVISIBLE);
            this.mReproductiveView.setVisibility(View.INVISIBLE);
            this.mHipView.setVisibility(View.VISIBLE);
            this.mAbdomenView.setVisibility(View.INVISIBLE);
            this.mWaistView.setVisibility(View.VISIBLE);
            this.mChestView.setVisibility(View.INVISIBLE);
            return;

        } else {
            this.imgMain.setBackgroundResource(R.drawable.girl_front);
            showFrontView();
            return;
        }

    }

    /**
     * Alpha 0 hides each highlight image while the view still receives taps. Visibility is left to
     * showFrontView and turnBody.
     */
    private void hideAllParts() {
        this.mHeadView.setImageAlpha(0);
        this.mNeckView.setImageAlpha(0);
        this.mChestView.setImageAlpha(0);
        this.mAbdomenView.setImageAlpha(0);
        this.mReproductiveView.setImageAlpha(0);
        this.mLeftLegView.setImageAlpha(0);
        this.mRightLegView.setImageAlpha(0);
        this.mRightArmView.setImageAlpha(0);
        this.mLeftArmView.setImageAlpha(0);
        this.mWaistView.setImageAlpha(0);
        this.mHipView.setImageAlpha(0);
    }

    /**
     * 显示 部位对应的症状
     */
    private void showPartSymptomPop(String part_id){
        // If a popup is still open, a tap only closes it. With the head popup showing, a tap on
        // the neck closes it, and a second tap opens the neck list.
        if(this.mPartSymptomPop !=null && this.mPartSymptomPop.isShowing()){
            this.mPartSymptomPop.dismiss();
            return;
        }
        PatientPartBean partBean=null;
        // Missing data returns silently with no message to the user: no list yet, an empty list,
        // no matching part, or a part without symptoms.
        List<PatientPartBean> partlist=mStore.getPartList();
        if(partlist==null){
            return;
        }
        if(partlist.size()==0){
            return;
        }
        // Linear search by part_id; if ids repeat, the first match wins.
        for(PatientPartBean bean:partlist){
            if(part_id.equals(bean.part_id)){
                partBean=bean;
                break;
            }
        }
        if(partBean==null || partBean.symptomList==null){
            return;
        }
        if(partBean.symptomList.size()==0){
            return;
        }

        // A new popup is built on every successful tap and replaces the previous reference in
        // mPartSymptomPop.
        mPartSymptomPop= PopWindowGenerator.createSelectSymptomPop(this,partBean, new OnItemClickListener<PatientPartSymptomBean>() {
            @Override
            public void onItemClick(int position, PatientPartSymptomBean data) {
                // A null item starts nothing. Otherwise the chosen symptom travels as the extra
                // symptom_info, which putExtra accepts only for a Serializable or Parcelable type.
                if (data!=null){
                    Intent intent = new Intent(IntelligentActivity.this,SelfTestActivity.class);
                    intent.putExtra("symptom_info",data);
                    startActivity(intent);
                }
            }
        });
        // Clears the overlays however the popup closes, whether through onPause, a later tap or
        // the popup's own dismissal.
        mPartSymptomPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                hideAllParts();
            }
        });
        // btnTurn only supplies the window token. The popup sits at the right edge, centred
        // vertically, with zero offsets.
        mPartSymptomPop.showAtLocation(btnTurn, Gravity.RIGHT | Gravity.CENTER_VERTICAL, 0, 0);
    }
}
