/*
 * Response model for a turnover query: a code, msg, time and other envelope around one ObjBean of
 * totals, each field reached through a plain getter and setter. ObjBean holds sale, refund,
 * reward, calc and payout totals as doubles, with danceroom counterparts for several of them, plus
 * a factoryId and a refundStudent count. The sample JSON shows whole-number totals, but they are
 * kept as double.
 */
package com.obrito.playdance.bean;

public class BrandTurnoverBean {

    /**
     * code : 0
     * msg : ：ok
     * time : 1602120023238
     * other : null
     * obj : {"refundTotal":3601,"saleTotal":70459,"rewardTotal":0,"calcTotal":66858,"factoryId":3}
     */

    private int code;
    private String msg;
    private long time;
    private Object other;
    /**
     * Null until set; callers must check it before reading the totals.
     */
    private ObjBean obj;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public Object getOther() {
        return other;
    }

    public void setOther(Object other) {
        this.other = other;
    }

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * Totals for one factoryId. Each double defaults to 0.0 and each int to 0 until set, so a
     * missing value reads as zero, not as absent.
     */
    public static class ObjBean {
        /**
         * refundTotal : 3601.0
         * saleTotal : 70459.0
         * rewardTotal : 0.0
         * calcTotal : 66858.0
         * factoryId : 3
         */

        private double refundTotal;
        /**
         * The sample gives 70459 and 3601 as whole numbers, but the fields are doubles, so
         * fractional values also fit.
         */
        private double saleTotal;
        private double rewardTotal;
        private double calcTotal;
        private int factoryId;
        /**
         * payOutTotal, payOutFeeTotal and danceroomRefundTotal do not appear in the sample obj;
         * they stay 0.0 unless the response or a setter fills them.
         */
        private double payOutTotal;
        /**
         * refundStudent is an int count, unlike the double totals around it.
         */
        private int refundStudent;
        private double payOutFeeTotal;
        private double danceroomRefundTotal;

        /**
         * toCalcTotal and the danceroom fields are declared between accessor methods; where they
         * sit has no effect on how they are stored or read.
         */
        public double getToCalcTotal() {
            return toCalcTotal;
        }

        public void setToCalcTotal(double toCalcTotal) {
            this.toCalcTotal = toCalcTotal;
        }

        private double toCalcTotal;

        public double getDanceroomToCalcTotal() {
            return danceroomToCalcTotal;
        }

        public void setDanceroomToCalcTotal(double danceroomToCalcTotal) {
            this.danceroomToCalcTotal = danceroomToCalcTotal;
        }

        public double getDanceroomCalcTotal() {
            return danceroomCalcTotal;
        }

        public void setDanceroomCalcTotal(double danceroomCalcTotal) {
            this.danceroomCalcTotal = danceroomCalcTotal;
        }

        public double getDanceroomSaleTotal() {
            return danceroomSaleTotal;
        }

        public void setDanceroomSaleTotal(double danceroomSaleTotal) {
            this.danceroomSaleTotal = danceroomSaleTotal;
        }

        private double danceroomToCalcTotal;
        private double danceroomCalcTotal;
        private double danceroomSaleTotal;

        public double getPayOutFeeTotal() {
            return payOutFeeTotal;
        }

        public void setPayOutFeeTotal(double payOutFeeTotal) {
            this.payOutFeeTotal = payOutFeeTotal;
        }

        public int getRefundStudent() {
            return refundStudent;
        }

        public void setRefundStudent(int refundStudent) {
            this.refundStudent = refundStudent;
        }

        public double getCalcTotal() {
            return calcTotal;
        }

        public void setCalcTotal(double calcTotal) {
            this.calcTotal = calcTotal;
        }

        public double getSaleTotal() {
            return saleTotal;
        }

        public void setSaleTotal(double saleTotal) {
            this.saleTotal = saleTotal;
        }

        public double getRewardTotal() {
            return rewardTotal;
        }

        public void setRewardTotal(double rewardTotal) {
            this.rewardTotal = rewardTotal;
        }

        public int getFactoryId() {
            return factoryId;
        }

        public void setFactoryId(int factoryId) {
            this.factoryId = factoryId;
        }

        public double getPayOutTotal() {
            return payOutTotal;
        }

        public void setPayOutTotal(double payOutTotal) {
            this.payOutTotal = payOutTotal;
        }

        public double getRefundTotal() {
            return refundTotal;
        }

        public void setRefundTotal(double refundTotal) {
            this.refundTotal = refundTotal;
        }

        public double getDanceroomRefundTotal() {
            return danceroomRefundTotal;
        }

        public void setDanceroomRefundTotal(double danceroomRefundTotal) {
            this.danceroomRefundTotal = danceroomRefundTotal;
        }
    }
}
