/*
 * All four fields share element type T, so one class fits each list shape.
 */
package appframe.network.response;

import java.util.List;

/**
 * 列表应答，不同接口把列表放在不同字段里。
 */
public class CommonListResponse<T> {
    public List<T> list;
    public List<T> inHospitalRecodeHisList;
    public List<T> partList;
    public List<T> outpatientSourceList;
}
