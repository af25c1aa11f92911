package com.torrivio.user.model;

/**
 * 资讯（信息反馈文章）
 */
public class NewsBean {

    public String title;// 标题
    public String content;// 内容 html
}
