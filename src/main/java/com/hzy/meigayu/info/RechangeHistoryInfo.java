/*
 * Holds a page of refunds: detail wraps sell_back_list, which pairs totalPageCount with result
 * rows of ordersn, tradestatus, hope_money and the goods being returned. Each goods row carries
 * id, image, name, price, return_num and an addon list, so one refund can cover several goods.
 */
package com.hzy.meigayu.info;

import java.util.List;

/**
 * A page of refunds with their goods.
 */
public class RechangeHistoryInfo extends BaseInfo {
    private DetailEntity detail;

    public DetailEntity getDetail() {
        return detail;
    }

    public static class DetailEntity {
        private SellBackListEntity sell_back_list;

        public SellBackListEntity getSell_back_list() {
            return sell_back_list;
        }

        public static class SellBackListEntity {
            private int totalPageCount;
            private List<ResultEntity> result;

            public int getTotalPageCount() {
                return totalPageCount;
            }

            public List<ResultEntity> getResult() {
                return result;
            }

            public static class ResultEntity {
                /**
                 * ordersn is a string like sn in OrderDetailInfo, not the int order_id.
                 */
                private String ordersn;
                private int tradestatus;
                /**
                 * hope_money is stored, not computed; the goods rows' price times return_num, e.g.
                 * 12.5 × 2 = 25.0, is a separate figure this class never compares with it.
                 */
                private double hope_money;
                private List<SellBackGoodsEntity> sell_back_goods;

                public String getOrdersn() {
                    return ordersn;
                }

                public int getTradestatus() {
                    return tradestatus;
                }

                public double getHope_money() {
                    return hope_money;
                }

                public List<SellBackGoodsEntity> getSell_back_goods() {
                    return sell_back_goods;
                }

                public static class SellBackGoodsEntity {
                    private int goods_id;
                    private String image;
                    private String name;
                    private double price;
                    /**
                     * return_num stays 0 if never written, which reads as nothing returned.
                     */
                    private int return_num;
                    private List<AddonList> addon;

                    public int getGoods_id() {
                        return goods_id;
                    }

                    public String getImage() {
                        return image;
                    }

                    public String getName() {
                        return name;
                    }

                    public double getPrice() {
                        return price;
                    }

                    public int getReturn_num() {
                        return return_num;
                    }

                    public List<AddonList> getAddon() {
                        return addon;
                    }
                }
            }
        }
    }
}
