/*
 * Holds everything about one goods item under a single Serializable DetailEntity: base fields,
 * gallery thumbnails, spec names with their values, products with their own price and stock, the
 * latest comments and related goods. The spec lists describe the choices while each product entry
 * names one combination in its specs string. All nested types implement Serializable, so the whole
 * detail can be written out as one object graph.
 */
package com.hzy.meigayu.info;

import java.io.Serializable;
import java.util.List;

/**
 * One goods item with its pictures, specs, products (specs joined by "、"), latest comments and related goods; whether is 1 when collected.
 */
public class ProductDetailInfo extends BaseInfo {
    private DetailEntity detail;

    public DetailEntity getDetail() {
        return detail;
    }

    /**
     * Serializing this object walks every field, so each nested element type implements
     * Serializable and the runtime lists must be serializable too, as ArrayList is; a new field of
     * a non-serializable type makes writeObject throw NotSerializableException, and with no
     * serialVersionUID any field change breaks reading older data.
     */
    public static class DetailEntity implements Serializable {
        private int goods_id;
        private String name;
        private double price;
        /**
         * enable_store here is for the goods as a whole, while each GoodsProductListEntity has its
         * own enable_store and price, so stock and price for a chosen product come from that
         * entry.
         */
        private int enable_store;
        private String intro;
        private String producing_area;
        private int whether;
        private List<GoodsGalleryListEntity> goods_gallery_list;
        private List<GoodsSpecListEntity> goods_spec_list;
        private List<GoodsProductListEntity> goods_product_list;
        private List<CommoentListEntity> commoent_list;
        private List<GoodsCatListEntity> goods_cat_list;

        public int getGoods_id() {
            return goods_id;
        }

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }

        public int getEnable_store() {
            return enable_store;
        }

        public String getIntro() {
            return intro;
        }

        public String getProducing_area() {
            return producing_area;
        }

        public int getWhether() {
            return whether;
        }

        public List<GoodsGalleryListEntity> getGoods_gallery_list() {
            return goods_gallery_list;
        }

        public List<GoodsSpecListEntity> getGoods_spec_list() {
            return goods_spec_list;
        }

        public List<GoodsProductListEntity> getGoods_product_list() {
            return goods_product_list;
        }

        public List<CommoentListEntity> getCommoent_list() {
            return commoent_list;
        }

        public List<GoodsCatListEntity> getGoods_cat_list() {
            return goods_cat_list;
        }

        public static class GoodsGalleryListEntity implements Serializable {
            private String thumbnail;

            public String getThumbnail() {
                return thumbnail;
            }
        }

        public static class GoodsSpecListEntity implements Serializable {
            private String spec_name;
            private List<ValueListEntity> valueList;

            public String getSpec_name() {
                return spec_name;
            }

            public List<ValueListEntity> getValueList() {
                return valueList;
            }

            public static class ValueListEntity implements Serializable {
                private String spec_value;

                public String getSpec_value() {
                    return spec_value;
                }
            }
        }

        public static class GoodsProductListEntity implements Serializable {
            private int product_id;
            /**
             * String.split("、") yields the separate values, e.g. "A、B" gives A and B; the
             * character has no regex meaning, so no escaping is needed, and an empty string splits
             * to one empty element, not zero.
             */
            private String specs;
            private String name;
            private double price;
            private int enable_store;

            public int getProduct_id() {
                return product_id;
            }

            public String getSpecs() {
                return specs;
            }

            public String getName() {
                return name;
            }

            public double getPrice() {
                return price;
            }

            public int getEnable_store() {
                return enable_store;
            }
        }

        public static class CommoentListEntity implements Serializable {
            private int count;
            private String face;
            /**
             * dataline is a string here, unlike the long dateline in the evaluate classes, so it
             * cannot go through the same date conversion unparsed.
             */
            private String dataline;
            private String content;
            private float grade;
            private String nickname;
            private List<GallerList> comment_gallery_list;

            public int getCount() {
                return count;
            }

            public String getFace() {
                return face;
            }

            public String getDataline() {
                return dataline;
            }

            public String getContent() {
                return content;
            }

            public float getGrade() {
                return grade;
            }

            public String getNickname() {
                return nickname;
            }

            public List<GallerList> getComment_gallery_list() {
                return comment_gallery_list;
            }

            public static class GallerList implements Serializable {
                private String image;

                public String getImage() {
                    return image;
                }
            }
        }

        public static class GoodsCatListEntity implements Serializable {
            private int goods_id;
            private String name;
            /**
             * Related goods carry thumbnail rather than image, so row code written for HotSaleInfo
             * entries cannot read them unchanged.
             */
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
