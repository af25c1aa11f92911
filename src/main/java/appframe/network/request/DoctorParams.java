/*
 * Request body holding only a doctor id string.
 */
package appframe.network.request;

/**
 * 医生请求参数
 */
public class DoctorParams {
    public String doctor_id;
}
