/*
 * Holds a page of the member's comments: detail wraps comment_list, which pairs totalPageCount
 * with result rows of goods id, image, name, text, dateline, grade and a gallery of Galler images.
 */
package com.hzy.meigayu.info;

import java.util.List;

/**
 * A page of the member's comments; dateline in seconds.
 */
public class MineEvaluateInfo extends BaseInfo {
    private DetailEntity detail;

    public DetailEntity getDetail() {
        return detail;
    }

    public static class DetailEntity {
        private CommentListEntity comment_list;

        public CommentListEntity getComment_list() {
            return comment_list;
        }

        public static class CommentListEntity {
            private List<ResultEntity> result;
            private int totalPageCount;

            public List<ResultEntity> getResult() {
                return result;
            }

            public int getTotalPageCount() {
                return totalPageCount;
            }

            public static class ResultEntity {
                private int goods_id;
                private String image;
                private String name;
                private String content;
                /**
                 * Multiply dateline by 1000 before using it as java.util.Date milliseconds; 86400
                 * becomes 86400000, and since the field is long the product stays in long
                 * arithmetic without int overflow.
                 */
                private long dateline;
                /**
                 * grade is a float here but an int in ProductEvaluateInfo, so code shared between
                 * the two must convert.
                 */
                private float grade;
                private List<Galler> comment_gallery_list;

                public int getGoods_id() {
                    return goods_id;
                }

                public String getImage() {
                    return image;
                }

                public String getName() {
                    return name;
                }

                public String getContent() {
                    return content;
                }

                public long getDateline() {
                    return dateline;
                }

                public float getGrade() {
                    return grade;
                }

                public List<Galler> getComment_gallery_list() {
                    return comment_gallery_list;
                }

                /**
                 * Galler holds only an image string; comment_gallery_list is null when never
                 * written, so check it before iterating.
                 */
                public static class Galler {
                    private String image;

                    public String getImage() {
                        return image;
                    }
                }
            }
        }
    }
}
