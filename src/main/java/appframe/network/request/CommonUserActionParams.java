/*
 * One request shape shared by avatar, patient and card actions; any field left unset stays null.
 */
package appframe.network.request;

/**
 * 用户/就诊人操作请求参数（头像、就诊人、就诊卡）
 */
public class CommonUserActionParams {
    public String fileContent;// 头像文件内容 base64
    public String fileExtName;// 头像文件扩展名
    public String patient_id;
    public String hospital_id;
    public String patient_card;
    public String real_name;
    public String id_card;
    public String relationship;
    public String phone;
    public String bind_channel;
    /**
     * A primitive boolean, so when unset it is false rather than null like the other fields.
     */
    public boolean is_default;// 是否默认就诊人
}
