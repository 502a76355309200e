/*
 * Holds the parsed home page under detail: banner images, categories, floors, the time-limited
 * sale, and a first page of goods with its page count. A floor's floor_type chooses its content:
 * goods for type 1, pictures for type 2. The sale's start and end times are strings in the
 * "yyyy-MM-dd HH:mm" pattern, which must be parsed before they can be compared. Every part is read
 * through getters only.
 */
package com.hzy.meigayu.info;

import java.util.List;

/**
 * Home page: banners, categories, floors (floor_type 1 goods, 2 pictures), the time-limited sale ("yyyy-MM-dd HH:mm") and a page of goods.
 */
public class HomeInfo extends BaseInfo {
    private DetailEntity detail;

    public DetailEntity getDetail() {
        return detail;
    }

    public static class DetailEntity {
        private List<AdvListEntity> adv_list;
        private List<CatListEntity> cat_list;
        private List<FloorsListEntity> floors_list;
        private TimeLimitEntity time_limit;
        /**
         * This page of goods reuses the item type nested in HotSaleInfo, so a change to that type
         * changes this list too.
         */
        private List<HotSaleInfo.DetailEntity.ListEntity> list;
        /**
         * totalPage counts the pages of this goods list, used to decide whether more can be
         * loaded.
         */
        private int totalPage;

        public List<AdvListEntity> getAdv_list() {
            return adv_list;
        }

        public List<CatListEntity> getCat_list() {
            return cat_list;
        }

        public List<FloorsListEntity> getFloors_list() {
            return floors_list;
        }

        public TimeLimitEntity getTime_limit() {
            return time_limit;
        }

        public List<HotSaleInfo.DetailEntity.ListEntity> getList() {
            return list;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public static class AdvListEntity {
            /**
             * atturl is the address of the banner image.
             */
            private String atturl;

            public String getAtturl() {
                return atturl;
            }
        }

        public static class CatListEntity {
            private int cat_id;
            private String name;
            private String image;

            public int getCat_id() {
                return cat_id;
            }

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }
        }

        public static class FloorsListEntity {
            /**
             * sort is kept as received; nothing here orders the floors by it.
             */
            private int sort;
            /**
             * 1 means goods and 2 means pictures; no meaning is given for other values.
             */
            private int floor_type;
            private int tag_id;
            private String name;
            private List<ImgsEntity> imgs;
            private List<AdvListHomeEntity> advs;
            private List<HomeGoodsListInfo> goods;

            public int getSort() {
                return sort;
            }

            public int getFloor_type() {
                return floor_type;
            }

            public int getTag_id() {
                return tag_id;
            }

            public String getName() {
                return name;
            }

            public List<ImgsEntity> getImgs() {
                return imgs;
            }

            public List<AdvListHomeEntity> getAdvs() {
                return advs;
            }

            public List<HomeGoodsListInfo> getGoods() {
                return goods;
            }

            /**
             * A floor picture: its image address, with the cat_id and cat_name of a category.
             */
            public static class ImgsEntity {
                private String imgurl;
                private int cat_id;
                private String cat_name;

                public String getImgurl() {
                    return imgurl;
                }

                public int getCat_id() {
                    return cat_id;
                }

                public String getCat_name() {
                    return cat_name;
                }
            }

            /**
             * A floor advert: atturl is the image and url is a separate string.
             */
            public static class AdvListHomeEntity {
                private String atturl;
                private String url;

                public String getAtturl() {
                    return atturl;
                }

                public String getUrl() {
                    return url;
                }
            }
        }

        public static class TimeLimitEntity {
            /**
             * Parsing both times with SimpleDateFormat("yyyy-MM-dd HH:mm") gives Dates; dividing
             * the difference of their getTime values by 60000 gives minutes, so 5400000 ms is 90
             * minutes.
             */
            private String starttime;
            private String endtime;
            private List<GoodsListEntity> goods_list;

            public String getStarttime() {
                return starttime;
            }

            public String getEndtime() {
                return endtime;
            }

            public List<GoodsListEntity> getGoods_list() {
                return goods_list;
            }

            /**
             * Sale items use thumbnail and tjprice instead of the image and price of the other
             * goods types, so they share no type with them.
             */
            public static class GoodsListEntity {
                private int goods_id;
                private String thumbnail;
                private String name;
                /**
                 * The sale price as a double: String.valueOf(9.9) gives "9.9", so showing 9.90
                 * needs a two-decimal format.
                 */
                private double tjprice;

                public int getGoods_id() {
                    return goods_id;
                }

                public String getThumbnail() {
                    return thumbnail;
                }

                public String getName() {
                    return name;
                }

                public double getTjprice() {
                    return tjprice;
                }
            }
        }
    }
}
