/*
 * Stand-in for io.dcloud.share.mm.AbsWXCallbackActivity, the WeChat callback base of the app's
 * runtime (package io.dcloud), which no registry serves. It hands WeChat's answer to the served
 * WeChat Open SDK, which reads and checks it, passes what comes out to the runtime's share or
 * login request that is waiting for it, and finishes.
 */
package io.dcloud.share.mm;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public abstract class AbsWXCallbackActivity extends Activity implements IWXAPIEventHandler {

	/** The runtime's share or login request waiting for WeChat's answer, set before it calls WeChat. */
	public static IWXAPIEventHandler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WXAPIFactory.createWXAPI(this, null).handleIntent(getIntent(), this);
		finish();
	}

	@Override
	public void onReq(BaseReq req) {
		if (handler != null) handler.onReq(req);
	}

	@Override
	public void onResp(BaseResp resp) {
		if (handler != null) handler.onResp(resp);
	}
}
