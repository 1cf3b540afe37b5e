/*
 * Holds six tag groups under rs, each a list of id and title pairs. The six element classes have
 * the same two fields but are separate types. A List of one can't be passed where another is
 * expected, so code that handles every group has to repeat itself per type. Each list is null when
 * unset.
 */
package com.fenronia.csjt.bean;

import java.util.List;

public class WorksSearchItem_Bean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private List<TagCpczBean> tagCpcz;
        private List<TagGnxBean> tagGnx;
        private List<TagJgfwBean> tagJgfw;
        private List<TagSjfgBean> tagSjfg;
        private List<TagSyscBean> tagSysc;
        private List<TagZtysBean> tagZtys;

        /**
         * Each getter returns the stored list itself, so edits made by a caller show up in every
         * later read.
         */
        public List<TagCpczBean> getTagCpcz() {
            return tagCpcz;
        }

        public List<TagGnxBean> getTagGnx() {
            return tagGnx;
        }

        public List<TagJgfwBean> getTagJgfw() {
            return tagJgfw;
        }

        public List<TagSjfgBean> getTagSjfg() {
            return tagSjfg;
        }

        public List<TagSyscBean> getTagSysc() {
            return tagSysc;
        }

        public List<TagZtysBean> getTagZtys() {
            return tagZtys;
        }

        /**
         * Each tag class has an int id, which reads 0 when unset, and a title String.
         */
        public static class TagCpczBean {

            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }

        /**
         * Same fields as TagCpczBean but a distinct type, so neither converts into the other.
         */
        public static class TagGnxBean {

            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }

        public static class TagJgfwBean {

            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }

        public static class TagSjfgBean {

            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }

        public static class TagSyscBean {

            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }

        public static class TagZtysBean {

            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
