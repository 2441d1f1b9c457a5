/*
 * Holds the relative request paths of a remote HTTP API as constant strings, one field per
 * endpoint, grouped loosely by feature. Nothing here builds or sends a request. Each value is only
 * a path, with no scheme, host or leading slash, so it has to be appended to a base address that
 * ends in a slash, such as Const.BASE_URL in this package. The paths fall under three prefixes:
 * front/, search/ and ajax/. Several fields share a value, and many path segments differ from
 * their field name, so look entries up by their string as well as by name.
 */
package com.obrito.playdance.okhttp;

/**
 * Every member is a public static final String read straight from the class. No constructor is
 * declared, so Java supplies the default public one, but an instance would hold no state of its
 * own.
 */
public class Actions {
    public static final String auth = "front/setting/auth";//实名认证  post
    public static final String checkPwd = "front/setting/checkPwd";//验证登录密码  post
    public static final String changePwd = "front/setting/changePwd";//修改密码
    /**
     * Paths under search/baseItem/ are spread across the whole class, for example levelAdviser,
     * tipLive, sortType, gradesLevel and levelManager. Each one is a separate literal, so renaming
     * that prefix means editing every such field by hand.
     */
    public static final String levelAdviser = "search/baseItem/levelAdviser";//获取专业顾问等级    get
    /**
     * Holds the same string as getLiveReportList further down. The two are independent literals,
     * so changing one leaves the other pointing at the old path.
     */
    public static final String tipLive = "search/baseItem/tipLive";//获取直播举报列表    get
    public static final String statisticsAdvisor = "front/userWallet/statisticsAdvisor";//红人钱包统计 get
    /**
     * The front/tipoff/ paths share their last segment with search/baseItem/ paths (tipVideo,
     * tipUser, tipComment, tipLive). Only the prefix tells each pair apart, so copy the whole
     * string when adding a sibling.
     */
    public static final String tipoffTipVideo = "front/tipoff/tipVideo";//舞房作品举报 post
    /**
     * Identical in value to sendReportUser below; both are front/tipoff/tipUser.
     */
    public static final String tipoffTipUser = "front/tipoff/tipUser";//红人举报 post
    public static final String tipoffTipComment = "front/tipoff/tipComment";//评论举报
    public static final String videoMusicUse = "front/videoMusic/use";//使用音乐 post
    /**
     * The password paths are separate endpoints: findLoginPwd and changePwd under front/setting/,
     * and forgetPassword directly under front/. Choosing among them by the note alone is easy to
     * get wrong, so check the segment.
     */
    public static final String findLoginPwd = "front/setting/findLoginPwd";//修改登录密码  post
    public static final String unBindAli = "front/user/unBindAli";//解绑支付宝 get
    public static final String phoneAuth = "front/setting/phoneAuth";//绑定手机或原手机校验 post
    public static final String changePhone = "front/setting/changePhone";//修改绑定手机  post
    public static final String userSecretInfo = "front/setting/userSecretInfo";//获取用户隐私设置信息  get
    public static final String userNotifyInfo = "front/setting/userNotifyInfo";//获取用户通知设置信息  get
    public static final String userSecretModify = "front/setting/userSecretModify";//修改隐私设置信息  post
    public static final String userNotifyModify = "front/setting/userNotifyModify";//修改通知设置  post
    public static final String changeEmail = "front/setting/changeEmail";//更换绑定邮箱  post
    public static final String emailAuth = "front/setting/emailAuth";//邮箱认证  post
    /**
     * The week and day timetable paths come in matched pairs that differ only in the ByWeek or
     * ByDate suffix: price list, lock and unlock here, and initByWeek/initByDate further down.
     * When one member of a pair changes, check its partner too.
     */
    public static final String priceListByWeek = "front/factory/danceroom/priceListByWeek";//舞房周课表信息  get
    public static final String unlockByWeek = "front/time/unlockByWeek";//按周-解锁  post
    public static final String lockByWeek = "front/time/lockByWeek";//按周-锁定  post
    public static final String priceListByDate = "front/factory/danceroom/priceListByDate";//舞房日课表信息  get
    public static final String unlockByDate = "front/time/unlockByDate";//按天-解锁  post
    public static final String lockByDate = "front/time/lockByDate";//按天-锁定  post
    /**
     * The three payout paths share front/factory/brand/ and differ only in the last segment:
     * payoutList, payoutDelete and payoutAdd.
     */
    public static final String payoutList = "front/factory/brand/payoutList";//门店支出记录  get
    public static final String payoutDelete = "front/factory/brand/payoutDelete";//门店支出删除  post
    public static final String payoutAdd = "front/factory/brand/payoutAdd";//门店支出添加  post
    public static final String saleInfo = "front/factory/brand/saleInfo";//单店销售详情信息  get
    public static final String saleList = "front/factory/brand/saleList";//单店销售记录  get
    public static final String refundDetail = "front/order/refundDetail";//体验课预约退款详情  get
    /**
     * The danceroom variants of the brand lists add that word to the segment. For example,
     * danceroomCalcList is front/factory/brand/danceroomCalcList, while brandCalcList further down
     * is front/factory/brand/calcList.
     */
    public static final String toCalcList = "front/factory/brand/toCalcList";//代结算订单列表  get
    public static final String danceroomToCalcList = "front/factory/brand/danceroomToCalcList";//代结算舞房订单列表  get
    public static final String danceroomRefundList = "front/factory/brand/danceroomRefundList";//舞房课已退款明细  get
    public static final String danceroomSaleList = "front/factory/brand/danceroomSaleList";//舞房课订对账明细  get
    public static final String danceroomCalcList = "front/factory/brand/danceroomCalcList";//已结算舞房课订单明细  get
    public static final String danceroomCommentList = "front/comment/danceroomCommentList";//舞房课评价列表  get
    /**
     * The field name and the path diverge here. danceroomSetPrice maps to the bare segment
     * setPrice, and danceroomPriceList maps to priceList, both under front/factory/danceroom/.
     */
    public static final String danceroomSetPrice = "front/factory/danceroom/setPrice";//舞房设置价格  post
    public static final String danceroomPriceList = "front/factory/danceroom/priceList";//舞房课表信息  get
    public static final String joinManagerDetail = "front/factory/brand/joinManagerDetail";//加盟管理详情  get
    public static final String teacherStatistics = "front/factory/teacher/statistics";//老师详情基础统计  get
    public static final String teacherCommentList = "front/comment/teacherCommentList";//老师课评论列表  get
    public static final String adviserStatistics = "front/factory/adviser/statistics";//顾问基础数据统计（报课）  get
    public static final String adviserSubList = "front/factory/adviser/subList";//下属顾问  get
    public static final String advertiseClick = "search/advertise/click";//广告点击记录  get
    public static final String advertiseList = "search/advertise/list";//广告列表  get
    public static final String minPriceList = "front/factory/danceroom/minPriceList";//舞房课查询 get
    /**
     * In the chat group edits, updateGroupIntroduce points at setGroupIntro and updateGroupImage
     * points at updateGroupImg, so the last segment cannot be inferred from the field name.
     */
    public static final String updateGroupName = "front/chat/updateGroupName";//修改群名 post
    public static final String updateGroupIntroduce = "front/chat/setGroupIntro";//修改群简介 post
    public static final String updateGroupImage = "front/chat/updateGroupImg";//修改群头像
    /**
     * setManager targets front/factory/brand/setManager, while setMember on the next line targets
     * front/chat/setManager. They share the last segment but are different paths and are not
     * interchangeable.
     */
    public static final String setManager = "front/factory/brand/setManager";
    public static final String setMember = "front/chat/setManager";
    /**
     * Holds the same value as tipLive. Likewise, getUserReportList on the next line equals
     * tipUser, search/baseItem/tipUser.
     */
    public static final String getLiveReportList = "search/baseItem/tipLive";//获取直播间举报列表请求路径 get
    public static final String getUserReportList = "search/baseItem/tipUser";//获取用户举报列表请求路径 get
    /**
     * getBaseUserInfo and getUserInfo sit directly under search/ and differ only by the word Base
     * in the segment.
     */
    public static final String getBaseUserInfo = "search/getBaseUserInfo";//获取用户信息简单的请求路径 get
    public static final String getUserInfo = "search/getUserInfo";//获取用户信息的请求路径 get
    public static final String getVideo = "search/getVideo";//获取视频信息的请求路径 get
    /**
     * The user-activity lists sit directly under search/. getVideoListByUserParise keeps the
     * spelling Parise in both the field name and the segment. Keep the literal as written, because
     * the literal is the path itself.
     */
    public static final String getVideoListByUser = "search/getVideoListByUser";//获取用户发布视频情况 post
    public static final String getVideoListByUserParise = "search/getVideoListByUserParise";//获取用户点赞视频情况 post
    public static final String getCourseListByUser = "search/getCourseListByUser";//获取用户开课情况 post
    public static final String getClassesListByUser = "search/getClassesListByUser";//获取用户学生课情况 post
    /**
     * A live room is entered with watchLive and left with quitWatchLive, whose segment is
     * quitLive, not quitWatchLive.
     */
    public static final String watchLive = "front/live/watchLive";//观看直播请求路径 get
    public static final String quitWatchLive = "front/live/quitLive";//退出观看直播
    public static final String sendReportLive = "front/tipoff/tipLive";//发送直播间举报的请求路径 post
    public static final String sendReportUser = "front/tipoff/tipUser";//发送用户举报的请求路径 post
    public static final String searchPush = "search/push";//直播间活动推荐导致的页面搜索请求路径 get
    public static final String searchWatch = "search/watch";//直播间观看列表导致的页面搜索请求路径 get
    public static final String appVersion = "search/appVersion";//获取APP版本信息
    public static final String setGroupSign = "front/chat/setGroupSign"; //设置群签到
    public static final String joinGroup = "front/chat/joinGroupBatch";//加入群聊直接加入
    public static final String getJoinGroupNotice = "front/chat/joinGroupApply";//申请加群聊
    public static final String auditGroupJoin = "front/chat/auditGroupJoin";  //审核加群请求
    public static final String getNormalMessageByType = "front/message/getNorMsgByType";//根据消息类型获取消息
    public static final String messageReadAll = "front/message/readAll";//全部已读
    public static final String blackListAdd = "front/blackList/add";//加入黑名单请求路径
    public static final String blackListRemove = "front/blackList/remove";//黑名单移除请求路径
    public static final String blackList = "front/blackList/list";//黑名单列表请求路径
    public static final String getSignStr = "front/user/getSignStr";//获取融云token
    public static final String removeGroupMember = "front/chat/kickUserFromGroup";//将人从群内剔除  群主
    /**
     * Two paths share the tail getInWatch: this one is under front/live/, and the next sits
     * directly under search/. Their notes are identical, so the prefix is the only visible
     * difference.
     */
    public static final String getLiveWatchUser = "front/live/getInWatch";//获取直播间观看的人
    public static final String getLiveWatchUserNoLogin = "search/getInWatch";//获取直播间观看的人
    public static final String getGroupMembers = "front/chat/getGroupMembers"; //获取群信息
    public static final String getGroup = "front/chat/getGroup";//获取群列表信息
    /**
     * liveClickLike maps to liveLikeClick and getLiveLikeCount maps to getOpenLiveClick. The two
     * carry the same note but are separate endpoints.
     */
    public static final String liveClickLike = "front/live/liveLikeClick";   //直播间点赞
    public static final String getLiveLikeCount = "front/live/getOpenLiveClick";   //直播间点赞
    public static final String modifyPic = "front/user/modifyPic";//修改个人头像
    public static final String modifyBgPic = "front/user/modifyBgPic";//修改个人背景
    /**
     * payInit and paySetAli share front/user/ with shareAddress and unBindAli near the top of the
     * class.
     */
    public static final String payInit = "front/user/payInit";//设置收款方式初始化请求路径
    public static final String shareAddress = "front/user/shareAddress";//获取用户分享个人信息的地址
    public static final String paySetAli = "front/user/paySetAli";//设置收款武仿真支付宝请求路径
    /**
     * These front/time/ fields are written with the = directly after the name. They are ordinary
     * constants like the rest, and initByWeek/initByDate below pair with lockByWeek/lockByDate and
     * unlockByWeek/unlockByDate near the top.
     */
    public static final String gradesTimetable= "front/time/gradesTimetable";//班级课表信息请求路径
    public static final String getTimetableByDate= "front/time/getTimetableByDate";//获取用户某一天课程请求路径
    public static final String initByWeek= "front/time/initByWeek";//班级按周-初始化接口
    public static final String initByDate= "front/time/initByDate";//班级按天-初始化接口
    public static final String timetableBaseInfo= "front/time/timetableBaseInfo";//教师舞房信息请求路径
    public static final String publishGradesTimetable= "front/time/publishGradesTimetable";//班级课表-发布课表
    public static final String totalTimetable= "front/time/totalTimetable";//教师课表信息请求路径
    public static final String getTimetableListByStudent = "front/time/getTimetableListByStudent";//学生或用户查看班级24节课
    public static final String getMyTimetableList = "front/time/getMyTimetableList";//教师我带的班
    /**
     * gradesOffwork, offworkReStart and offworkDetail form a set under front/factory/grades/.
     * gradesOffwork maps to the bare segment offwork.
     */
    public static final String gradesOffwork = "front/factory/grades/offwork";//班级下课
    public static final String offworkReStart = "front/factory/grades/offworkReStart";//班级重新开课
    public static final String offworkDetail = "front/factory/grades/offworkDetail";//班级下课详情
    public static final String studentGradesList = "front/factory/grades/studentGradesList";//获取学生班级课表
    /**
     * front/classinfo/ holds the class-session paths. More of them (signInit, signIn, studentList,
     * classBegin, detail, taskList) appear much further down, so search the whole class for this
     * prefix before adding one.
     */
    public static final String submitWork = "front/classinfo/submitWork";//学生提交作业
    public static final String commentWork = "front/classinfo/commentWork";//老师评价学生作业
    public static final String workCommentDetail = "front/classinfo/workCommentDetail";//作业评价详情
    public static final String task = "front/classinfo/task";//老师布置任务
    public static final String workDetail = "front/classinfo/workDetail";//老师布置任务详情
    public static final String workList = "front/classinfo/workList";//作业列表
    public static final String workTotalList = "front/classinfo/workTotalList";//老师查看自己班级任务情况
    public static final String workSubmitList = "front/classinfo/workSubmitList";//学生作业列表
    public static final String classEnd = "front/classinfo/classEnd";//学生点击下课
    public static final String askLeave = "front/classinfo/askLeave";//学生请假
    public static final String leaveList = "front/classinfo/leaveList";//老师查看学生请假列表
    /**
     * In this live group the field names and segments differ most. getMyRecommendList is
     * front/course/liveList, getLiveGoodsRecommend is front/course/myCourseRecommend, and
     * createLiveRecorder is front/live/openLiveRoomAuthorized.
     */
    public static final String getMyRecommendList = "front/course/liveList";//获取推荐或关注直播间列表
    public static final String getLiveGoodsRecommend = "front/course/myCourseRecommend";//获取当前转播商品列表
    public static final String createLiveRecorder = "front/live/openLiveRoomAuthorized";//开通直播请求路径
    public static final String getMyLiveRoomInfo = "front/live/getMyLiveRoom";//获取我的开通直播间信息
    public static final String removeLiveNotice = "front/live/removeNotice";//我的开通直播间信息移除该公告
    public static final String closeLive = "front/live/closeLive";//关闭直播
    public static final String setCourseRecommend = "front/course/setCourseRecommend";//设置当前商品推荐
    /**
     * The field says Praise but the segment is commentPariseCancel, with the same spelling used by
     * the other video praise paths.
     */
    public static final String commentPraiseCancel = "front/video/commentPariseCancel";//取消点赞
    public static final String commonWalletDetail = "front/userWallet/commonWalletDetail";//钱包点击查看明细
    /**
     * The music list paths all share front/videoMusic/ with videoMusicUse near the top and the
     * love paths further down. The field name equals the segment for each of them.
     */
    public static final String surgeList = "front/videoMusic/surgeList";//热度上新或飓风上新列表
    public static final String hotList = "front/videoMusic/hotList";//热歌榜列表
    public static final String newList = "front/videoMusic/newList";//上新列表
    public static final String specialList = "front/videoMusic/specialList";//专题列表
    public static final String typeList = "front/videoMusic/typeList";//曲风列表
    public static final String musicList = "front/videoMusic/musicList";//音乐列表
    public static final String useList = "front/videoMusic/useList";//使用过的音乐列表
    public static final String streetHotList = "search/street/hotList";//索引推荐列表
    public static final String searchVideoList = "search/videoList";//搜索视频表
    public static final String teacherApply = "front/personal/teacher/apply";//个人申请老师
    public static final String partnerApply = "front/personal/partner/apply";//红人申请合伙人
    /**
     * hasTradePwd sits under front/userWallet/, while setTradePwd sits under front/setting/, so
     * checking and setting use different prefixes.
     */
    public static final String hasTradePwd = "front/userWallet/hasTradePwd";//检验是否设置支付密码
    public static final String setTradePwd = "front/setting/setTradePwd";//支付密码设置
    public static final String walletInfo = "front/userWallet/walletInfo";//我的钱包页查询基础信息
    /**
     * In the front/clockin/ group, clockinSignIn maps to front/clockin/signIn. It is distinct from
     * the field signIn further down, which maps to front/classinfo/signIn.
     */
    public static final String gainByTotal = "front/clockin/gainByTotal";//签到累计奖励
    public static final String weekRecord = "front/clockin/weekRecord";//本周签到记录
    public static final String rewardInfo = "front/clockin/rewardInfo";//签到连续奖励
    public static final String settingInfo = "front/clockin/settingInfo";//签到设置
    public static final String gainByDate = "front/clockin/gainByDate";//在某一天签到
    public static final String clockinSignIn = "front/clockin/signIn";//签到
    /**
     * calcList and expectList have matching detail paths further down: personalCalcDetail and
     * personalExpectDetail, all under front/userWallet/.
     */
    public static final String calcList = "front/userWallet/calcList";//未结算订单列表
    public static final String expectList = "front/userWallet/expectList";//预收入订单列表
    public static final String withdrawList = "front/userWallet/withdrawList";//提现记录
    public static final String withdrawRate = "front/userWallet/withdrawRate";//获取提现手续费
    public static final String withdrawApply = "front/userWallet/withdrawApply";//申请提现
    public static final String personalApply = "front/course/personalApply";//个人申请开课
    /**
     * The partner paths share front/personal/partner/, just as the teacher paths share
     * front/personal/teacher/ below. partnerApply and teacherApply both end in apply.
     */
    public static final String partnerSubList = "front/personal/partner/subList";//下级红人列表
    public static final String partnerTeamList = "front/personal/partner/teamList";//查看团队列表
    public static final String partnerDetail = "front/personal/partner/detail";//查看下级红人详情
    public static final String partnerBaseInfo = "front/personal/partner/baseInfo";//合伙人基础信息
    public static final String teacherValidate = "front/personal/teacher/validate";//学生申请老师核验信息
    public static final String teacherApplySet = "front/personal/teacher/applySet";//学生申请老师--申请设置
    public static final String sortType = "search/baseItem/sortType";//排序条件
    public static final String getSex = "search/baseItem/sex";//性别选项
    /**
     * These four fields carry no note. tipUser holds the same string as getUserReportList.
     */
    public static final String partnerRewardRate = "search/baseItem/partnerRewardRate";
    public static final String tipUser = "search/baseItem/tipUser";
    public static final String tipVideo = "search/baseItem/tipVideo";
    public static final String tipComment = "search/baseItem/tipComment";
    public static final String classesMyList = "front/classes/myList";//获取我的老师列表
    /**
     * validateCode, validateMyCode, sendCode, areaList and zoneList are the only fields under the
     * ajax/ prefix.
     */
    public static final String validateCode = "ajax/validateCode";
    public static final String validateMyCode = "ajax/validateMyCode";
    public static final String getCareEachList = "front/user/careEachList";//互相关注功能

