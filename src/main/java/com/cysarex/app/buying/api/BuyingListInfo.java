/*
 * Response body of the flash-sale list request: a status code and message plus a detail holding
 * banners and time sessions.
 */
package com.cysarex.app.buying.api;

import com.cysarex.app.buying.data.BannerEntity;
import com.cysarex.app.buying.data.BuyingTimeEntity;

import java.util.List;

public class BuyingListInfo {

    public String msg;
    public DetailBean detail;
    public int code;


    public static class DetailBean {
        public List<BannerEntity> adv_list;
        public List<BuyingTimeEntity> time_List;

    }


}
