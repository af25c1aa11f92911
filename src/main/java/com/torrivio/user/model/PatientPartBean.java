package com.torrivio.user.model;

import java.util.List;

/**
 * 身体部位
 */
public class PatientPartBean {

    public String part_id;// 部位id P001..P011
    public String part_name;// 部位名称
    public List<PatientPartSymptomBean> symptomList;// 症状列表
}
