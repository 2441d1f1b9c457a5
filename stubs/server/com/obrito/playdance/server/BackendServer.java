/*
 * Stand-in for the PlayDance backend: the app's own HTTP API behind Const.BASE_URL, which can't be had.
 * A small HTTP server (JDK com.sun.net.httpserver) on 127.0.0.1 and a free port, started by RunApp and the
 * tests: start() returns the base URL ("http://127.0.0.1:PORT/") and sets it as the system property
 * playdance.base_url that HttpBusiness reads; stop() ends it and forgets everything.
 *
 * Every answer is the envelope {code, msg, obj, other, time}: code 0 on success, -1 with a msg the app
 * shows when a request is refused. Parameters come from the query, a form or multipart body or a JSON
 * body, merged into one map; the session token from the header "token" or a "token" field. front/...
 * paths need a session (except login, register and forgetPassword).
 *
 * Everything is kept in memory: accounts, sessions and verification codes, a generic store of records per
 * collection, relations (follow, like, favourite) and uploaded files (POST upload/file, multipart field
 * "file", answers {key, url}; GET files/KEY gives the bytes back; an account that set no picture has the
 * plain user-default.png beside this file). Fixed option lists and the default
 * shape of each collection's records (every field the app's beans read) come from options.json beside
 * this file. ROUTES maps each path to an operation: to add a path, add one on(...) line below.
 */
package com.obrito.playdance.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers every HTTP request while holding the class lock. handle collapses the path's slashes,
 * merges query, form, multipart or JSON fields into a Req, resolves the token to a user record,
 * runs the Op registered for the path, and wraps either its result or a Refused message in the
 * JSON envelope. Records are maps kept in per-collection lists and numbered by put from one shared
 * counter; select filters them and puts the newest first, page slices them, and view layers the
 * shape defaults, the record and the collection's View, dropping pwd. Relations are colon-joined
 * strings, and count matches them by splitting. start must run before url builds file links,
 * because start sets base.
 */
public class BackendServer {

    /** One route: reads the request and returns the envelope's obj, or throws Refused. */
    public interface Op {
        Object run(Req r);
    }

    /** Adds fields derived from other records (counters, per-viewer flags, full URLs) to a record shown. */
    public interface View {
        void fill(Map<String, Object> out, Req r);
    }

    /** A refused request: code -1 and this message, which the app shows. */
    public static class Refused extends RuntimeException {
        public Refused(String msg) {
            super(msg);
        }
    }

    public static final Map<String, Op> ROUTES = new HashMap<>();
    public static final Map<String, View> VIEWS = new HashMap<>();
    /** Shapes (default fields) of collections set in code; options.json's "shapes" hold the rest. */
    public static final Map<String, Map<String, Object>> SHAPES = new HashMap<>();
    static final Set<String> PUBLIC = Set.of("front/login", "front/register", "front/forgetPassword");
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    static final Random RANDOM = new Random();
    static final JsonObject DATA = load();

    static final Map<String, List<Map<String, Object>>> store = new HashMap<>();
    static final Set<String> relations = new HashSet<>();
    static final Map<String, Object> tokens = new HashMap<>();   // session token -> user id
    static final Map<String, String> codes = new HashMap<>();    // phone or e-mail -> last code sent
    static final Map<String, byte[]> files = new HashMap<>();    // upload key -> bytes
    static final String DEFAULT_PIC = "user-default.png";          // the picture of an account that set none
    static int nextId = 1;
    static HttpServer server;
    static String base;

