/*
 * Request body pairing one registration id with its per-item ratings.
 */
package appframe.network.request;

import java.util.List;

/**
 * 提交评价请求参数
 */
public class AppraiseParams {
    public String register_id;// 预约挂号编号
    public List<AppraiseItemParams> list;// 各项评价
}