    /**
     * userLogin, register and forgetPassword sit one level under front/, with no feature segment
     * in between. No other field does.
     */
    public static final String userLogin = "front/login";//登录
    public static final String register = "front/register";//注册
    public static final String forgetPassword = "front/forgetPassword";//忘记密码-设置新密码
    public static final String sendCode = "ajax/sendCode";//获取验证码
    public static final String userFollow = "front/user/follow";//关注用户

    public static final String videoList = "front/video/videoList";//本地搜索视频列表
    public static final String indexSearch = "search/indexSearch";//索引推荐
    public static final String courseOrder = "front/order/courseOrder";//课程预约
    public static final String roomOrder = "front/order/roomOrder";//舞房预约
    /**
     * videoPraise maps to parise, videoPraiseCancel to pariseCancel and videoCommentPraise to
     * commentParise. The field names and the path spellings differ, and the strings are what gets
     * used.
     */
    public static final String videoPraise = "front/video/parise";//视频点赞
    public static final String videoPraiseCancel = "front/video/pariseCancel";//取消点赞
    public static final String videoCommentPraise = "front/video/commentParise";//评论点赞
    public static final String videoDelete = "front/video/delete";//删除视频
    public static final String commentList = "front/video/commentList";//视频评论列表
    public static final String videoDeleteComment = "front/video/deleteComment";//删除评论
    public static final String videoComment = "front/video/comment";//评论
    public static final String shareShare = "front/share/share";//转发
    public static final String getSystemMessageByType = "front/message/getSysMsgByType";//根据消息类型获取系统消息
    public static final String getSystemMessage = "front/message/getSysMessage";//获取系统消息类型
    public static final String studentSelectList = "front/studentSelect/list";//获取选课列表
    public static final String studentSelectAdd = "front/studentSelect/add";//添加选课
    public static final String studentSelectModify = "front/studentSelect/modify";//修改选课
    public static final String experienceApply = "front/course/experienceApply";//体验课预约
    public static final String brandCalcList = "front/factory/brand/calcList";//结算订单明细
    /**
     * The field is named videoublish and holds front/video/publish; refer to it by that exact
     * name.
     */
    public static final String videoublish = "front/video/publish";//发布视频 post
    /**
     * addBlackList and addGroupGagUser hold the identical string front/chat/doBlackUser, while
     * removeGroupGagUser has a path of its own. Editing one of this pair does not update the
     * other.
     */
    public static final String addBlackList = "front/chat/doBlackUser";//添加群黑名单
    public static final String addGroupGagUser = "front/chat/doBlackUser";//添加群禁言
    public static final String brandModify = "front/factory/brand/modify";//加盟 创建门店
    public static final String searchClassesList = "search/street/searchClassesList";//搜索老师
    /**
     * classesList and courseList carry the same note but point to front/classes/list and
     * front/course/list respectively.
     */
    public static final String classesList = "front/classes/list";//课程列表
    public static final String userModify = "front/user/modify";//个人资料完善
    public static final String courseList = "front/course/list";//课程列表


