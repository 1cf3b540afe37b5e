/*
 * Describes one project in detail. An outer flag and message wrap an RsBean holding the project's
 * identity, company, designer, reward and timing, plus three lists for reference images, stages
 * and result stages. Every nested class implements Serializable; whether a full instance
 * serializes also depends on the List objects stored in it. Stages and result stages are related
 * only through the stageID each carries, and no code here joins or orders them.
 */
package com.fenronia.csjt.bean;

import java.io.Serializable;
import java.util.List;

public class ProjectDetail_Bean implements Serializable{

    /**
     * rs stays null until setRs runs, so callers must check it before reading project fields.
     */
    private RsBean rs;
    private String msg;
    private int flag;

    public RsBean getRs() {
        return rs;
    }

    public void setRs(RsBean rs) {
        this.rs = rs;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public static class RsBean implements Serializable {

        /**
         * pCode and pID are distinct values, a string code and an int id, reached through getPCode
         * and getPID.
         */
        private String pCode;
        private int pID;
        private String title;
        private String intro;
        /**
         * rewards is an int, so it holds no fractional part, and the class states no unit for it.
         */
        private int rewards;
        private String startTime;
        /**
         * startTime and endTime are strings while duration is a separate int. Nothing derives
         * duration from the two times or checks that they agree.
         */
        private String endTime;
        private int duration;
        private int state;
        private int companyID;
        private String companyName;
        private String designerName;
        private String designerImg;
        private int designerID;
        private String createTime;
        /**
         * isHost, evaluateState and hasResult are ints rather than booleans, so any int value is
         * kept unchanged.
         */
        private int isHost;
        private int itemAmount;
        private int evaluateState;
        private int hasResult;
        /**
         * isStages is stored apart from the stages list and the class does not keep them
         * consistent. isStages may be 0 while stages holds entries, or the reverse.
         */
        private int isStages;
        /**
         * All three lists stay null until their setters run. The getters hand back the stored list
         * itself, so edits made through a getter change this bean.
         */
        private List<ReferImgsBean> referImgs;
        private List<StagesBean> stages;
        private List<ResultStagesBean> resultStages;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getIsStages() {
            return isStages;
        }

        public void setIsStages(int isStages) {
            this.isStages = isStages;
        }

        public int getItemAmount() {
            return itemAmount;
        }

        public void setItemAmount(int itemAmount) {
            this.itemAmount = itemAmount;
        }

        public int getHasResult() {
            return hasResult;
        }

        public void setHasResult(int hasResult) {
            this.hasResult = hasResult;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getRewards() {
            return rewards;
        }

        public void setRewards(int rewards) {
            this.rewards = rewards;
        }

        /**
         * Getter and setter use an upper-case P, while the field is pCode.
         */
        public String getPCode() {
            return pCode;
        }

        public void setPCode(String pCode) {
            this.pCode = pCode;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public int getEvaluateState() {
            return evaluateState;
        }

        public void setEvaluateState(int evaluateState) {
            this.evaluateState = evaluateState;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public int getIsHost() {
            return isHost;
        }

        public void setIsHost(int isHost) {
            this.isHost = isHost;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getPID() {
            return pID;
        }

        public void setPID(int pID) {
            this.pID = pID;
        }

        public String getDesignerName() {
            return designerName;
        }

        public void setDesignerName(String designerName) {
            this.designerName = designerName;
        }

        public String getDesignerImg() {
            return designerImg;
        }

        public void setDesignerImg(String designerImg) {
            this.designerImg = designerImg;
        }

        public int getCompanyID() {
            return companyID;
        }

        public void setCompanyID(int companyID) {
            this.companyID = companyID;
        }

        public int getDesignerID() {
            return designerID;
        }

        public void setDesignerID(int designerID) {
            this.designerID = designerID;
        }

        public List<ReferImgsBean> getReferImgs() {
            return referImgs;
        }

        public void setReferImgs(List<ReferImgsBean> referImgs) {
            this.referImgs = referImgs;
        }

        public List<StagesBean> getStages() {
            return stages;
        }

        public void setStages(List<StagesBean> stages) {
            this.stages = stages;
        }

        public List<ResultStagesBean> getResultStages() {
            return resultStages;
        }

        public void setResultStages(List<ResultStagesBean> resultStages) {
            this.resultStages = resultStages;
        }

        /**
         * Holds one image URL per entry and has no thumbnail field.
         */
        public static class ReferImgsBean implements Serializable {

            private String ImgUrl;

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }
        }

        /**
         * One stage of the project. amount, payPercent, deliveryNum and deliveryUnit are
         * independent ints, and amount is not computed from payPercent and the project rewards.
         * With rewards 1000 and payPercent 30, amount is whatever was set, not 300.
         */
        public static class StagesBean implements Serializable {

            private String title;
            private String startTime;
            private String endTime;
            private int deliveryNum;
            private int amount;
            private int payPercent;
            /**
             * delivery and acceptLevel are free strings, unlike the int deliveryNum and
             * deliveryUnit, and nothing parses them.
             */
            private String delivery;
            private String acceptLevel;
            private int deliveryUnit;
            /**
             * This per-stage hasResult is separate from the project-level hasResult in RsBean, and
             * the two are never synchronised.
             */
            private int hasResult;
            /**
             * stageID is the value a ResultStagesBean also carries, which is the only link between
             * a stage and its result entry.
             */
            private int stageID;

            public int getAmount() {
                return amount;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getStageID() {
                return stageID;
            }

            public void setStageID(int stageID) {
                this.stageID = stageID;
            }

            public int getHasResult() {
                return hasResult;
            }

            public void setHasResult(int hasResult) {
                this.hasResult = hasResult;
            }

            public int getPayPercent() {
                return payPercent;
            }

            public void setPayPercent(int payPercent) {
                this.payPercent = payPercent;
            }

            public int getDeliveryNum() {
                return deliveryNum;
            }

            public void setDeliveryNum(int deliveryNum) {
                this.deliveryNum = deliveryNum;
            }

            public String getDelivery() {
                return delivery;
            }

            public void setDelivery(String delivery) {
                this.delivery = delivery;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getAcceptLevel() {
                return acceptLevel;
            }

            public void setAcceptLevel(String acceptLevel) {
                this.acceptLevel = acceptLevel;
            }

            public int getDeliveryUnit() {
                return deliveryUnit;
            }

            public void setDeliveryUnit(int deliveryUnit) {
                this.deliveryUnit = deliveryUnit;
            }
        }

        /**
         * Links a stage number to a stage ID. stageNO is independent of the entry's position in
         * resultStages and of the order of the stages list.
         */
        public static class ResultStagesBean implements Serializable {

            private int stageNO;
            private int stageID;
            public int getStageNO() {
                return stageNO;
            }
            public void setStageNO(int stageNO) {
                this.stageNO = stageNO;
            }
            public int getStageID() {
                return stageID;
            }
            public void setStageID(int stageID) {
                this.stageID = stageID;
            }
        }
    }
}
