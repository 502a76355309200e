/*
 * Holds one page of comments on a goods item with summary figures: detail carries mean, the total
 * and the good, middle and bad counts beside comment_list, which pairs totalPageCount with result
 * rows. Each row has face, uname, nickname, dateline, text, reply, grade and a gallery of
 * ImageEntity images.
 */
package com.hzy.meigayu.info;

import java.util.List;

/**
 * A page of comments on one goods item with the counts per grade.
 */
public class ProductEvaluateInfo extends BaseInfo {
    private DetailEntity detail;

    public DetailEntity getDetail() {
        return detail;
    }

    public static class DetailEntity {
        private int mean;
        private int comment_count;
        /**
         * The three grade counts and comment_count are stored independently and nothing here
         * checks that they add up; divide by comment_count only when it is above 0, e.g. 3 good
         * out of 4 gives 75%.
         */
        private int good_comment;
        private int middle_comment;
        private int bad_comment;
        private CommentListEntity comment_list;

        public int getMean() {
            return mean;
        }

        public int getComment_count() {
            return comment_count;
        }

        public int getGood_comment() {
            return good_comment;
        }

        public int getMiddle_comment() {
            return middle_comment;
        }

        public int getBad_comment() {
            return bad_comment;
        }

        public CommentListEntity getComment_list() {
            return comment_list;
        }

        public static class CommentListEntity {
            private int totalPageCount;
            private List<ResultEntity> result;

            public int getTotalPageCount() {
                return totalPageCount;
            }

            public List<ResultEntity> getResult() {
                return result;
            }

            public static class ResultEntity {
                private String face;
                private String uname;
                private String nickname;
                private long dateline;
                private String content;
                private String reply;
                /**
                 * grade is an int here while MineEvaluateInfo uses float, so values shared between
                 * the two need conversion.
                 */
                private int grade;
                /**
                 * ImageEntity is a separate type from the Galler and GallerList holders in other
                 * classes, though each carries just one image string.
                 */
                private List<ImageEntity> comment_gallery_list;

                public String getFace() {
                    return face;
                }

                public String getUname() {
                    return uname;
                }

                public String getNickname() {
                    return nickname;
                }

                public long getDateline() {
                    return dateline;
                }

                public String getContent() {
                    return content;
                }

                public String getReply() {
                    return reply;
                }

                public int getGrade() {
                    return grade;
                }

                public List<ImageEntity> getComment_gallery_list() {
                    return comment_gallery_list;
                }

                public static class ImageEntity {
                    private String image;

                    public String getImage() {
                        return image;
                    }
                }
            }
        }
    }
}
