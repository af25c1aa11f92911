package appframe.network.request;

/**
 * 孕期设置请求参数
 */
public class MotherParams {
    public String hospital_id;
    public String menstrual;// 末次月经日期
    public String expected_date;// 预产期
    public String for_check_date;// 下次产检日期
    public boolean if_remind;// 是否提醒
}
