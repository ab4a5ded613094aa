/*
 * Robolectric tests of the comment module, reached only through RouterDataManager.doCommentMethod
 * by method name, with the in-app web page screen as host. One test embeds the comment list into a
 * container and records a like in the form page script would send it. The other checks that a
 * reply opens the editor only when the target comment carries an id. Both tests use the backend
 * started once per class, and Screens.waitFor polls for results that arrive asynchronously.
 */
package com.ixvatro.comment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvatro.comment.mvp.ui.activity.CommentEditActivity;
import com.ixvatro.commonbusiness.SingleMMKV;
import com.ixvatro.commonview.widget.recycler.basequick.BaseQuickAdapter;
import com.ixvatro.detail.mvp.ui.activity.InternalWebViewActivity;
import com.ixvatro.host.Backend;
import com.ixvatro.host.Screens;
import com.ixvatro.router.RouterDataManager;
import com.tencent.mmkv.MMKV;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommentProviderTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Test
    public void theProviderEmbedsTheFirstCommentsAndLikesByPageScript() {
        Bundle b = new Bundle();
        b.putString("url", "https://www.hlj.gov.cn/c116056/202412/10001.shtml");
        // The link route opens InternalWebViewActivity on an article page, which gives the
        // embedded comments a real activity to live in.
        InternalWebViewActivity host = Screens.open("/detail/link", b, InternalWebViewActivity.class).get();
        FrameLayout container = new FrameLayout(host);
        // Making the container the content view places it in the activity's view hierarchy.
        host.setContentView(container);
        List<View> clicked = new ArrayList<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("articleId", "10001");
        params.put("sysCode", "article");
        params.put("container", container);
        params.put("onClickListener", (View.OnClickListener) clicked::add);
        // The container and click listener are passed through an untyped params map, so the key
        // names and value types must match what the method reads.
        RouterDataManager.doCommentMethod(host, "addDetailComment", params);

        // Waits until the container holds one RecyclerView whose adapter has five comments, the
        // number the embedded list shows.
        Screens.waitFor(() -> container.getChildCount() == 1
                && ((BaseQuickAdapter<?, ?>) ((RecyclerView) container.getChildAt(0)).getAdapter()).getData().size() == 5);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) container.getChildAt(0)).getAdapter();
        // Besides the five rows, the adapter carries one header and one footer view.
        assertEquals(1, adapter.getHeaderLayoutCount());
        assertEquals(1, adapter.getFooterLayoutCount());

        HashMap<String, Object> article = new HashMap<>();
        article.put("articleId", "10001");
        // getPhraiseId returns the article's liked comment ids as a JSON array string, which is
        // empty before any like.
        assertEquals("[]", RouterDataManager.doCommentMethod(host, "getPhraiseId", article));
        HashMap<String, Object> like = new HashMap<>();
        // The like arrives as a JSON string under data, naming article 10001 and comment 7.
        like.put("data", "{\"articleId\":\"10001\",\"id\":\"7\",\"likes\":4}");
        RouterDataManager.doCommentMethod(host, "phraise", like);
        // The like is recorded asynchronously, so the test polls until comment 7 appears.
        Screens.waitFor(() -> "[7]".equals(RouterDataManager.doCommentMethod(host, "getPhraiseId", article)));
    }

    @Test
    public void aReplyToACommentWithoutAnIdIsDropped() {
        Bundle b = new Bundle();
        b.putString("url", "https://www.hlj.gov.cn/c116056/202412/10001.shtml");
        InternalWebViewActivity host = Screens.open("/detail/link", b, InternalWebViewActivity.class).get();
        MMKV store = SingleMMKV.INSTANCE.getMmkvEncrypted();
        // The ticket is present for both calls, so the only thing that varies is whether
        // commentData has an id.
        store.encode("ticket", "t");
        HashMap<String, Object> reply = new HashMap<>();
        reply.put("articleId", "10001");
        reply.put("sysCode", "article");
        reply.put("commentData", "{\"content\":\"no id\"}");
        RouterDataManager.doCommentMethod(host, "comment", reply);
        assertNull(shadowOf(host).getNextStartedActivity());

        reply.put("commentData", "{\"id\":\"7\",\"content\":\"with id\"}");
        RouterDataManager.doCommentMethod(host, "comment", reply);
        Intent editor = shadowOf(host).getNextStartedActivity();
        // Cleared before the assertion, so a failure cannot leave the ticket behind for later
        // tests.
        store.clearAll();
        assertEquals(CommentEditActivity.class.getName(), editor.getComponent().getClassName());
    }
}
