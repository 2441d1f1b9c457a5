// Stand-in for ShareSDK's QQ zone platform: only its name is used.
package cn.sharesdk.tencent.qzone;

public class QZone {

    public static final String NAME = "QZone";
}
