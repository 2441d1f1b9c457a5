/*
 * Wraps a refund-detail response whose payload mixes refund, payment, course and student fields,
 * all private and reached through plain accessor pairs. The accessors only read or write their own
 * field and do no arithmetic. So refundMoney, payTotal, payActual, payFree, ticketDeductPrice and
 * coursePrice are never reconciled here, and any relation between them comes from the response.
 * Methods do not follow field order, and refundCourse is declared among the methods. Java resolves
 * fields regardless of where they are declared, so this ordering has no effect on behaviour.
 */
package com.obrito.playdance.bean;

public class RefundDetailBean {

    private int code;
    private String msg;
    private ObjBean obj;
    private Object other;
    private long time;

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

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    public Object getOther() {
        return other;
    }

    public void setOther(Object other) {
        this.other = other;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public static class ObjBean {

        /**
         * Money amounts are doubles and subject to binary floating-point rounding: 0.1 + 0.2
         * yields 0.30000000000000004. Round or format these values before showing or comparing
         * them. A mapper that matches keys to field names reads each field's key exactly as
         * spelled, so renaming a field changes which key fills it.
         */
        private String refundOrderNo;
        private String refundTime;
        private double refundMoney;
        private String danceType;
        private String userName;
        private String studentName;
        /**
         * studentAge is an int that defaults to 0, and studentSex is a free String. Neither is
         * range-checked or validated here.
         */
        private int studentAge;
        private String courseName;
        private double payTotal;
        private String createTime;
        private double payActual;
        private String userPicUrl;
        /**
         * isFirst holds an int code and isFirstStr its String label. They are stored separately,
         * and setting one leaves the other unchanged.
         */
        private int isFirst;
        private String studentSex;
        private int productType;
        private String payOrderNo;
        private double coursePrice;
        private String coursePicUrl;
        private String refundReson;
        private String handleTime;
        private int status;
        private String isFirstStr;
        private int refundResult;
        private String studentPhone;
        private String contactPhone;
        private double payFree;
        private String payTime;
        /**
         * courseUsed and courseAmount are doubles and giveAmount is an int. No remaining or total
         * count is derived from them in this class.
         */
        private double courseUsed;
        private double courseAmount;
        private int giveAmount;
        private String inviteUserName;
        private double ticketDeductPrice;

        /**
         * Returns 0.0 when no deduction was set, so a missing deduction and a zero deduction look
         * the same.
         */
        public double getTicketDeductPrice() {
            return ticketDeductPrice;
        }

        public void setTicketDeductPrice(double ticketDeductPrice) {
            this.ticketDeductPrice = ticketDeductPrice;
        }

        public int getGiveAmount() {
            return giveAmount;
        }

        public void setGiveAmount(int giveAmount) {
            this.giveAmount = giveAmount;
        }

        public String getIsFirstStr() {
            return isFirstStr;
        }

        public void setIsFirstStr(String isFirstStr) {
            this.isFirstStr = isFirstStr;
        }    public String isFirstStr() {
            return isFirstStr;
        }

        public void setFirstStr(String isFirstStr) {
            this.isFirstStr = isFirstStr;
        }    public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        /**
         * Reads refundCourse, which is declared a few lines below. Java lets a method use a field
         * declared later in the class body.
         */
        public double getRefundCourse() {
            return refundCourse;
        }

        public void setRefundCourse(double refundCourse) {
            this.refundCourse = refundCourse;
        }

        /**
         * An ordinary instance field despite its position, and it defaults to 0.0 like the other
         * doubles.
         */
        private double refundCourse;

        public double getCourseUsed() {
            return courseUsed;
        }

        public void setCourseUsed(double courseUsed) {
            this.courseUsed = courseUsed;
        }

        public double getCourseAmount() {
            return courseAmount;
        }

        public void setCourseAmount(double courseAmount) {
            this.courseAmount = courseAmount;
        }

        public int getIsFirst() {
            return isFirst;
        }

        public void setIsFirst(int isFirst) {
            this.isFirst = isFirst;
        }

        public String getUserPicUrl() {
            return userPicUrl;
        }

        public void setUserPicUrl(String userPicUrl) {
            this.userPicUrl = userPicUrl;
        }

        public String getRefundOrderNo() {
            return refundOrderNo;
        }

        public void setRefundOrderNo(String refundOrderNo) {
            this.refundOrderNo = refundOrderNo;
        }

        public double getCoursePrice() {
            return coursePrice;
        }

        public void setCoursePrice(double coursePrice) {
            this.coursePrice = coursePrice;
        }

        public String getCoursePicUrl() {
            return coursePicUrl;
        }

        public void setCoursePicUrl(String coursePicUrl) {
            this.coursePicUrl = coursePicUrl;
        }

        public String getStudentSex() {
            return studentSex;
        }

        public void setStudentSex(String studentSex) {
            this.studentSex = studentSex;
        }

        public int getProductType() {
            return productType;
        }

        public void setProductType(int productType) {
            this.productType = productType;
        }

        public String getRefundReson() {
            return refundReson;
        }

        public void setRefundReson(String refundReson) {
            this.refundReson = refundReson;
        }

        public String getHandleTime() {
            return handleTime;
        }

        public void setHandleTime(String handleTime) {
            this.handleTime = handleTime;
        }

        public String getPayOrderNo() {
            return payOrderNo;
        }

        public void setPayOrderNo(String payOrderNo) {
            this.payOrderNo = payOrderNo;
        }

        public String getRefundTime() {
            return refundTime;
        }

        public void setRefundTime(String refundTime) {
            this.refundTime = refundTime;
        }

        public double getRefundMoney() {
            return refundMoney;
        }

        public void setRefundMoney(double refundMoney) {
            this.refundMoney = refundMoney;
        }

        public String getDanceType() {
            return danceType;
        }

        public void setDanceType(String danceType) {
            this.danceType = danceType;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }


        public String getInviteUserName() {
            return inviteUserName;
        }

        public void setInviteUserName(String inviteUserName) {
            this.inviteUserName = inviteUserName;
        }    public int getStudentAge() {
            return studentAge;
        }

        public void setStudentAge(int studentAge) {
            this.studentAge = studentAge;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public double getPayTotal() {
            return payTotal;
        }

        public void setPayTotal(double payTotal) {
            this.payTotal = payTotal;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * refundResult and status are separate int codes, and no accessor derives one from the
         * other or limits their values.
         */
        public int getRefundResult() {
            return refundResult;
        }

        public void setRefundResult(int refundResult) {
            this.refundResult = refundResult;
        }

        public String getStudentName() {
            return studentName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public String getStudentPhone() {
            return studentPhone;
        }

        public void setStudentPhone(String studentPhone) {
            this.studentPhone = studentPhone;
        }

        /**
         * studentPhone and contactPhone are held as independent Strings, with no format check in
         * their setters.
         */
        public String getContactPhone() {
            return contactPhone;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }


        /**
         * payFree is stored alongside payTotal and payActual without any check that the three add
         * up.
         */
        public double getPayFree() {
            return payFree;
        }

        public void setPayFree(double payFree) {
            this.payFree = payFree;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public double getPayActual() {
            return payActual;
        }

        public void setPayActual(double payActual) {
            this.payActual = payActual;
        }
    }
}