    /**
     * courseDetail, classesDetail, searchClassesDetail and searchCourseDetail carry near-identical
     * notes, yet they are four distinct paths spread across front/course/, front/classes/ and
     * search/.
     */
    public static final String courseDetail = "front/course/detail";//课程详情

    public static final String videoDetail = "front/video/detail";//视频详情

    public static final String hotDetail = "search/hot/detail";//搜索热点

    /**
     * danceRoomList lives under search/factory/danceroom/, whereas danceRoomDetail,
     * danceRoomUpdate and danceRoomCreate further down use front/factory/danceroom/.
     */
    public static final String danceRoomList = "search/factory/danceroom/list";//舞房查看

    public static final String classesDetail = "front/classes/detail";//课程详情

    public static final String searchClassesDetail = "search/classesDetail";//课程详情

    /**
     * courseCommentList and classesCommentList share the same note but differ in segment.
     * classCommentDetail uses the singular class.
     */
    public static final String courseCommentList = "front/comment/courseCommentList";//课程评论列表
    public static final String classesCommentList = "front/comment/classesCommentList";//课程评论列表
    public static final String classCommentDetail = "front/comment/classCommentDetail";//课程评论详情
    public static final String courseMyList = "front/course/myList";//查看名下课程列表 get
    public static final String courseModify = "front/course/modify";//修改课程信息表单  post
    public static final String courseStudentList = "front/student/courseStudentList";//查看课程学生列表  get
    public static final String courseStudentDetail = "front/student/courseStudentDetail";//课程学生详情  get
    public static final String courseStudents = "search/baseItem/courseStudents";//课程学生人数选项信息  get
    public static final String factoryOpentime = "search/baseItem/factoryOpentime";//门店营业时间选项信息  get
    public static final String courseRefundApply = "front/order/courseRefundApply";//课程审核审批退款申请

