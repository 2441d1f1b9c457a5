package com.obrito.playdance.jpush;

import cn.jpush.android.service.JCommonService;

/**
 * 自己定义一个继承自 JCommonService 的 Service
 */
public class MyService extends JCommonService {
}
