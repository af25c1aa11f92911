/*
 * Holds shared request fields as public strings, all null until set. Some values appear under two
 * names, hospitalId and hospital_id, and register_id and registerId, and these are separate
 * fields, so setting one leaves the other null.
 */
package appframe.network.request;

public class CommonParams {
    public String user_type;
    public String user_name;
    public String user_password;
    public String valid_code;
    public String pwd_digest;
    public String pwd_old;
    public String hospitalId;
    public String real_name;
    public String patient_card;
    public String item_name;
    public String p_hospital_id;
    public String doctor_id;
    public String department_id;
    public String doctor_specialty;
    public String category_id;
    public String contents;
    public String suit_gender;
    public String symptom_id;
    public String hospital_id;
    public String register_id;//预约记录id
    public String product_type;
    public String info_type;
    public String question_type;
    public String registerId;
    public String patient_name;
}