    public static final String areaList = "ajax/areaList";//获取城市列表信息
    public static final String zoneList = "ajax/zoneList";//获取地区列表信息

    /**
     * videoLiveList is search/liveList and is unrelated to getMyRecommendList, which is
     * front/course/liveList.
     */
    public static final String videoLiveList = "search/liveList";//直播间的模糊查询的请求路径

    public static final String searchStudentList = "front/student/searchStudentList";//搜索所有的与手机号相关的会员
    public static final String factoryStudentList = "front/student/factoryStudentList";//搜索所有本舞房的会员

    public static final String userCommonInfo = "search/userCommonInfo";//查询开放的用户基础信息

    /**
     * These front/video/ and front/user/ list paths match their field names except followCancel,
     * which shares front/user/ with followList and fansList.
     */
    public static final String myVideoList = "front/video/myVideoList";//查询我名下的视频列表信息
    public static final String videoPariseList = "front/video/videoPariseList";//查询视频点赞列表
    public static final String videoFollowList = "front/video/videoFollowList";//查询视频关注列表
    public static final String followList = "front/user/followList";//查看关注列表
    public static final String fansList = "front/user/fansList";//查看粉丝列表API
    public static final String userBaseInfo = "front/user/baseInfo";//查询我个人的基础信息API
    public static final String followCancel = "front/user/followCancel";//取消关注信息API
    /**
     * The experCourse fields use front/experCourse/, but experienceApply uses
     * front/course/experienceApply, so the prefix differs between them.
     */
    public static final String experCourseDetail = "front/experCourse/detail";//体验课课程详情
    public static final String experienceList = "front/experCourse/experienceList";//体验课课程
    public static final String experCourseStart = "front/experCourse/start";//开通体验课
    /**
     * The personal detail wallet paths (refund, calc, expect) share front/userWallet/ with
     * calcList and expectList above.
     */
    public static final String personalRefundDetail = "front/userWallet/personalRefundDetail";//查看退款详情

