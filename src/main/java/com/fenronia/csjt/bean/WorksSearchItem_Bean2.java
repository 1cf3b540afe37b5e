/*
 * Declares only a nested RsBean, a titled group of id and title items; the outer class has no
 * fields. Unlike WorksSearchItem_Bean, every field here has a setter, so groups can be built and
 * filled in code.
 */
package com.fenronia.csjt.bean;

import java.util.List;

public class WorksSearchItem_Bean2 {

    public static class RsBean {

        /**
         * Null until setItem is called. setItem stores the given list itself, so later changes to
         * that list show through getItem.
         */
        private List<ItemBean> item;
        private String parentTitle;

        public List<ItemBean> getItem() {
            return item;
        }

        public void setItem(List<ItemBean> item) {
            this.item = item;
        }

        public String getParentTitle() {
            return parentTitle;
        }

        public void setParentTitle(String parentTitle) {
            this.parentTitle = parentTitle;
        }

        public static class ItemBean {

            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
