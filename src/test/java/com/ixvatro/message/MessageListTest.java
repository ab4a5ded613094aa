/*
 * Opens message list screens through their router paths and checks the rows loaded from the
 * backend. It covers the province-wide list, its order and its tap-through to the detail, the
 * favourites list and its delete button, and the user's own messages filtered by type. rows polls
 * the looper until the adapter holds data. row reads a bound view holder, and the tall screen
 * qualifier gives the list room to lay out the rows the tests tap.
 */
package com.ixvatro.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvatro.commonview.widget.recycler.SimpleRecyclerView;
import com.ixvatro.host.Backend;
import com.ixvatro.message.bean.MsgMessageListContent;
import com.ixvatro.message.mvp.ui.activity.MsgDetailOrdinaryActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static com.ixvatro.message.Screens.idle;
import static com.ixvatro.message.Screens.open;
import static com.ixvatro.message.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class MessageListTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    /**
     * The warning is suppressed because getData is returned as a list of MsgMessageListContent
     * without a checked cast.
     */
    @SuppressWarnings("unchecked")
    static List<MsgMessageListContent> rows(Activity host) {
        SimpleRecyclerView list = host.findViewById(R.id.collectionlist);
        // Data arrives from a background request, so this keeps polling until the adapter exists
        // and is non-empty; a list that stays empty keeps it waiting.
        waitFor(() -> list.getAdapter() != null && !list.getAdapter().getData().isEmpty());
        return list.getAdapter().getData();
    }

    static RecyclerView.ViewHolder row(Activity host, int position) {
        SimpleRecyclerView list = host.findViewById(R.id.collectionlist);
        // Returns null for a position that is not laid out, so the tests only use positions near
        // the top.
        return list.getRecyclerView().findViewHolderForAdapterPosition(position);
    }

    @Test
    public void theProvinceListShowsPublishedMessagesNewestFirstAndOpensTheDetail() {
        Activity all = open("/message/province_all");
        List<MsgMessageListContent> rows = rows(all);
        // Four published rows, with tid 4 first and tid 1 last, which shows newest first.
        assertEquals(4, rows.size());
        assertEquals(4, rows.get(0).getTid());
        assertEquals(1, rows.get(3).getTid());

        Screens.forgetStarted(all);
        // forgetStarted just before the click makes the detail intent the next one taken.
        row(all, 0).itemView.findViewById(R.id.msglib_item_message_list_layout).performClick();
        idle();
        Intent detail = shadowOf(all).getNextStartedActivity();
        assertEquals(MsgDetailOrdinaryActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets the message id in the int extra "tid"; 0 is only the default if
        // it is missing.
        assertEquals(4, detail.getIntExtra("tid", 0));
    }

    @Test
    public void collectedMessagesAreListedAndASwipeDeleteRemovesThem() throws Exception {
        // Adds tid 2 to the favourites directly over HTTP, so the collection screen has exactly
        // one row when it opens.
        Screens.post("//v1/user/addFav", "{\"tid\":2}");
        Activity collect = open("/message/message_collect");
        List<MsgMessageListContent> rows = rows(collect);
        assertEquals(1, rows.size());
        assertEquals(2, rows.get(0).getTid());

        row(collect, 0).itemView.findViewById(R.id.collection_item_delete).performClick();
        // rows is the adapter's live list, so the wait ends once the delete removes the row from
        // it.
        waitFor(() -> rows.isEmpty());
        // The server is then asked directly, to confirm the favourite is gone there and not only
        // on screen: code 0 with an empty data array.
        assertEquals("{\"result\":{\"code\":\"0\"},\"resultData\":{\"data\":[]}}",
                Screens.post("//v1/threads/list", "{\"filter\":{},\"listType\":\"collection\"}"));
    }

    @Test
    public void myMessagesListOnlyTheUsersOwnOfTheAskedKind() {
        // ordinary_type 1 picks one kind of the user's own messages; only tid 4 matches.
        Bundle published = new Bundle();
        published.putInt("ordinary_type", 1);
        Activity mine = open("/usercenter/ordinary_message", published);
        List<MsgMessageListContent> rows = rows(mine);
        assertEquals(1, rows.size());
        assertEquals(4, rows.get(0).getTid());
    }
}
