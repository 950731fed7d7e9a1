/*
 * Stand-in for the WeChat app, which these machines lack; the WeChat SDK (the real package) stays.
 * Not a rebuilt WeChat: the screen the SDK opens with the app's request (this class's name is the
 * one the SDK sends to), which answers at once as WeChat does, by opening the app's
 * .wxapi.WXEntryActivity through the SDK's channel with the response that the SDK hands to onResp:
 * for a sign-in (SendAuth) a success with a code of its own making and the request's state, for a
 * share (SendMessageToWX) a success. It computes nothing for the app. The host installs it as the
 * package com.tencent.mm (StandIn.installWeChat in the test sources).
 */
package com.tencent.mm.plugin.base.stub;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.util.UUID;

public class WXEntryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle request = getIntent().getExtras();
        BaseReq asked;
        BaseResp response;
        // Unlike real WeChat, this checks neither the calling app's id nor its signing before it
        // answers.
        switch (request.getInt("_wxapi_command_type")) {
            case ConstantsAPI.COMMAND_SENDAUTH:
                SendAuth.Req auth = new SendAuth.Req(request);
                SendAuth.Resp signIn = new SendAuth.Resp();
                signIn.code = UUID.randomUUID().toString().replace("-", "");
                signIn.state = auth.state;
                asked = auth;
                response = signIn;
                break;
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                asked = new SendMessageToWX.Req(request);
                response = new SendMessageToWX.Resp();
                break;
            default:
                finish();
                return;
        }
        response.errCode = BaseResp.ErrCode.ERR_OK;
        response.transaction = asked.transaction;
        Bundle answer = new Bundle();
        response.toBundle(answer);
        answer.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = request.getString(ConstantsAPI.APP_PACKAGE);
        args.content = request.getString(ConstantsAPI.CONTENT);
        args.bundle = answer;
        MMessageActV2.send(this, args);
        finish();
    }
}
