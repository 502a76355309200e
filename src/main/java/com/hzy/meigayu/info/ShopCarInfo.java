/*
 * Holds the parsed cart reply: detail carries the cart lines, a total price and the recently
 * browsed goods. Values come from the reply and are read through getters. The one setter is on a
 * cart line's quantity, so a screen can change num locally after an edit.
 */
package com.hzy.meigayu.info;

import java.util.List;

/**
 * The cart and the recently browsed goods.
 */
public class ShopCarInfo extends BaseInfo {
    private DetailEntity detail;

    public DetailEntity getDetail() {
        return detail;
    }

    public static class DetailEntity {
        private List<CartListEntity> cartList;
        /**
         * This is the total as the server sent it. Changing a line through setNum leaves it as it
         * is, so a new total needs recomputing or a fresh reply.
         */
        private double totalPrice;
        private List<GoodsBrowswListEntity> goods_browse_list;

        public List<CartListEntity> getCartList() {
            return cartList;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public List<GoodsBrowswListEntity> getGoods_browse_list() {
            return goods_browse_list;
        }

        public static class CartListEntity {
            private int cart_id;
            private int goods_id;
            private String name;
            private String image;
            private double price;
            private int num;
            private List<AddonList> addon;

            public int getCart_id() {
                return cart_id;
            }

            public int getGoods_id() {
                return goods_id;
            }

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }

            public double getPrice() {
                return price;
            }

            public int getNum() {
                return num;
            }

            /**
             * This changes only the quantity held in this object. It does not update totalPrice or
             * anything on the server.
             */
            public void setNum(int num) {
                this.num = num;
            }

            public List<AddonList> getAddon() {
                return addon;
            }
        }

        /**
         * Browsed goods carry a thumbnail rather than the cart line's image, and they have no
         * quantity or addons.
         */
        public static class GoodsBrowswListEntity {
            private int goods_id;
            private String name;
            private String thumbnail;
            private double price;

            public int getGoods_id() {
                return goods_id;
            }

            public String getName() {
                return name;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public double getPrice() {
                return price;
            }
        }
    }
}
