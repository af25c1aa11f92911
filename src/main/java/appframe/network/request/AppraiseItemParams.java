/*
 * Plain data carrier for one rated item; the score is a string too.
 */
package appframe.network.request;

/**
 * 评价项目：模板返回 item_id、item_name，提交时填 score
 */
public class AppraiseItemParams {
    public String item_id;
    public String item_name;
    public String score;
}
