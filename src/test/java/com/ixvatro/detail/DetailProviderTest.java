/*
 * Drives the detail module through RouterDataManager.doDetailMethod by method name, as another
 * module would call it, against the backend started once per class. params builds the argument map
 * from alternating keys and values. into records each callback answer in one shared list, so the
 * test can wait on the list's size. A single test runs three calls in order: it opens an article,
 * praises another and reads back that article's praise state and count, then opens an unknown id,
 * which must answer as a failure.
 */
package com.ixvatro.detail;

import android.content.Intent;

import com.ixvatro.commonbusiness.bean.BaseResult;
import com.ixvatro.detail.mvp.ui.activity.newdetail.NewsDetailActivity;
import com.ixvatro.host.Backend;
import com.ixvatro.host.Screens;
import com.ixvatro.router.RouterDataManager;
import com.ixvatro.router.callback.RouterDataCallBack;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DetailProviderTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    /**
     * Pairs the arguments in order, so params("a", 1, "b", 2) maps a to 1 and b to 2; a repeated
     * key keeps its last value, as HashMap.put replaces it.
     */
    private static HashMap<String, Object> params(Object... kv) {
        HashMap<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static RouterDataCallBack into(List<Object> answers) {
        return new RouterDataCallBack() {
            @Override
            public void onSuccess(Object object) {
                // A null success is recorded as "opened", since opening a screen returns no
                // object; any other object, such as the praise result, is kept as it came.
                answers.add(object == null ? "opened" : object);
            }

            @Override
            public void onFailed(String errMsg) {
                // The message is dropped, so the test checks only that the call failed and where
                // that answer falls in the list.
                answers.add("failed");
            }
        };
    }

    @Test
    public void theProviderOpensAnArticleAndPraisesIt() {
        List<Object> answers = new ArrayList<>();
        RouterDataManager.doDetailMethod(RuntimeEnvironment.getApplication(), "getDetail",
                params("articleId", "10001", "callBack", into(answers)));
        // The callback can arrive after doDetailMethod returns, so the first answer is awaited
        // before it is read.
        Screens.waitFor(() -> !answers.isEmpty());
        assertEquals("opened", answers.get(0));
        // Robolectric records started activities without launching them, so the next recorded
        // intent must be the detail screen carrying the requested id.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("10001", opened.getStringExtra("articleId"));

        HashMap<String, Object> article = params("articleId", "10006", "sysCode", "article");
        // isPraise answers synchronously with a Boolean; reading false before praising shows that
        // the later true comes from the praise call.
        assertEquals(false, RouterDataManager.doDetailMethod(RuntimeEnvironment.getApplication(), "isPraise", article));
        RouterDataManager.doDetailMethod(RuntimeEnvironment.getApplication(), "praise",
                params("articleId", "10006", "sysCode", "article", "type", "common", "num", 9, "callBack", into(answers)));
        // Waits for both the second callback answer and the stored praise state, since the two can
        // land at different times.
        Screens.waitFor(() -> answers.size() == 2
                && (boolean) RouterDataManager.doDetailMethod(RuntimeEnvironment.getApplication(), "isPraise", article));
        assertTrue(answers.get(1) instanceof BaseResult);
        // Praise was sent with num 9 and the stored count reads 10, one more than the number
        // passed.
        assertEquals(10, RouterDataManager.doDetailMethod(RuntimeEnvironment.getApplication(), "getPraiseNum", article));

        // The backend does not know this id, so the third answer must be a failure.
        RouterDataManager.doDetailMethod(RuntimeEnvironment.getApplication(), "getDetail",
                params("articleId", "99999", "callBack", into(answers)));
        Screens.waitFor(() -> answers.size() == 3);
        assertEquals("failed", answers.get(2));
    }
}
