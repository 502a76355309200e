/*
 * Week tab data; title and apiTitle are parallel lists filled in step by
 * BuyingResource.getOneWeek, which leaves today at 0.
 */
package com.cysarex.app.buying.data;

import java.util.ArrayList;
import java.util.List;

/**
 * 抢购日期 Tab实体类
 */
public class BuyingDateEntity {
    public List<String> title;
    public List<String> apiTitle;
    public int today;

    public BuyingDateEntity() {
       title = new ArrayList<>();
       apiTitle = new ArrayList<>();
    }
}