    public static final String personalCalcDetail = "front/userWallet/personalCalcDetail";//个人钱包基础结算单详情
    public static final String experCourseEnd = "front/experCourse/end";//结束体验课
    public static final String experCourseDelete = "front/experCourse/delete";//删除体验课
    public static final String experCourseModify = "front/experCourse/modify";//修改体验课
    public static final String experCourseCreate = "front/experCourse/create";//创建体验课
    public static final String personalExpectDetail = "front/userWallet/personalExpectDetail";//预结算单详情

    public static final String courseLogList = "front/classes/courseLogList";//上课日志

    public static final String searchCourseList = "search/street/searchCourseList";//首页搜索到的课程

    public static final String searchCourseDetail = "search/courseDetail";//首页搜索到的课程详情

    public static final String baseItemWeek = "search/baseItem/week";//获取周的选择项

    /**
     * orderCancel keeps its field name as the segment, while orderDetail and orderList map to the
     * short segments detail and list under front/order/.
     */
    public static final String orderCancel = "front/order/orderCancel";//订单取消
    public static final String orderDetail = "front/order/detail";//订单详情
    public static final String orderList = "front/order/list";//订单列表
    /**
     * The refund paths courseRefundInit, courseRefundSuccess, courseRefundFailed and
     * courseRefundApply all sit under front/order/. courseRefundList, by contrast, is under
     * front/factory/brand/.
     */
    public static final String courseRefundInit = "front/order/courseRefundInit";//退款重发
    public static final String courseRefundSuccess = "front/order/courseRefundSuccess";//确认退款
    public static final String courseRefundFailed = "front/order/courseRefundFailed";//拒绝退款
    public static final String blockHotList = "search/hot/list";//搜索热点列表

