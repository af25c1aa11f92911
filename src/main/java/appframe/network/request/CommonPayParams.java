/*
 * Holds payment and record-query fields as public strings with no checks, so amounts such as
 * order_amount are kept as text and any number format is left to whoever fills them in.
 */
package appframe.network.request;

public class CommonPayParams {
    public String his_id;
    public String biz_id;
    public String data_src;
    public String hospital_id;
    public String serial_number;
    public String id;
    public String totle_amt;
    public String month_from;
    public String qry_type;
    public String patient_id;
    public String order_amount;
    public String trade_no;
    public String pay_type;
    public String real_name;
    public String id_card;
    public String visit_id;
    public String clinic_no;
    public String fee_date;
    public String patient_card;
    public String phone;
}
