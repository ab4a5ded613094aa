package com.ixvatro.host;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvatro.arms.utils.PreferenceNoClearUtils;
import com.ixvatro.commonsdk.utils.SystemManager;
import com.ixvatro.main.app.AppConstant;
import com.ixvatro.main.db.AppDatabase;
import com.ixvatro.main.db.dao.GlobalRoomDao;
import com.ixvatro.main.mvp.ui.activity.MainActivity;
import com.ixvatro.main.mvp.ui.activity.SplashActivity;
import com.ixvatro.news.manager.TopChannelManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;


import static org.robolectric.Shadows.shadowOf;

/** The app's later start (privacy agreed, guide seen) as the tests of the screens behind it need it. */
public final class App {

    private App() {
    }

    private static AppDatabase database;

    /**
     * Runs the splash, which sets up the libraries and asks for the main screen, and returns it.
     * Statics outlive a test here, unlike a process on a phone: TopChannelManager keeps the DAO of
     * the first database it saw, so every test gets that one database back, emptied.
     */
    public static SplashActivity splash() {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceNoClearUtils.saveBoolPreference("showPrivacy", false, context);
        SystemManager.setInstalled(context);
        PreferenceNoClearUtils.saveIntPreference("guide_page_version", AppConstant.GUIDE_PAGE_VERSION, context);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        if (database == null) {
            database = GlobalRoomDao.INSTANCE.getAppDb();
            TopChannelManager.INSTANCE.getDaoChannel();
        } else {
            GlobalRoomDao.INSTANCE.setAppDb(database);
            database.clearAllTables();
        }
        return splash;
    }

    /** From the splash to the main screen it opens. */
    public static ActivityController<MainActivity> main() {
        Intent next = shadowOf(splash()).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    /** The row at position, the list laid out tall enough to hold every row. */
    public static View item(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