    public static final String studentList = "front/student/list";//获取学生列表


    /**
     * Pairs with brandCalcList: calcDetail versus calcList under front/factory/brand/.
     */
    public static final String brandCalcDetail = "front/factory/brand/calcDetail";//结算订单详情 brandCalcDetail


    public static final String authInfo = "front/setting/authInfo";//查询用户实名认证 authInfo

    /**
     * The three love paths share front/videoMusic/ and differ only in the last segment: love,
     * loveCancel and loveList.
     */
    public static final String videoMusicLove = "front/videoMusic/love";//视频对应音乐喜欢 videoMusicLove

    public static final String videoMusicLoveCancel = "front/videoMusic/loveCancel";//视频对应音乐取消喜欢 videoMusicLoveCancel

    public static final String videoMusicLoveList = "front/videoMusic/loveList";//收藏音乐列表 videoMusicLoveList

    /**
     * videoRecoList and myOrderList are under front/course/ and are separate from orderList, which
     * is front/order/list.
     */
    public static final String videoRecoList = "front/course/videoRecoList";//查询视频列表 videoRecoList

    public static final String myOrderList = "front/course/myOrderList";//我的订单列表 myOrderList



    public static final String danceType = "search/baseItem/danceType";//舞种
    public static final String danceStyle = "search/baseItem/danceStyle";//风格



