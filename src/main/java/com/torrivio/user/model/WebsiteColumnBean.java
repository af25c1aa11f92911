/*
 * Describes one column tile on a hospital home page and orders tiles by their numeric sort_no, so
 * a list of them can be sorted with Collections.sort. Objects built through the four-argument
 * constructor carry only a name, a sort number and two resource ids; every other public field
 * stays null.
 */
package com.torrivio.user.model;

import android.support.annotation.NonNull;

/**
 * 医院首页栏目列表
 */
public class WebsiteColumnBean implements Comparable<WebsiteColumnBean> {

    public String category_id;
    public String category_name;
    public String pid;
    public String image;
    public String sort_no;
    public String action_url;
    public String hospital_id;
    public String update_date;
    public String user_name;
    public String create_date;
    public String content;
    public String user_id;
    public Boolean is_default;
    private int imageIds = 0;
    private int category_introduce = 0;

    public WebsiteColumnBean(String category_name,String sort_no,int imageIds,int category_introduce){
        this.category_name = category_name;
        this.sort_no = sort_no;
        this.imageIds = imageIds;
        this.category_introduce = category_introduce;
    }
    public int getDefaultIntroduceStringIds(){

        if(category_introduce != 0){
            return category_introduce;
        }else{
            getColumnIndex();
            return 0;
        }

    }
    public int getDefaultImgIds(){

        return 0;
    }

    /**
     * Returns the position of category_name among the eight fixed default column names, or -1 when
     * it matches none or is null.
     */
    private int getColumnIndex(){

            String[] sampleCategory = {"医院介绍", "特色科室", "名医推荐", "医院地图",
                    "楼层导航", "就医指南", "医院动态", "使用帮助"};

            for(int i=0;i < sampleCategory.length;i++){
                if(sampleCategory[i].equals(category_name)){
                    return i;
                }
            }
        return -1;
    }
    @Override
    public int compareTo(@NonNull WebsiteColumnBean o) {

        // Both sort_no values must hold decimal integers; null or non-numeric text makes
        // Integer.parseInt throw NumberFormatException out of the sort. Example: "2" against "10"
        // gives -1, so 2 comes before 10, where text order would put "10" first.
        int thisSortNo = Integer.parseInt(this.sort_no);
        int otherSortNo = Integer.parseInt(o.sort_no);
        if(thisSortNo < otherSortNo){
            return -1;
        }else if(thisSortNo == otherSortNo){
            return 0;
        }else{
            return 1;
        }
    }
}
