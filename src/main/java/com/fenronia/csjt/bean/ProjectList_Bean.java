/*
 * Holds a project row type, RsBean, with a title, intro, company and designer names, a designer
 * image and a creation time. It also has int fields for duration, item amount, state, evaluation
 * state and an isHost marker. The outer type declares no fields of its own. A nested
 * ResultStagesBean pairs a stage id with a stage number.
 */
package com.fenronia.csjt.bean;

public class ProjectList_Bean {

    public static class RsBean {

        private String companyName;
        private String createTime;
        private String designerImg;
        private String designerName;
        private int duration;
        private int evaluateState;
        private String intro;
        /**
         * isHost is an int, not a boolean. Like every int field here, it reads 0 when absent.
         */
        private int isHost;
        private int itemAmount;
        private int state;
        private String title;

        public String getCompanyName() {
            return companyName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDesignerImg() {
            return designerImg;
        }

        public String getDesignerName() {
            return designerName;
        }

        public int getDuration() {
            return duration;
        }

        public int getEvaluateState() {
            return evaluateState;
        }

        public String getIntro() {
            return intro;
        }

        public int getIsHost() {
            return isHost;
        }

        public int getItemAmount() {
            return itemAmount;
        }

        public int getState() {
            return state;
        }

        public String getTitle() {
            return title;
        }

        /**
         * None of RsBean's fields holds this type, so it is filled and read independently of
         * RsBean.
         */
        public static class ResultStagesBean {

            /**
             * Both ints default to 0 when absent, so a zero stage id or number cannot be told
             * apart from a missing one.
             */
            private int stageID;
            private int stageNO;

            public int getStageID() {
                return stageID;
            }

            public int getStageNO() {
                return stageNO;
            }
        }
    }
}