    static {
        // ===== start =====
        on("search/advertise/list", r -> map("list", select(r, "advertise")));
        on("search/advertise/click", SearchRoutes::adClick);
        on("search/appVersion", SearchRoutes::appVersion);
        on("front/store/token", r -> "upload-" + r.me().get("id"));
        on("upload/file", BackendServer::upload);
        // ===== account =====
        on("ajax/sendCode", BackendServer::sendCode);
        on("ajax/validateCode", r -> checkCode(r.p("phoneEmail"), r.p("code")));
        on("front/register", BackendServer::register);
        on("front/login", BackendServer::login);
        on("front/forgetPassword", BackendServer::forgetPassword);
        // ===== profile =====
        on("front/user/baseInfo", r -> view("user", r.me(), r));
        on("front/user/modify", BackendServer::modify);
        on("search/getBaseUserInfo", BackendServer::userCard);
        on("search/getUserInfo", BackendServer::userCard);
        VIEWS.put("user", BackendServer::userView);
        on("front/user/modifyPic", r -> AccountRoutes.picture(r, "pic", "picUrl"));
        on("front/user/modifyBgPic", r -> AccountRoutes.picture(r, "bgPic", "bgUrl"));
        // ===== option lists (options.json) =====
        on("ajax/zoneList", r -> shaped("area", (List<?>) plain(DATA.get("zones"))));
        on("ajax/areaList", r -> shaped("area", areas(r.p("pid"))));
        for (String name : DATA.getAsJsonObject("baseItem").keySet()) {
            on("search/baseItem/" + name, options(name));
        }
        // ===== feed, video pages, comments, reports, user pages =====
        SHAPES.put("video", map("id", 0, "userId", 0, "videoUrl", "", "picUrl", "", "videoType", 1, "content", "",
                "publishAddress", "", "danceType", "", "permission", 1, "linkType", 0, "link", 0, "linkName", "",
                "linkDesc", "", "linkUrl", "", "advertUrl", "", "x", "", "y", "", "music", "", "width", 0, "height", 0,
                "liveFlag", false, "liveId", 0, "livePwd", false, "createTime", ""));
        SHAPES.put("videoComment", map("id", 0, "userId", 0, "videoId", 0, "content", "", "rootId", 0, "pid", 0));
        VIEWS.put("video", FeedRoutes::videoView);
        VIEWS.put("videoComment", FeedRoutes::commentView);
        View profileView = VIEWS.get("user");
        VIEWS.put("user", (out, r) -> {
            profileView.fill(out, r);
            FeedRoutes.userCounts(out, r);
        });
        on("search/videoList", FeedRoutes::feed);
        on("front/video/videoList", FeedRoutes::feed);
        on("front/video/videoFollowList", FeedRoutes::followFeed);
        on("search/getVideoListByUser", FeedRoutes::byUser);
        on("search/getVideoListByUserParise", FeedRoutes::likedByUser);
        on("search/getVideo", FeedRoutes::detail);
        on("front/video/detail", FeedRoutes::detail);
        on("search/push", r -> null);
        on("search/watch", r -> null);
        on("front/video/delete", FeedRoutes::deleteVideo);
        on("front/video/parise", r -> FeedRoutes.like(r, true));
        on("front/video/pariseCancel", r -> FeedRoutes.like(r, false));
        on("front/video/commentList", FeedRoutes::comments);
        on("front/video/comment", FeedRoutes::comment);
        on("front/video/deleteComment", FeedRoutes::deleteComment);
        on("front/video/commentParise", r -> FeedRoutes.likeComment(r, true));
        on("front/video/commentPariseCancel", r -> FeedRoutes.likeComment(r, false));
        on("front/share/share", FeedRoutes::share);
        on("front/user/follow", r -> FeedRoutes.follow(r, true));
        on("front/user/followCancel", r -> FeedRoutes.follow(r, false));
        on("front/user/followList", r -> FeedRoutes.follows(r, false));
        on("front/user/fansList", r -> FeedRoutes.follows(r, true));
        on("search/userCommonInfo", FeedRoutes::userInfo);
        on("search/getClassesListByUser", page("classes", "userId"));
        on("search/getCourseListByUser", page("course", "userId"));
        on("front/tipoff/tipVideo", FeedRoutes.tipoff("video", "videoId", "video"));
        on("front/tipoff/tipComment", FeedRoutes.tipoff("comment", "commentId", "videoComment"));
        on("front/tipoff/tipUser", FeedRoutes.tipoff("user", "userId", "user"));

        // ===== publishing videos =====
        SHAPES.put("music", map("id", 0, "type", 0, "name", "", "author", "", "filePathUrl", "", "pictureUrl", "",
                "seconds", 0, "loveFlag", false, "useAmount", 0));
        SHAPES.put("musicType", map("id", 0, "name", "", "iconUrl", ""));
        VIEWS.put("music", FeedRoutes::musicView);
        VIEWS.put("musicType", (out, r) -> out.put("iconUrl", url(out.get("iconUrl"))));
        on("front/video/publish", FeedRoutes::publish);
        on("front/course/videoRecoList", FeedRoutes::recoList);
        on("front/videoMusic/typeList", page("musicType"));
        on("front/videoMusic/musicList", FeedRoutes.music(m -> true, false));
        on("front/videoMusic/specialList", FeedRoutes.music(m -> true, false));
        on("front/videoMusic/newList", FeedRoutes.music(m -> true, false));
        on("front/videoMusic/hotList", FeedRoutes.music(m -> true, true));
        on("front/videoMusic/surgeList", FeedRoutes.music(m -> true, true));
        on("front/videoMusic/love", FeedRoutes.musicMark("musicLove", true));
        on("front/videoMusic/loveCancel", FeedRoutes.musicMark("musicLove", false));
        on("front/videoMusic/use", FeedRoutes.musicMark("musicUse", true));
        on("front/videoMusic/loveList", FeedRoutes.myMusic("musicLove"));
        on("front/videoMusic/useList", FeedRoutes.myMusic("musicUse"));

        // ===== search, hot news, store =====
        on("search/indexSearch", SearchRoutes::indexSearch);
        on("search/hot/list", page("hot", "type"));
        on("search/hot/detail", SearchRoutes::hotDetail);
        SHAPES.put("hot", map("type", 1, "title", "", "description", "", "mainPic", "", "headPic", "", "detail", "",
                "totalRead", 0));

        // ===== live streams =====
        SHAPES.put("live", LiveRoutes.SHAPE);
        VIEWS.put("live", LiveRoutes::fill);
        on("front/live/openLiveRoomAuthorized", LiveRoutes::open);
        on("front/live/getMyLiveRoom", LiveRoutes::myLiveRoom);
        on("front/live/removeNotice", LiveRoutes::removeNotice);
        on("search/liveList", LiveRoutes::list);
        on("front/live/watchLive", LiveRoutes::watch);
        on("front/live/quitLive", LiveRoutes::quit);
        on("search/getInWatch", LiveRoutes::watchers);
        on("front/live/getInWatch", LiveRoutes::watchers);
        on("front/live/liveLikeClick", LiveRoutes::like);
        on("front/live/getOpenLiveClick", LiveRoutes::likes);
        on("front/live/closeLive", LiveRoutes::close);
        on("front/setting/setLivePwd", LiveRoutes::setPassword);
        on("front/course/liveList", LiveRoutes::mine);
        on("front/course/setCourseRecommend", LiveRoutes::setRecommend);
        on("front/course/myCourseRecommend", LiveRoutes::recommended);
        on("front/tipoff/tipLive", create("tipoff"));

        // ===== courses as a learner =====
        SHAPES.put("classes", map("userId", 0, "name", "", "description", "", "danceType", "", "picUrl", "",
                "videoUrl", "", "price", 0, "minPrice", 0, "priceList", List.of(), "totalClasses", 0, "cityCode", "",
                "factoryId", 0, "status", 1, "teacherList", List.of(), "contactPhone", "", "startTime", "", "costTime", ""));
        SHAPES.put("course", SHAPES.get("classes"));
        SHAPES.put("rating", map("userId", 0, "score", 0, "content", "", "description", ""));
        SHAPES.put("storeup", map("userId", 0, "sourceId", 0, "type", 1, "name", "", "picUrl", "", "danceType", "",
                "classesAmount", 0, "check", false));
        SHAPES.put("learner", map("userId", 0, "name", "", "sex", 1, "birthday", ""));
        SHAPES.put("order", map("orderNo", "", "userId", 0, "productType", 2, "productId", 0, "productName", "",
                "productPic", "", "danceType", "", "factoryId", 0, "danceroomId", 0, "studentId", 0, "actualPrice", "0",
                "salePrice", "0", "ticketDeductPrice", "0", "totalClasses", 0, "usedClasses", 0, "giveAmount", 0,
                "isFirst", 1, "status", 1, "statusStr", "", "refundStatus", 0, "refundMoney", 0.0, "refundReason", "",
                "refundTime", "", "handleTime", "", "calcFlag", false, "publishPhone", "", "buyNickName", "", "buyPicUrl", ""));
        VIEWS.put("classes", CoursesRoutes::productView);
        VIEWS.put("course", CoursesRoutes::productView);
        VIEWS.put("rating", CoursesRoutes::ratingView);
        VIEWS.put("storeup", CoursesRoutes::storeupView);
        VIEWS.put("learner", CoursesRoutes::learnerView);
        VIEWS.put("order", CoursesRoutes::orderView);
        on("search/street/hotList", CoursesRoutes::hotList);
        on("search/street/searchClassesList", CoursesRoutes.street("classes"));
        on("search/street/searchCourseList", CoursesRoutes.street("course"));
        on("search/classesDetail", detail("classes", "classesId"));
        on("search/courseDetail", detail("course", "courseId"));
        for (String k : new String[]{"classes", "course", "grades", "danceroom"}) {
            on("front/comment/" + k + "CommentList", page("rating", k + "Id"));
        }
        on("front/storeup/store", CoursesRoutes::store);
        on("front/storeup/storeCancel", CoursesRoutes::storeCancel);
        on("front/storeup/storeList", page("storeup", "@userId"));
        on("front/studentSelect/add", CoursesRoutes.learner(true));
        on("front/studentSelect/modify", CoursesRoutes.learner(false));
        on("front/studentSelect/list", list("learner", "@userId"));
        on("front/order/classesOrder", CoursesRoutes.order("classes"));
        on("front/order/courseOrder", CoursesRoutes.order("course"));
        on("front/order/payOrder", CoursesRoutes::payOrder);
        on("front/order/orderCancel", CoursesRoutes::orderCancel);
        on("front/order/list", CoursesRoutes::orderList);
        on("front/order/detail", detail("order", "id"));
        on("front/order/courseRefundInit", CoursesRoutes::refundInit);
        on("front/order/courseRefundApply", CoursesRoutes::refundApply);

        // ===== a learner's timetable =====
        on("front/time/getMyTimetableList", TimetableRoutes::myList);
        on("front/time/timetableBaseInfo", TimetableRoutes::detail);
        on("front/classinfo/askLeave", TimetableRoutes::askLeave);
        on("front/comment/publishComment", TimetableRoutes::comment);
        on("front/comment/classCommentDetail", TimetableRoutes::commentDetail);
        on("front/factory/grades/studentGradesList", TimetableRoutes::classes);
        on("front/classes/courseLogList", TimetableRoutes::courseLog);
        on("front/course/myOrderList", TimetableRoutes::myCourses);
        on("front/time/getTimetableListByStudent", TimetableRoutes::dayLessons);
        on("front/classinfo/task", TimetableRoutes::task);
        on("front/classinfo/taskList", TimetableRoutes::tasks);
        on("front/classinfo/workList", TimetableRoutes::works);
        on("front/classinfo/submitWork", TimetableRoutes::submitWork);
        on("front/classinfo/commentWork", TimetableRoutes::commentWork);
        on("front/classinfo/workCommentDetail", TimetableRoutes::workComment);

        // ===== chat, groups, messages, push =====

        on("front/message/getSysMessage", ChatRoutes::sysMessage);
        on("front/message/getSysMsgByType", r -> page(r, select(r, "sysMsg", "@userId", "type")));
        on("front/message/readAll", ChatRoutes::readAll);
        on("front/message/getNorMsgByType", ChatRoutes::normalMessages);
        on("front/chat/groupInfo", ChatRoutes::groupInfo);
        on("front/chat/doBlackUser", ChatRoutes::doBlack);
        SHAPES.put("chatGroup", map("groupName", "", "groupImg", "", "groupIntro", "", "groupSign", ""));
        VIEWS.put("chatGroup", ChatRoutes::groupView);
        on("front/chat/getGroupMembers", ChatRoutes::groupMembers);
        on("front/chat/checkMemberInfo", ChatRoutes::memberInfo);
        on("front/user/careEachList", ChatRoutes::careEachList);
        on("front/chat/joinGroupBatch", ChatRoutes::joinBatch);
        on("front/chat/kickUserFromGroup", ChatRoutes::kick);
        on("front/chat/removeGroupGagUser", ChatRoutes::unmute);
        on("front/chat/setManager", ChatRoutes::setManager);
        on("front/chat/transferGroup", ChatRoutes::transfer);
        on("front/chat/quitGroup", ChatRoutes::quit);
        on("front/chat/setGroupSign", ChatRoutes.edit("groupSign", "groupSign"));
        on("front/chat/setGroupIntro", ChatRoutes.edit("groupIntro", "groupIntro"));
        on("front/chat/updateGroupName", ChatRoutes.edit("groupName", "name"));
        on("front/chat/updateGroupImg", ChatRoutes.edit("groupImg", "file"));
        on("front/chat/joinGroupApply", ChatRoutes::applies);
        on("front/chat/auditGroupJoin", ChatRoutes::audit);

        // ===== settings, wallet, check-in, partner =====
        on("front/setting/changePwd", AccountRoutes::changePwd);
        on("front/setting/findLoginPwd", AccountRoutes::findLoginPwd);
        on("front/setting/changePhone", AccountRoutes.bind("newPhone", "phone"));
        on("front/setting/phoneAuth", AccountRoutes.bind("phone", "phone"));
        on("front/setting/changeEmail", AccountRoutes.bind("newEmail", "email"));
        on("front/setting/emailAuth", AccountRoutes.bind("email", "email"));
        SHAPES.put("setting", map("userId", 0, "strangecomment", 1, "showPariseVideo", 1, "showCourse", 1,
                "showFollowFans", 1, "chatToMe", 1, "livePermission", 1, "livePwd", "", "push", 1, "parise", 1,
                "comment", 1, "fans", 1, "chat", 1, "invite", 1, "followVideo", 1));
        on("front/setting/userSecretInfo", r -> view("setting", AccountRoutes.settings(r), r));
        on("front/setting/userNotifyInfo", r -> view("setting", AccountRoutes.settings(r), r));
        on("front/setting/userSecretModify", AccountRoutes::modifySettings);
        on("front/setting/userNotifyModify", AccountRoutes::modifySettings);
        on("front/blackList/add", AccountRoutes::blackAdd);
        on("front/blackList/list", AccountRoutes::blackList);
        on("front/blackList/remove", AccountRoutes::blackRemove);
        SHAPES.put("auth", map("userId", 0, "authStatus", 0, "realName", "", "idCard", "", "frontPic", "", "backPic", ""));
        on("front/setting/auth", AccountRoutes::auth);
        on("front/setting/authInfo", AccountRoutes::authInfo);


        SHAPES.put("income", map("allowance", "0.00", "calcDate", ""));
        VIEWS.put("income", WalletRoutes::incomeView);
        on("front/clockin/settingInfo", r -> WalletRoutes.SETTING);
        on("front/clockin/weekRecord", WalletRoutes::weekRecord);
        on("front/clockin/signIn", WalletRoutes::signIn);
        on("front/clockin/rewardInfo", WalletRoutes::rewardInfo);
        on("front/clockin/gainByDate", WalletRoutes::gain);
        on("front/clockin/gainByTotal", WalletRoutes::gain);
        on("front/userWallet/commonWalletDetail", WalletRoutes::pointsLedger);
        on("front/userWallet/walletInfo", WalletRoutes::walletInfo);
        on("front/userWallet/expectList", WalletRoutes::incomeList);
        on("front/userWallet/calcList", WalletRoutes::calcList);
        on("front/userWallet/personalExpectDetail", WalletRoutes::incomeDetail);
        on("front/userWallet/personalCalcDetail", WalletRoutes::incomeDetail);
        on("front/userWallet/personalRefundDetail", r -> null);
        on("front/userWallet/withdrawRate", r -> WalletRoutes.RATE);
        on("front/userWallet/withdrawApply", WalletRoutes::withdrawApply);
        on("front/userWallet/withdrawList", WalletRoutes::withdrawList);
        on("front/userWallet/hasTradePwd", r -> WalletRoutes.account(r).get("tradePwd") != null);
        on("front/setting/setTradePwd", WalletRoutes::setTradePwd);
        on("front/setting/checkPwd", WalletRoutes::checkPwd);
        on("front/user/payInit", WalletRoutes::payInit);
        on("front/user/getSignStr", r -> "app_id=playdance&method=alipay.open.auth.sdk.code.get&target_id=" + r.me().get("id"));
        on("front/user/paySetAli", WalletRoutes::paySetAli);
        on("front/user/unBindAli", WalletRoutes::unBindAli);
        on("front/personal/partner/baseInfo", WalletRoutes::partnerInfo);
        on("front/personal/partner/apply", WalletRoutes::partnerApply);
        on("front/personal/partner/subList", r -> WalletRoutes.partnerList(r, false));
        on("front/personal/partner/teamList", r -> WalletRoutes.partnerList(r, true));
        on("front/factory/adviser/subList", r -> WalletRoutes.partnerList(r, false));
        on("front/factory/adviser/teamList", r -> WalletRoutes.partnerList(r, true));
        on("front/personal/partner/detail", WalletRoutes::partnerDetail);
        on("front/user/shareAddress", WalletRoutes::shareAddress);

        // ===== teacher and brand applications =====
        StudioRoutes.install();   // this section and the next one

        // ===== studio classes, packages, courses, trials, staff =====

        // ===== studio shop, rooms, prices, orders =====
        SHAPES.put("brand", map("name", "", "picUrl", "", "videoUrl", "", "picFullUrl", "", "videoFullUrl", "",
                "provinceCode", "", "cityCode", "", "countyCode", "", "fullAddress", "", "detailAddress", "",
                "contactPhone", "", "openTime", "", "closeTime", "", "x", 0.0, "y", 0.0, "managerId", 0, "managerName", "",
                "founderId", 0, "danceroomAmount", 0, "studentAmount", 0, "teacherAmount", 0, "chargeAmount", 0,
                "adviserAmount", 0, "gradesAmount", 0));
        SHAPES.put("danceroom", map("factoryId", 0, "name", "", "area", 0, "capacity", 0, "picUrl", "", "videoUrl", "",
                "picFullUrl", "", "videoFullUrl", "", "status", 2, "minPrice", "0", "commentAmount", 0, "commentScore", "0",
                "studentAmount", 0, "freeScope", 0, "factoryName", "", "detailAddress", ""));
        SHAPES.put("payout", map("factoryId", 0, "amount", "0", "description", ""));
        VIEWS.put("brand", ShopRoutes::brandView);
        VIEWS.put("danceroom", ShopRoutes::roomView);
        on("front/factory/brand/managerBrand", r -> view("brand", ShopRoutes.myBrand(r), r));
        on("front/factory/brand/modify", ShopRoutes::brandModify);
        on("search/factory/danceroom/list", page("danceroom", "factoryId"));
        on("front/factory/danceroom/create", ShopRoutes::roomCreate);
        on("front/factory/danceroom/update", ShopRoutes::roomUpdate);
        on("front/factory/danceroom/detail", detail("danceroom", "id"));
        on("front/factory/danceroom/setPrice", ShopRoutes::setPrice);
        on("front/factory/danceroom/priceList", r -> ShopRoutes.prices(r.p("danceroomId"), r.i("week", 0), false));
        on("front/factory/danceroom/priceListByWeek", r -> ShopRoutes.prices(r.p("danceroomId"), r.i("week", 0), false));
        on("front/factory/danceroom/priceListByDate",
                r -> ShopRoutes.prices(r.p("danceroomId"), ShopRoutes.weekOf(r.p("setDate")), true));
        on("front/factory/danceroom/minPriceList", ShopRoutes::minPriceList);
        on("front/time/initByDate", r -> ShopRoutes.slotsOf(r, true));
        on("front/time/initByWeek", r -> ShopRoutes.slotsOf(r, false));
        on("front/time/lockByDate", ShopRoutes.lock("classDate", true));
        on("front/time/unlockByDate", ShopRoutes.lock("classDate", false));
        on("front/time/lockByWeek", ShopRoutes.lock("week", true));
        on("front/time/unlockByWeek", ShopRoutes.lock("week", false));
        on("front/order/refundDetail", ShopRoutes::refundDetail);
        on("front/order/courseRefundSuccess", ShopRoutes.decide(true));
        on("front/order/courseRefundFailed", ShopRoutes.decide(false));

        // ===== timetables, lessons, homework, students =====
        on("front/time/gradesTimetable", LessonRoutes::gradesMarks);
        on("front/time/totalTimetable", LessonRoutes::totalMarks);
        on("front/time/toPublishList", LessonRoutes::toPublishList);
        on("front/time/getTimetableByDate", LessonRoutes::byDate);
        on("front/time/publishGradesTimetable", LessonRoutes::publish);
        on("front/time/timetableList", LessonRoutes::timetableList);
        on("front/classinfo/detail", LessonRoutes::detail);
        on("front/classinfo/classBegin", LessonRoutes::begin);
        on("front/classinfo/classEnd", LessonRoutes::end);
        on("front/experCourse/start", LessonRoutes.trial(1, 2));
        on("front/experCourse/end", LessonRoutes.trial(2, 3));
        on("front/classinfo/signInit", LessonRoutes::signInit);
        on("front/classinfo/signIn", LessonRoutes::signIn);
        on("front/classinfo/studentList", LessonRoutes::studentList);
        on("front/classinfo/workTotalList", LessonRoutes.taskList(false));
        on("front/classinfo/workSubmitList", LessonRoutes.taskList(true));
        on("front/classinfo/workDetail", LessonRoutes::workDetail);
        on("front/classinfo/leaveList", LessonRoutes::leaveList);
        on("front/student/factoryStudentList", r -> LessonRoutes.studentList(r, false, false));
        on("front/student/searchStudentList", r -> LessonRoutes.studentList(r, true, false));
        on("front/student/gradesStudentList", LessonRoutes::gradesStudents);
        on("front/student/gradesStudentDetail", LessonRoutes::studentDetail);
        on("front/student/courseStudentList", LessonRoutes::courseStudents);
        on("front/student/courseStudentDetail", LessonRoutes::courseStudentDetail);

        // ===== franchisee =====
        on("front/factory/brand/founderBrandList", ShopRoutes::founderBrandList);
        on("front/factory/brand/founderBrandInfo", r -> view("brand", ShopRoutes.ownBrand(r, r.p("factoryId")), r));
        on("front/factory/brand/saleInfo", ShopRoutes::saleInfo);
        on("front/factory/brand/payoutList", r -> page(r, select(r, "payout", "factoryId")));
        on("front/factory/brand/payoutAdd", ShopRoutes::payoutAdd);
        on("front/factory/brand/payoutDelete", ShopRoutes::payoutDelete);
        on("front/factory/brand/saleList", ShopRoutes.turnoverList(false, "sale", false));
        on("front/factory/brand/toCalcList", ShopRoutes.turnoverList(false, "toCalc", true));
        on("front/factory/brand/calcList", ShopRoutes.turnoverList(false, "calc", false));
        on("front/factory/brand/courseRefundList", ShopRoutes.turnoverList(false, "refund", true));
        on("front/factory/brand/danceroomSaleList", ShopRoutes.turnoverList(true, "sale", false));
        on("front/factory/brand/danceroomToCalcList", ShopRoutes.turnoverList(true, "toCalc", true));
        on("front/factory/brand/danceroomCalcList", ShopRoutes.turnoverList(true, "calc", false));
        on("front/factory/brand/danceroomRefundList", ShopRoutes.turnoverList(true, "refund", true));
        on("front/factory/brand/calcDetail", ShopRoutes::calcDetail);

    }

