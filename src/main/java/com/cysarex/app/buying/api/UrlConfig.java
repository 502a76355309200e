/*
 * Holds the shop base URL and the flash-sale list endpoint built from it.
 */
package com.cysarex.app.buying.api;

public class UrlConfig {
    public static final String BASE_URL = "http://shop.example/app/shop/";

    public static final String API_BUYING_LIST = BASE_URL+"time_limit!buy_goods_list.do";


}
