/*
 * Public-field holder for one report list entry, with age and status kept as strings; being
 * Serializable, a whole entry can be put into an Android Intent or Bundle.
 */
package com.torrivio.user.model;

import java.io.Serializable;

public class ReportBean implements Serializable{
    public String report_date;
    public String real_name;
    public String age;
    public String report_name;
    public String report_scope;
    public String report_type;
    public String report_id;
    public String status;
}