    /**
     * gradesStudentList and gradesStudentsList differ by one letter in the field name. They point
     * to front/student/gradesStudentList and front/factory/grades/studentList respectively.
     */
    public static final String gradesList = "front/factory/grades/list";//班级列表
    public static final String gradesStudentDetail = "front/student/gradesStudentDetail";//班级学生详情
    public static final String gradesStudentList = "front/student/gradesStudentList";//查看班级学生列表
    public static final String gradesStudentSelect = "front/factory/grades/studentSelect";//添加班级学生选择
    public static final String gradesStudentsList = "front/factory/grades/studentList";

    public static final String gradesAddStudent = "front/factory/grades/addStudent";//班级添加学员

    /**
     * gradesLevel, gradesClassTime and, further down, gradesClassCostTime and courseClassTime are
     * all search/baseItem/ paths with the field name as the segment.
     */
    public static final String gradesLevel = "search/baseItem/gradesLevel";//班级等级
    public static final String gradesClassTime = "search/baseItem/gradesClassTime";//班级课时
    public static final String gradesCreate = "front/factory/grades/create";//开通班级
    public static final String gradesEnd = "front/factory/grades/end";//结束班级
    public static final String gradesDetail = "front/factory/grades/detail";//班级详情


    public static final String courseClassTime = "search/baseItem/courseClassTime";//课程课时

    public static final String gradesUpdate= "front/factory/grades/update";//班级更新


    /**
     * teacherCreate, teacherList and teacherDetail map to create, list and detail under
     * front/factory/teacher/. The adviser and charge groups repeat that layout.
     */
    public static final String teacherCreate= "front/factory/teacher/create";//老板端创建老师信息

    public static final String teacherList= "front/factory/teacher/list";//老板端老师列表

    public static final String adviserList= "front/factory/adviser/list";//老板端顾问列表

    public static final String chargeList= "front/factory/charge/list";//老板端班长列表

    public static final String teacherDetail= "front/factory/teacher/detail";//老板端老师详情

    //顾问端修改，	分配，离职
    public static final String adviserUpdate= "front/factory/adviser/update";
    /**
     * The adviser paths share front/factory/adviser/ and differ only in the last segment. The
     * charge and teacher groups below follow the same update, transfer and offwork pattern.
     */
    public static final String adviserTransfer= "front/factory/adviser/transfer";
    public static final String adviserOffwork= "front/factory/adviser/offwork";
    //班长端create 修改，分配，离职
    public static final String chargeUpdate= "front/factory/charge/update";
    public static final String chargeTransfer= "front/factory/charge/transfer";
    public static final String chargeOffwork= "front/factory/charge/offwork";
    /**
     * chargeDetail and chargeStatistics complete the charge group. adviserTeamList belongs to the
     * adviser group even though it sits here.
     */
    public static final String chargeDetail= "front/factory/charge/detail";
    public static final String chargeStatistics= "front/factory/charge/statistics";
    public static final String adviserTeamList= "front/factory/adviser/teamList";
    //老师端create 修改，分配，离职
    public static final String teacherUpdate = "front/factory/teacher/update";
    public static final String teacherTransfer = "front/factory/teacher/transfer";
    public static final String teacherOffwork = "front/factory/teacher/offwork";
    /**
     * setLivePassword maps to setLivePwd under front/setting/, not under front/live/.
     */
    public static final String setLivePassword = "front/setting/setLivePwd";//直播间密码API

