/*
 * Carries appointment query fields as public strings with no logic or checks; callers set the
 * fields they need, and the rest stay null.
 */
package appframe.network.request;

/*
 * 约号接口类
 */

public class AppointmentParams {
    public String clinic_date;
    public String clinic_time;
    public String department_id;
    public String hospital_id;
    public String type;
    public String search_condition;

    public String doctor_code;
    public String doctor_id;

    public String start;
    public String end;

    public String datetime;
    public String subType;

}