    public static void on(String path, Op op) {
        ROUTES.put(path, op);
    }

    /** Starts the server once (later calls return the same URL); the base URL ends in "/". */
    public static synchronized String start() {
        if (server != null) {
            System.setProperty("playdance.base_url", base);
            return base;
        }
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", BackendServer::handle);
        files.put(DEFAULT_PIC, beside(DEFAULT_PIC));
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.setProperty("playdance.base_url", base);
        return base;
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
        store.clear();
        relations.clear();
        tokens.clear();
        codes.clear();
        files.clear();
        nextId = 1;
    }

    // ===== the request =====

    public static class Req {
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public final Map<String, String> fileNames = new HashMap<>();
        public JsonObject json;
        public Map<String, Object> user;

        Req(String path) {
            this.path = path;
        }

        /** A parameter, "" when absent or sent as "null". */
        public String p(String key) {
            String v = params.get(key);
            return v == null || v.equals("null") ? "" : v;
        }

        public int i(String key, int def) {
            try {
                return (int) Double.parseDouble(p(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The session user; refuses when there is none. */
        public Map<String, Object> me() {
            if (user == null) throw new Refused("请先登录");
            return user;
        }
    }

    static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("/+", "/").replaceFirst("^/", "");
        byte[] body = ex.getRequestBody().readAllBytes();
        synchronized (BackendServer.class) {
            if (path.startsWith("files/")) {
                byte[] bytes = files.get(path.substring(6));
                String type = URLConnection.guessContentTypeFromName(path);
                send(ex, bytes == null ? 404 : 200, type == null ? "application/octet-stream" : type,
                        bytes == null ? new byte[0] : bytes);
                return;
            }
            Req r = new Req(path);
            form(ex.getRequestURI().getRawQuery(), r.params);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/")) {
                multipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), r);
            } else if (type.contains("json") && body.length > 0) {
                r.json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : r.json.entrySet()) {
                    JsonElement v = e.getValue();
                    r.params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            } else {
                form(new String(body, StandardCharsets.UTF_8), r.params);
            }
            String token = ex.getRequestHeaders().getFirst("token");
            if (token == null || token.isEmpty()) token = r.p("token");
            r.user = find("user", tokens.get(token));

            JsonObject env = new JsonObject();
            try {
                Op op = ROUTES.get(path);
                if (op == null) {
                    System.err.println("BackendServer: no route for " + path);
                    throw new Refused("未知接口: " + path);
                }
                if (path.startsWith("front/") && !PUBLIC.contains(path)) r.me();
                Object obj = op.run(r);
                env.addProperty("code", 0);
                env.addProperty("msg", "success");
                env.add("obj", GSON.toJsonTree(obj));
            } catch (Refused e) {
                env.addProperty("code", -1);
                env.addProperty("msg", e.getMessage());
                env.add("obj", null);
            } catch (RuntimeException e) {
                e.printStackTrace();
                env.addProperty("code", -1);
                env.addProperty("msg", "服务器错误: " + e);
                env.add("obj", null);
            }
            env.add("other", null);
            env.addProperty("time", System.currentTimeMillis());
            send(ex, 200, "application/json;charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static void form(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    static void multipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = attr(head, "name"), fileName = attr(head, "filename");
            if (fileName != null) {
                r.files.put(name, content);
                r.fileNames.put(name, fileName);
            } else if (name != null) {
                r.params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    static String attr(String head, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    static int indexOf(byte[] in, byte[] what, int from) {
        outer:
        for (int i = Math.max(0, from); i <= in.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (in[i + j] != what[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    // ===== the generic store: operations on a collection of records =====

    /** Stores a new record under a new id and returns it. */
    public static synchronized Map<String, Object> put(String coll, Map<String, Object> rec) {
        rec.put("id", nextId++);
        rec.putIfAbsent("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        records(coll).add(rec);
        return rec;
    }

    public static List<Map<String, Object>> records(String coll) {
        return store.computeIfAbsent(coll, k -> new ArrayList<>());
    }

    public static Map<String, Object> find(String coll, Object id) {
        for (Map<String, Object> rec : records(coll)) {
            if (String.valueOf(rec.get("id")).equals(String.valueOf(id))) return rec;
        }
        return null;
    }

    static Map<String, Object> mine(Req r, String coll, String idParam) {
        Map<String, Object> rec = find(coll, r.p(idParam));
        if (rec == null) throw new Refused("记录不存在");
        if (rec.containsKey("userId") && !String.valueOf(rec.get("userId")).equals(String.valueOf(r.me().get("id")))) {
            throw new Refused("无权操作");
        }
        return rec;
    }

    /** create: the request's fields, typed after the collection's shape, with the author; obj = new id. */
    public static Op create(String coll) {
        return r -> {
            Map<String, Object> rec = new LinkedHashMap<>();
            rec.put("userId", r.me().get("id"));
            merge(coll, rec, r.params);
            return put(coll, rec).get("id");
        };
    }

    public static Op update(String coll, String idParam) {
        return r -> {
            merge(coll, mine(r, coll, idParam), r.params);
            return null;
        };
    }

    public static Op delete(String coll, String idParam) {
        return r -> {
            records(coll).remove(mine(r, coll, idParam));
            return null;
        };
    }

    /** toggle: sets (on) or clears a relation from the session user to the record named by param. */
    public static Op toggle(String rel, String param, boolean on) {
        return r -> {
            String key = rel + ":" + r.me().get("id") + ":" + r.p(param);
            if (on) relations.add(key); else relations.remove(key);
            return null;
        };
    }

    public static boolean has(String rel, Object from, Object to) {
        return relations.contains(rel + ":" + from + ":" + to);
    }

    /** Counts a relation; null stands for any end. */
    public static int count(String rel, Object from, Object to) {
        int n = 0;
        for (String k : relations) {
            String[] p = k.split(":");
            if (p[0].equals(rel) && (from == null || p[1].equals(String.valueOf(from)))
                    && (to == null || p[2].equals(String.valueOf(to)))) n++;
        }
        return n;
    }

    public static Op detail(String coll, String idParam) {
        return r -> {
            Map<String, Object> rec = find(coll, r.p(idParam));
            if (rec == null) throw new Refused("记录不存在");
            return view(coll, rec, r);
        };
    }

    /** page: the records matching the filters, newest first, in {list, total, pageNum, pageSize, pages, isLastPage}. */
    public static Op page(String coll, String... filters) {
        return r -> page(r, select(r, coll, filters));
    }

    public static Op list(String coll, String... filters) {
        return r -> select(r, coll, filters);
    }

    /** option-list: a fixed list (or object) from options.json "baseItem". */
    public static Op options(String name) {
        return r -> plain(DATA.getAsJsonObject("baseItem").get(name));
    }

    /**
     * The records shown, newest first. A filter "field" keeps records whose field equals the parameter of
     * that name (when sent and not empty); "@field" keeps those whose field is the session user's id.
     */
    public static List<Map<String, Object>> select(Req r, String coll, String... filters) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> rec : records(coll)) {
            boolean keep = true;
            for (String f : filters) {
                String want = f.startsWith("@") ? String.valueOf(r.me().get("id")) : r.p(f);
                String field = f.replace("@", "");
                if (!want.isEmpty() && !want.equals(String.valueOf(rec.get(field)))) keep = false;
            }
            if (keep) out.add(view(coll, rec, r));
        }
        Collections.reverse(out);
        return out;
    }

    public static Map<String, Object> page(Req r, List<Map<String, Object>> all) {
        int num = Math.max(1, r.i("pageNum", 1)), size = Math.max(1, r.i("pageSize", 10));
        int from = Math.min(all.size(), (num - 1) * size), to = Math.min(all.size(), from + size);
        int pages = (all.size() + size - 1) / size;
        return map("list", new ArrayList<>(all.subList(from, to)), "total", all.size(), "pageNum", num,
                "pageSize", size, "size", to - from, "pages", pages, "isFirstPage", num == 1,
                "isLastPage", num >= pages, "hasNextPage", num < pages);
    }

    /** A record as the app reads it: the collection's shape (defaults), the record, then its View. */
    public static Map<String, Object> view(String coll, Map<String, Object> rec, Req r) {
        Map<String, Object> out = shape(coll);
        out.putAll(rec);
        out.remove("pwd");
        View v = VIEWS.get(coll);
        if (v != null) v.fill(out, r);
        return out;
    }

    static List<Map<String, Object>> shaped(String coll, List<?> items) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object o : items) out.add(view(coll, (Map<String, Object>) o, null));
        return out;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> shape(String coll) {
        if (SHAPES.containsKey(coll)) return new LinkedHashMap<>(SHAPES.get(coll));
        JsonElement s = DATA.getAsJsonObject("shapes").get(coll);
        return s == null ? new LinkedHashMap<>() : (Map<String, Object>) plain(s);
    }

    /** Copies request fields into a record, each typed like the shape's default for it. */
    public static void merge(String coll, Map<String, Object> rec, Map<String, String> in) {
        Map<String, Object> shape = shape(coll);
        for (Map.Entry<String, String> e : in.entrySet()) {
            String k = e.getKey(), v = e.getValue();
            if (k.isEmpty() || k.equals("id") || k.equals("token") || "null".equals(v)) continue;
            rec.put(k, typed(shape.get(k), v));
        }
    }

    static Object typed(Object like, String v) {
        try {
            if (like instanceof Integer) return (int) Double.parseDouble(v);
            if (like instanceof Double) return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return like;
        }
        if (like instanceof Boolean) return v.equals("true") || v.equals("1");
        return v;
    }

    /** The URL the app loads for an upload key (full URLs pass through). */
    public static String url(Object key) {
        String k = key == null ? "" : key.toString();
        return k.isEmpty() || k.startsWith("http") ? k : base + "files/" + k;
    }

    static Object upload(Req r) {
        byte[] bytes = r.files.get("file");
        if (bytes == null) throw new Refused("请选择文件");
        String key = UUID.randomUUID() + "-" + r.fileNames.get("file").replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(key, bytes);
        return map("key", key, "url", url(key));
    }

    // ===== accounts =====

    static Map<String, Object> account(String phoneEmail) {
        for (Map<String, Object> u : records("user")) {
            if (phoneEmail.equals(u.get("phone")) || phoneEmail.equals(u.get("email"))) return u;
        }
        return null;
    }

    static Object sendCode(Req r) {
        if (r.p("phoneEmail").isEmpty()) throw new Refused("请输入手机号或邮箱");
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        codes.put(r.p("phoneEmail"), code);
        return code;
    }

    static Object checkCode(String phoneEmail, String code) {
        if (code.isEmpty() || !code.equals(codes.get(phoneEmail))) throw new Refused("验证码错误");
        return null;
    }

    static String session(Map<String, Object> user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.get("id"));
        return token;
    }

    static Object register(Req r) {
        String name = r.p("phoneEmail");
        if (name.isEmpty()) throw new Refused("请输入手机号或邮箱");
        if (account(name) != null) throw new Refused("该账号已注册");
        checkCode(name, r.p("code"));
        if (r.p("pwd").isEmpty()) throw new Refused("请输入密码");
        Object parentId = 0;
        if (!r.p("parentName").isEmpty()) {
            Map<String, Object> parent = null;
            for (Map<String, Object> u : records("user")) {
                if (r.p("parentName").equals(String.valueOf(u.get("inviteCode")))) parent = u;
            }
            if (parent == null) parent = account(r.p("parentName"));
            if (parent == null) throw new Refused("邀请人不存在");
            parentId = parent.get("id");
        }
        Map<String, Object> u = newUser();
        u.put(name.contains("@") ? "email" : "phone", name);
        u.put("pwd", r.p("pwd"));
        u.put("parentId", parentId);
        u.put("nickName", "舞友" + u.get("id"));
        codes.remove(name);
        return map("token", session(u));
    }

    /** A new account (registered, or made as a studio's staff): its numbers, chat token and default picture. */
    static Map<String, Object> newUser() {
        Map<String, Object> u = put("user", new LinkedHashMap<>());
        int id = (Integer) u.get("id");
        u.put("picUrl", url(DEFAULT_PIC));
        u.put("danceNumber", String.valueOf(100000 + id));
        u.put("inviteCode", 100000 + id);
        u.put("rytoken", "im-" + UUID.randomUUID() + ":" + id);
        return u;
    }

    static Object login(Req r) {
        Map<String, Object> u = account(r.p("name"));
        if (u == null) throw new Refused("账号不存在");
        if (!r.p("password").equals(u.get("pwd"))) throw new Refused("密码错误");
        return map("token", session(u), "name", u.get("nickName"), "rytoken", u.get("rytoken"));
    }

    static Object forgetPassword(Req r) {
        Map<String, Object> u = account(r.p("name"));
        if (u == null) throw new Refused("账号不存在");
        checkCode(r.p("name"), r.p("code"));
        if (r.p("pwd").isEmpty()) throw new Refused("请输入密码");
        u.put("pwd", r.p("pwd"));
        codes.remove(r.p("name"));
        return null;
    }

    // ===== profile =====

    /** front/user/modify: only the fields sent; danceId may be a key or (resent) a name, codes get names. */
    static Object modify(Req r) {
        Map<String, Object> u = r.me();
        Map<String, String> in = new HashMap<>();
        String[][] names = {{"nickname", "nickName"}, {"pic", "picUrl"}, {"danceId", "danceType"}, {"sex", "sex"},
                {"birthday", "birthday"}, {"remark", "remark"}, {"danceNumber", "danceNumber"}};
        for (String[] n : names) {
            if (r.params.containsKey(n[0])) in.put(n[1], r.params.get(n[0]));
        }
        if (in.containsKey("danceType")) in.put("danceType", optionName("danceType", in.get("danceType")));
        if (in.containsKey("danceNumber")) AccountRoutes.danceNumber(u, in.get("danceNumber"));
        for (String level : new String[]{"nation", "province", "city", "county"}) {
            if (!r.params.containsKey(level + "Code")) continue;
            String code = r.p(level + "Code");
            in.put(level + "Code", code);
            List<?> from = (List<?>) plain(DATA.get(level.equals("nation") ? "zones" : "areas"));
            String name = "";
            for (Object o : from) {
                Map<?, ?> a = (Map<?, ?>) o;
                if (code.equals(a.get("key"))) name = String.valueOf(a.get(level.equals("nation") ? "cnName" : "name"));
            }
            in.put(level + "Name", name);
        }
        merge("user", u, in);
        return null;
    }

    static String optionName(String list, String keyOrName) {
        for (Object o : (List<?>) plain(DATA.getAsJsonObject("baseItem").get(list))) {
            Map<?, ?> item = (Map<?, ?>) o;
            if (keyOrName.equals(String.valueOf(item.get("key")))) return String.valueOf(item.get("name"));
        }
        return keyOrName;
    }

    static void userView(Map<String, Object> out, Req r) {
        Object id = out.get("id");
        out.put("userId", id);
        out.put("picUrl", url(out.get("picUrl")));
        out.put("bgUrl", url(out.get("bgUrl")));
        out.put("fansAmount", count("follow", null, id));
        out.put("followAmount", count("follow", id, null));
        out.put("followFlag", r != null && r.user != null && has("follow", r.user.get("id"), id));
        try {
            out.put("age", Period.between(LocalDate.parse(String.valueOf(out.get("birthday"))), LocalDate.now()).getYears());
        } catch (RuntimeException e) {
            out.put("age", 0);
        }
    }

    /** search/getBaseUserInfo, search/getUserInfo: the user card (UserInfoBean). */
    static Object userCard(Req r) {
        Map<String, Object> rec = find("user", r.p("userId"));
        if (rec == null) throw new Refused("用户不存在");
        Map<String, Object> u = view("user", rec, r);
        return map("id", u.get("id"), "name", u.get("nickName"), "pic", u.get("picUrl"), "sex", u.get("sex"),
                "attention", u.get("followAmount"), "like", u.get("pariseAmount"), "works", u.get("videoAmount"),
                "fans", u.get("fansAmount"), "status", 0, "hasAtt", (Boolean) u.get("followFlag") ? 1 : 0,
                "remark", u.get("remark"));
    }

    static List<Object> areas(String pid) {
        List<Object> out = new ArrayList<>();
        for (Object o : (List<?>) plain(DATA.get("areas"))) {
            if (pid.equals(((Map<?, ?>) o).get("pid"))) out.add(o);
        }
        return out;
    }

    // ===== data =====

    static JsonObject load() {
        return JsonParser.parseString(new String(beside("options.json"), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** A file beside this one: from the source tree when run from the project, else from the classpath. */
    static byte[] beside(String name) {
        try {
            File f = new File(System.getProperty("user.dir"), "stubs/server/com/obrito/playdance/server/" + name);
            if (f.exists()) return Files.readAllBytes(f.toPath());
            try (InputStream in = BackendServer.class.getResourceAsStream(name)) {
                return in.readAllBytes();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** JSON to plain maps, lists, Strings, Booleans, Integers (whole numbers) and Doubles. */
    public static Object plain(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) m.put(x.getKey(), plain(x.getValue()));
            return m;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement x : e.getAsJsonArray()) l.add(plain(x));
            return l;
        }
        if (e.getAsJsonPrimitive().isBoolean()) return e.getAsBoolean();
        if (e.getAsJsonPrimitive().isString()) return e.getAsString();
        double d = e.getAsDouble();
        return d == Math.rint(d) && Math.abs(d) < Integer.MAX_VALUE ? (Object) (int) d : (Object) d;
    }

    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
