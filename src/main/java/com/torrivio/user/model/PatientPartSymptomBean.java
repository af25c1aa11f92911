/*
 * Serializable symptom entry, listed under a body part in PatientPartBean.
 */
package com.torrivio.user.model;

import java.io.Serializable;

/**
 * 部位症状
 */
public class PatientPartSymptomBean implements Serializable {

    public String symptom_id;// 症状id
    public String symptom_name;// 症状名称
}
