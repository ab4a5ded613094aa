/*
 * Robolectric tests check that Retrofit services obtained from the app component's repository
 * manager reach the backend started by Backend.start(). They cover both a path relative to the
 * base URL and an absolute URL. A second test checks that the user-agent header from
 * HttpUtils.addUA does not stop requests when the device model name has non-ASCII characters.
 */
package com.ixvatro.arms.di.module;

import com.google.gson.JsonObject;
import com.ixvatro.arms.utils.ArmsUtils;
import com.ixvatro.commonsdk.http.HttpUtils;
import com.ixvatro.host.Backend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import static org.junit.Assert.assertEquals;

/**
 * The server setting sends the app's requests, relative or on another host, to the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ClientModuleTest {

    /**
     * One relative endpoint and one absolute URL in the same interface let a single service
     * exercise both routing cases.
     */
    interface Probe {
        @GET("common/getChannelList")
        Call<JsonObject> channels(@Query("channelCode") String channelCode);

        @GET("https://www.hlj.gov.cn/so/s")
        Call<JsonObject> search(@Query("searchWord") String searchWord, @Query("pageNum") int pageNum,
                                @Query("pageSize") int pageSize);
    }

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    private static Probe probe() {
        return ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication())
                .repositoryManager().obtainRetrofitService(Probe.class);
    }

    @Test
    public void relativeAndAbsoluteUrlsReachTheServer() throws Exception {
        // The channel code comes back under results, which shows the query parameter reached the
        // server.
        JsonObject channels = probe().channels("c116056").execute().body();
        assertEquals(200, channels.get("code").getAsInt());
        assertEquals("c116056", channels.getAsJsonObject("results").get("channelCode").getAsString());

        // A search word that matches nothing gives a total of 0, so the test needs only a
        // well-formed reply and no hits.
        JsonObject search = probe().search("zzz-no-such-word", 0, 10).execute().body();
        assertEquals(0, search.getAsJsonObject("searchResultAll").get("total").getAsInt());
    }

    /** On a device whose model name is not ASCII, requests still go out. */
    @Test
    public void aNonAsciiDeviceModelStillReachesTheServer() throws Exception {
        // ShadowBuild sets Build.MODEL. OkHttp refuses header values with non-ASCII characters, so
        // the call must still succeed with whatever header addUA derives.
        ShadowBuild.setModel("测试机");
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpUtils.addUA(RuntimeEnvironment.getApplication(), builder);
        // Backend.start() is called again here for the base URL that the path is appended to.
        Request request = new Request.Builder().url(Backend.start() + "common/getChannelList?channelCode=c116056").build();
        assertEquals(200, builder.build().newCall(request).execute().code());
    }
}