    public static final String danceRoomDetail= "front/factory/danceroom/detail";
    public static final String danceRoomUpdate= "front/factory/danceroom/update";
    public static final String danceRoomCreate= "front/factory/danceroom/create";

    public static final String roomAmount= "search/baseItem/roomAmount";
    /**
     * The string keeps a lower-case f (joinfactoryArea), unlike the field name.
     */
    public static final String joinFactoryArea= "search/baseItem/joinfactoryArea";
    public static final String joinApply= "front/factory/brand/joinApply";
    public static final String founderBrandInfo= "front/factory/brand/founderBrandInfo";
    public static final String managerBrand= "front/factory/brand/managerBrand";
    public static final String founderBrandList= "front/factory/brand/founderBrandList";
    public static final String courseRefundList= "front/factory/brand/courseRefundList";
    /**
     * removeGroupGagUser has the segment removeGroupGagUser, unlike its counterpart
     * addGroupGagUser, which maps to doBlackUser.
     */
    public static final String removeGroupGagUser= "front/chat/removeGroupGagUser";
    public static final String teacherAmount= "search/baseItem/teacherAmount";
    public static final String levelTeacher= "search/baseItem/levelTeacher";
    public static final String adviserCreate= "front/factory/adviser/create";
    public static final String adviserDetail= "front/factory/adviser/detail";
    public static final String levelPartner= "search/baseItem/levelPartner";
    public static final String chargeCreate= "front/factory/charge/create";
    /**
     * Several chat fields use a segment unlike their name: signOutGroup is quitGroup, getGroupInfo
     * is groupInfo, giveGroup is transferGroup and getGroupMemberInfo is checkMemberInfo.
     */
    public static final String signOutGroup= "front/chat/quitGroup";
    public static final String levelChargeLevel= "search/baseItem/levelChargeLevel";
    /**
     * signInit and signIn are under front/classinfo/. The same signIn segment also appears under
     * front/clockin/ for clockinSignIn.
     */
    public static final String signInit= "front/classinfo/signInit";
    public static final String signIn= "front/classinfo/signIn";
    public static final String classinfoStudentList= "front/classinfo/studentList";
    public static final String classBegin= "front/classinfo/classBegin";
    public static final String getGroupInfo= "front/chat/groupInfo";
    public static final String giveGroup= "front/chat/transferGroup";

    public static final String levelManager= "search/baseItem/levelManager";
    public static final String getGroupMemberInfo= "front/chat/checkMemberInfo";
    /**
     * classesOrder joins courseOrder and roomOrder under front/order/.
     */
    public static final String classesOrder= "front/order/classesOrder";
    public static final String courseClasses= "search/baseItem/courseClasses";
    public static final String classinfoDetail= "front/classinfo/detail";
    public static final String factoryApply= "front/course/factoryApply";
    public static final String publishComment= "front/comment/publishComment";
    public static final String gradesCommentList= "front/comment/gradesCommentList";
    public static final String timetableList= "front/time/timetableList";
    public static final String toPublishList= "front/time/toPublishList";
    /**
     * payOrder and taskList follow the usual pattern of the field name as the segment under
     * front/order/ and front/classinfo/.
     */
    public static final String payOrder= "front/order/payOrder";
    public static final String taskList = "front/classinfo/taskList";

    public static final String gradesClassCostTime = "search/baseItem/gradesClassCostTime";
    public static final String publishClasses = "front/classes/publishClasses";

    public static final String editClasses = "front/classes/editClasses";

    /**
     * orderType, payType and timeScope are plain search/baseItem/ paths with the field name as the
     * segment.
     */
    public static final String orderType = "search/baseItem/orderType";
    public static final String payType = "search/baseItem/payType";
    public static final String timeScope = "search/baseItem/timeScope";

    /**
     * The store paths use two prefixes. publicUrl and storeToken are under front/store/, and the
     * next three fields are under front/storeup/, with storeupStore mapping to
     * front/storeup/store.
     */
    public static final String publicUrl = "front/store/publicUrl";
    public static final String storeToken = "front/store/token";
    public static final String storeupStore = "front/storeup/store";//收藏
    public static final String storeCancel = "front/storeup/storeCancel";//取消收藏
    public static final String storeList = "front/storeup/storeList";//收藏列表

}
