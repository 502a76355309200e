/*
 * Turns order data into display text: a numeric order state into its status label, and a list of
 * add-ons into a single line.
 */
package com.hzy.meigayu.mineorder;

import com.hzy.meigayu.info.AddonList;

import java.util.List;

public class CheckStateUtils {

    /**
     * Only states 0, 1, 2, 5, 6 and 7 have labels; any other value, such as 3 or 4, returns an
     * empty string.
     */
    public static String getCheckStateText(int state){
        String result = "";
        switch(state){
            case 0:     //待付款
                result = "待付款";
                break;
            case 1:     //已支付
                result = "已支付待确认";
                break;
            case 2:     //待发货
                result = "待发货";
                break;
            case 5:     //待收货
                result = "待收货";
                break;
            case 6:     //已收货
                result = "已收货";
                break;
            case 7:     //已完成
                result = "已完成";
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Each add-on becomes "name:value," in list order, so [color=red, size=L] gives
     * "color:red,size:L,"; a null or empty list gives "".
     */
    public static String getAddonText(List<AddonList> addon_list) {
        StringBuffer buffer = new StringBuffer();
        String addonText = "";
        if(addon_list != null && addon_list.size() != 0){
            for(int i = 0; i<addon_list.size(); i++){
                // The buffer keeps growing across passes, so after the last pass addonText holds
                // the full joined text.
                addonText = buffer.append(addon_list.get(i).getName()).append(":").append(addon_list.get(i).getValue()).append(",").toString();
            }
        }
        return addonText;
    }
}
