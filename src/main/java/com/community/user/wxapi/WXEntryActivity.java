package com.community.user.wxapi;

import io.dcloud.share.mm.AbsWXCallbackActivity;

/**
 * WeChat callback entry; all handling is inherited from the base activity.
 */
public class WXEntryActivity extends AbsWXCallbackActivity {

}
