/*
 * Gathers app-wide constants: the base address that the relative paths in Actions are appended to,
 * two sets of key strings with sp and eb prefixes, fixed file locations under external storage,
 * two app keys and an int flag. Every field is static and final. The storage paths are the only
 * non-literal values: they are computed once, when the class is first initialized, from the
 * external storage directory at that moment.
 */
package com.obrito.playdance.okhttp;

import android.os.Environment;

public class Const {
    public static final String BASE_URL = "https://api.service.example/";
    public static final String RONG_YUN_KEY = "YOUR_RONG_YUN_APP_KEY";


    /**
     * Each sp-prefixed value is a distinct string. If two fields shared one value, they would be
     * indistinguishable wherever they are used as keys.
     */
    public static final String spUserId = "UserId";
    public static final String spToken = "token";
    public static final String spUserRole = "UserRole";
    public static final String spUserName = "UserName";
    public static final String spUserHead = "UserHead";
    public static final String spImToken = "imToken";
    public static final String spIsPartner = "IsPartner";
    public static final String spVideoPublishType = "VideoPublishType";
    public static final String spJpushId = "JpushId";
    public static final String spIsFirst = "IsFirst";
    public static final String spMusic = "Music";
    public static final String spWorkId = "WorkId";
    public static final String spWorkType = "WorkType";
    public static final String spWorkName = "WorkName";

    public static final String spInviteCode = "InviteCode";
    public static final String spClassId = "ClassId";


    /**
     * The eb-prefixed values are likewise distinct strings. Code that compares against them
     * matches on the exact value, so renaming a field is harmless but changing a value is not.
     */
    public static final String ebLogin = "login";
    public static final String ebWechatPay = "WechatPay";
    public static final String ebSettingPay = "SettingPay";
    public static final String ebModifyUserInfo = "ModifyUserInfo";
    public static final String ebSeekScroll = "SeekScroll";
    public static final String ebSeekStop = "SeekStop";
    public static final String ebSendClassInfo = "SendClassInfo";
    public static final String ebVideoPraise = "VideoPraise";
    public static final String ebVideoPauseOne = "VideoPauseOne";
    public static final String ebVideoPauseTwo = "VideoPauseTwo";
    public static final String ebSearch = "Search";
    public static final String ebStartClass = "StartClass";

    public static final String ebCreateCourse = "CreateCourse";

    public static final String ebCreateManager = "CreateManager";
    public static final String ebCreateTeacher = "CreateTeacher";
    public static final String ebCreateAdviser = "CreateAdviser";
    public static final String ebCreateCourseTime = "CreateCourseTime";
    public static final String ebCreateCharger = "CLireateCharger";
    public static final String ebChooseClear = "ChooseClear";
    public static final String ebCreateBrand = "CreateBrand";
    public static final String ebCreateRoom = "CreateRoom";
    public static final String ebCertify = "Certify";
    public static final String ebVideoPublish = "VideoPublish";



    /**
     * Concatenates the File returned by Environment.getExternalStorageDirectory() as its path
     * string. For a root of /storage/emulated/0 this gives /storage/emulated/0/PlayDance/, and
     * RECORD_FILE_PATH becomes /storage/emulated/0/PlayDance/record.mp4.
     */
    public static final String VIDEO_STORAGE_DIR = Environment.getExternalStorageDirectory() + "/PlayDance/";
    public static final String RECORD_FILE_PATH = VIDEO_STORAGE_DIR + "record.mp4";
    public static final String EDITED_FILE_PATH = VIDEO_STORAGE_DIR + "edited.mp4";
    public static final String COMPOSE_FILE_PATH = VIDEO_STORAGE_DIR + "composed.mp4";
    public static final String TRIM_FILE_PATH = VIDEO_STORAGE_DIR + "trimmed.mp4";
    public static final String TRANSCODE_FILE_PATH = VIDEO_STORAGE_DIR + "transcoded.mp4";
    public static final String IMAGE_FILE_PATH = VIDEO_STORAGE_DIR + "videoImg.jpg";
    /**
     * Ends in a slash, like VIDEO_STORAGE_DIR, so a file name can be appended directly.
     */
    public static final String GIF_STICKER_DIR = VIDEO_STORAGE_DIR + "gif/";
    public static final String MUSIC_FILE_PATH = VIDEO_STORAGE_DIR + "music.mp3";

    public static final String WxPayAppId =  "YOUR_WECHAT_APP_ID";

    public static final int SDK_PAY_FLAG = 1;
}
