/*
 * Drives WXEntryActivity under Robolectric with intents and records what reaches the static
 * AbsWXCallbackActivity.handler. One intent is built through the WeChat Open SDK, the other by
 * hand. Each test installs the recording handler through start, creates the activity, then checks
 * the captured response and that the activity is finishing. clearHandler resets the static after
 * every test so that a handler never carries over into the next test.
 */
package com.community.user.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import io.dcloud.share.mm.AbsWXCallbackActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

	/**
	 * JUnit makes a fresh instance for each test, so this starts null and stays null unless onResp
	 * runs, which the forged-intent test relies on.
	 */
	private BaseResp answer;

	private final IWXAPIEventHandler waiting = new IWXAPIEventHandler() {
		@Override
		public void onReq(BaseReq req) {
		}

		@Override
		public void onResp(BaseResp resp) {
			answer = resp;
		}
	};

	@After
	public void clearHandler() {
		AbsWXCallbackActivity.handler = null;
	}

	/** Builds the intent that WeChat delivers, checksum included, as the SDK writes it. */
	private static Intent fromWeChat(BaseResp resp) {
		Application app = RuntimeEnvironment.getApplication();
		MMessageActV2.Args args = new MMessageActV2.Args();
		args.targetPkgName = app.getPackageName();
		args.targetClassName = WXEntryActivity.class.getName();
		args.launchMode = 1;
		args.bundle = new Bundle();
		resp.toBundle(args.bundle);
		args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
		// send starts the activity through the application. Robolectric records that start instead
		// of launching anything, so getNextStartedActivity returns the intent with the extras the
		// SDK wrote.
		MMessageActV2.send(app, args);
		return Shadows.shadowOf(app).getNextStartedActivity();
	}

	private WXEntryActivity start(Intent intent) {
		// Set before create because onCreate handles the intent and finishes at once, so a handler
		// set afterwards would miss the response.
		AbsWXCallbackActivity.handler = waiting;
		return Robolectric.buildActivity(WXEntryActivity.class, intent).create().get();
	}

	@Test
	public void handsWeChatsLoginAnswerToTheWaitingRequestAndCloses() {
		SendAuth.Resp resp = new SendAuth.Resp();
		resp.errCode = BaseResp.ErrCode.ERR_OK;
		resp.code = "auth-code";
		resp.state = "login-state";

		WXEntryActivity activity = start(fromWeChat(resp));

		SendAuth.Resp got = (SendAuth.Resp) answer;
		assertEquals(BaseResp.ErrCode.ERR_OK, got.errCode);
		assertEquals("auth-code", got.code);
		assertEquals("login-state", got.state);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void handsOnNothingFromAnIntentNotFromWeChatAndStillCloses() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class);
		// Only the content extra is set, without the fields that MMessageActV2.send adds. The test
		// expects the SDK to pass nothing on, so the handler is never called and answer stays
		// null.
		intent.putExtra("_mmessage_content", "forged");

		WXEntryActivity activity = start(intent);

		assertNull(answer);
		assertTrue(activity.isFinishing());
	}
}
