/*
 * Holds subscription and register fields as public members; total is an int and defaults to 0,
 * while every string field defaults to null.
 */
package appframe.network.request;

public class SubscriptionRegisterParams {
    public String id;
    public String type;
    public String subscription_id;

    public String hospital_id;
    public String registration_type;
    public String schedule_id;
    public String patient_id;
    public String doctor_id;
    public int total;
    public String visit_time;

    public String register_id;

    public String hospital_name;
    public String his_no;
}
