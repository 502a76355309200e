/*
 * Holds a page of collected goods: detail wraps collect_list, which pairs totalPageCount with
 * result rows of id, name, price, thumbnail and an addon list.
 */
package com.hzy.meigayu.info;

import java.util.List;

/**
 * A page of collected goods.
 */
public class MineCollectInfo extends BaseInfo {
    private DetailEntity detail;

    public DetailEntity getDetail() {
        return detail;
    }

    public static class DetailEntity {
        private CollectListEntity collect_list;

        public CollectListEntity getCollect_list() {
            return collect_list;
        }

        public static class CollectListEntity {
            private List<ResultEntity> result;
            /**
             * totalPageCount sits beside result, so whether more pages exist comes from this
             * count, not from the list size.
             */
            private int totalPageCount;

            public List<ResultEntity> getResult() {
                return result;
            }

            public int getTotalPageCount() {
                return totalPageCount;
            }

            public static class ResultEntity {
                private int goods_id;
                private String name;
                private double price;
                private String thumbnail;
                /**
                 * addon uses the same AddonList element type as the items in OrderDetailInfo and
                 * RechangeHistoryInfo; it is null, not empty, when never written, so check before
                 * iterating.
                 */
                private List<AddonList> addon;

                public int getGoods_id() {
                    return goods_id;
                }

                public String getName() {
                    return name;
                }

                public double getPrice() {
                    return price;
                }

                public String getThumbnail() {
                    return thumbnail;
                }

                public List<AddonList> getAddon() {
                    return addon;
                }
            }
        }
    }
}
