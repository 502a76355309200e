/*
 * Holds the parsed order to confirm, under detail: the delivery address, the goods lines,
 * statistics with the goods sum and the freight, and the shipping types the user can choose from.
 * Each field is read through a getter and nothing here computes anything.
 */
package com.hzy.meigayu.info;

import java.util.List;

/**
 * The order to confirm: address, goods, sums and shipping types.
 */
public class EnterOrderInfo extends BaseInfo {
    private DetailEntity detail;

    public DetailEntity getDetail() {
        return detail;
    }

    public static class DetailEntity {
        private AddrEntity addr;
        private List<GoodsListEntity> goodsList;
        private StatisticsEntity statistics;
        private List<TypeListEntity> typeList;

        public AddrEntity getAddr() {
            return addr;
        }

        public List<GoodsListEntity> getGoodsList() {
            return goodsList;
        }

        public StatisticsEntity getStatistics() {
            return statistics;
        }

        public List<TypeListEntity> getTypeList() {
            return typeList;
        }

        public static class AddrEntity {
            private String addr;
            /**
             * addr_id identifies the address; addr is the address text.
             */
            private int addr_id;
            private String name;
            private String mobile;

            public String getAddr() {
                return addr;
            }

            public int getAddr_id() {
                return addr_id;
            }

            public String getName() {
                return name;
            }

            public String getMobile() {
                return mobile;
            }
        }

        public static class GoodsListEntity {
            private String image;
            private String name;
            private double price;
            private int num;
            /**
             * The chosen attributes of this line, as name/value pairs.
             */
            private List<AddonList> addon;

            public String getImage() {
                return image;
            }

            public String getName() {
                return name;
            }

            public double getPrice() {
                return price;
            }

            public int getNum() {
                return num;
            }

            public List<AddonList> getAddon() {
                return addon;
            }
        }

        public static class StatisticsEntity {
            /**
             * The item count over all lines comes from the server; nothing here sums it from num.
             */
            private int totalnum;
            /**
             * goodsPrice and freight are separate doubles and nothing here adds them, so the
             * caller has to sum a payable total, e.g. 99.5 + 10.0 = 109.5.
             */
            private double goodsPrice;
            private double freight;

            public int getTotalnum() {
                return totalnum;
            }

            public double getGoodsPrice() {
                return goodsPrice;
            }

            public double getFreight() {
                return freight;
            }
        }

        public static class TypeListEntity {
            private String name;
            /**
             * typeId identifies a shipping type; name is the label shown for it.
             */
            private int typeId;

            public String getName() {
                return name;
            }

            public int getTypeId() {
                return typeId;
            }
        }
    }
}
