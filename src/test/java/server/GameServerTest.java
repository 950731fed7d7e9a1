package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import com.alibaba.fastjson.JSON;
import com.syvavel.phone.config.Config;
import com.syvavel.phone.http.RetrofitJsonConverterFactory;
import com.syvavel.phone.http.RetrofitManager;
import com.syvavel.phone.http.resp.RequestUserInfoResp;
import com.syvavel.phone.http.service.CheckService;
import com.syvavel.phone.http.service.UserService;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/** The calls the start rests on, made with the app's services against the stand-in. */
public class GameServerTest {

    @BeforeClass
    public static void startServer() throws Exception {
        GameServer.start(0).setAppProperties();
    }

    @Test
    public void configCheckAnswersTheKeysTheSplashReads() throws Exception {
        Retrofit check = new Retrofit.Builder()
                .addConverterFactory(new RetrofitJsonConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(Config.NETWORK.INSTANCE.getCHECK_URL())
                .build();
        JSONObject config = new JSONObject(check.create(CheckService.class).checkConfig("19", 13, "huawei").blockingFirst());
        assertEquals(1, config.getInt("showad"));
        assertEquals(0, config.getInt("showProduct"));
        assertEquals("", config.getString("tbk"));
        assertEquals(0, config.getJSONArray("adList").length());
    }

    @Test
    public void aFreshInstallGetsANewUserThatIsKeptAfterwards() {
        UserService users = RetrofitManager.INSTANCE.getInstance().create(UserService.class);
        RequestUserInfoResp created = JSON.parseObject(users.requestUserInfo(null).blockingFirst(), RequestUserInfoResp.class);
        assertEquals(0, created.status);
        assertNotNull(created.data.user_id);

        RequestUserInfoResp again = JSON.parseObject(users.requestUserInfo(created.data.user_id).blockingFirst(), RequestUserInfoResp.class);
        assertEquals(created.data.user_id, again.data.user_id);

        RequestUserInfoResp other = JSON.parseObject(users.requestUserInfo(null).blockingFirst(), RequestUserInfoResp.class);
        assertNotEquals(created.data.user_id, other.data.user_id);

        assertEquals(1, JSON.parseObject(users.requestUserInfo("no-such-code").blockingFirst(), RequestUserInfoResp.class).status);
    }
}
