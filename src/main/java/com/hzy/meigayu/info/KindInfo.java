/*
 * Models the category tree as three nested list levels: cat_list holds CatListBean entries, each
 * with ChildrenBean children, each with ChildrenBean2 leaves. Only the leaf level carries cat_id
 * and image, so reaching a category id means walking all three levels; the upper two carry just a
 * name and a hasChildren flag.
 */
package com.hzy.meigayu.info;

import java.util.List;

/**
 * The category tree, three levels deep.
 */
public class KindInfo extends BaseInfo {
    private DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    public static class DetailBean {
        private List<CatListBean> cat_list;

        public List<CatListBean> getCat_list() {
            return cat_list;
        }

        public static class CatListBean {
            private String name;
            /**
             * hasChildren and children are separate fields and nothing here derives one from the
             * other, so code walking the tree should check the list for null or empty itself.
             */
            private boolean hasChildren;
            private List<ChildrenBean> children;

            public String getName() {
                return name;
            }

            public boolean isHasChildren() {
                return hasChildren;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public static class ChildrenBean {
                private String name;
                private boolean hasChildren;
                private List<ChildrenBean2> children;

                public String getName() {
                    return name;
                }

                public boolean isHasChildren() {
                    return hasChildren;
                }

                public List<ChildrenBean2> getChildren() {
                    return children;
                }

                public static class ChildrenBean2 {
                    /**
                     * cat_id stays 0 when never written, which cannot be told apart from a real id
                     * of 0.
                     */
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
            }
        }
    }
}
