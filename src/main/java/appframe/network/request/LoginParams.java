/*
 * Login request fields; all four values are sent as strings.
 */
package appframe.network.request;

/**
 * 登录请求参数
 */
public class LoginParams {
    public String user_name;
    public String user_password;
    public String client_version;
    public String hospital_id;
}
