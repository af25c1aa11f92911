/*
 * Holds one appraisal template tied to a registration, together with the item list the user
 * scores.
 */
package com.torrivio.user.model;

import appframe.network.request.AppraiseItemParams;

import java.util.List;

/**
 * 满意度评价模板
 */
public class AppraiseDataBean {

    public String register_id;// 预约挂号编号
    public String template_id;// 模板id
    public String template_name;// 模板名称
    public List<AppraiseItemParams> list;// 评价项目列表，回填score后原样提交
}
