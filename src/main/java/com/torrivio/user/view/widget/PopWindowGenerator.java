/*
 * Builds selection popups for several filters. Each one creates or inflates its content view,
 * wires the caller's listener onto the options, and hands the view to createPop. createPop wraps
 * it in a focusable PopupWindow with a white background that closes on outside touches. The
 * fixed-option popups share bindOptions, which attaches one click listener to every listed
 * TextView and colours the one whose text equals the current value. The list-based popups instead
 * map adapter positions back to the caller's data.
 */
package com.torrivio.user.view.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torrivio.user.R;
import com.torrivio.user.model.DepartmentInfoBean;
import com.torrivio.user.model.PatientPartBean;
import com.torrivio.user.model.PatientPartSymptomBean;
import com.torrivio.user.view.adapter.SymptomListAdapter;
import com.torrivio.user.view.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 各种选择弹窗
 */
public class PopWindowGenerator {

    static PopupWindow createPop(View content, int width) {
        // Focusable and outside-touchable together let a tap outside close the popup. Older
        // Android versions also need a background drawable set for that to work.
        PopupWindow pop = new PopupWindow(content, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pop.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        pop.setOutsideTouchable(true);
        return pop;
    }

    /**
     * 给各选项设置点击监听，文字与 current 相同的一项标为选中（绿色）
     */
    static void bindOptions(View content, String current, View.OnClickListener listener, int... ids) {
        for (int id : ids) {
            TextView option = (TextView) content.findViewById(id);
            option.setOnClickListener(listener);
            // TextUtils.equals accepts null, so a null current marks no option. Options that don't
            // match keep their colour from the layout.
            if (TextUtils.equals(current, option.getText())) {
                option.setTextColor(Color.parseColor("#32b06b"));
            }
        }
    }

    /**
     * 与就诊人关系：本人、配偶、子女、父母、其他
     */
    public static PopupWindow createSelectRelationshipPop(Activity activity, String current, View.OnClickListener listener) {
        // Inflating with a null parent ignores the root layout params, so the width and height
        // passed to PopupWindow apply instead.
        View content = activity.getLayoutInflater().inflate(R.layout.pop_select_relationship, null);
        bindOptions(content, current, listener, R.id.relationship_self, R.id.relationship_spouse,
                R.id.relationship_child, R.id.relationship_parents, R.id.relationship_others);
        return createPop(content, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * 科室：第 0 行为“全部科室”（data 为 null），第 i 行为 list 的第 i-1 项
     */
    public static PopupWindow createSelectDepartmentPop(Activity activity, final List<DepartmentInfoBean> list,
                                                        final OnItemClickListener<DepartmentInfoBean> listener) {
        List<String> names = new ArrayList<>();
        names.add("全部科室");
        // A null list still yields the single 全部科室 row.
        if (list != null) {
            for (DepartmentInfoBean department : list) {
                names.add(department.department_name);
            }
        }
        ListView listView = new ListView(activity);
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 sends null, while position 3 sends list.get(2). list is read at click
                // time, so it must still match the names built above. When list is null only row 0
                // exists, so list.get never runs.
                listener.onItemClick(position, position == 0 ? null : list.get(position - 1));
            }
        });
        return createPop(listView, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * 医生职称：不限、主任医师、副主任医师
     */
    public static PopupWindow createSelectDoctorTitlePop(Activity activity, String currentTitle, View.OnClickListener listener) {
        View content = activity.getLayoutInflater().inflate(R.layout.pop_select_doctor_title, null);
        // 标签为“职称”时即未筛选，对应“不限”
        String current = activity.getString(R.string.doctor_title).equals(currentTitle) ? "不限" : currentTitle;
        bindOptions(content, current, listener, R.id.doctor_title_all, R.id.doctor_title_director,
                R.id.doctor_title_vice_director);
        return createPop(content, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * 部位的症状列表
     */
    public static PopupWindow createSelectSymptomPop(Activity activity, PatientPartBean part,
                                                     OnItemClickListener<PatientPartSymptomBean> listener) {
        RecyclerView symptomList = new RecyclerView(activity);
        symptomList.setLayoutManager(new LinearLayoutManager(activity));
        // part.symptomList goes straight to the adapter, and the popup wraps to its content width.
        symptomList.setAdapter(new SymptomListAdapter(part.symptomList, listener));
        return createPop(symptomList, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
