/*
 * Hosts the main screen, where a five-tab bottom bar switches between five fragments created
 * through router paths and kept together in R.id.content_main. Only one fragment is visible at a
 * time, and the other four stay hidden. initView builds the tab entries, adds or restores the
 * fragments, schedules an update check and attaches the floating voice view; initData acts on a
 * splash ad passed in the intent. switchTo is the only place that changes the visible fragment and
 * the status bar mode, and it is reached from tab clicks, startup and the
 * "tag_hudong_want_message" event. A coroutine refreshes the login ticket on a fixed period, and
 * the back key must be pressed twice within two seconds before every tracked activity is closed.
 */
package com.ixvatro.main.mvp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.orhanobut.logger.Logger
import com.ixvatro.arms.base.BaseFragment
import com.ixvatro.arms.di.component.AppComponent
import com.ixvatro.arms.mvp.IPresenter
import com.ixvatro.arms.utils.ArmsUtils
import com.ixvatro.arms.utils.DeviceParameter
import com.ixvatro.commonbusiness.dispatch.DispatchContentHelper
import com.ixvatro.commonsdk.utils.CommonUtils
import com.ixvatro.commonsdk.utils.MainHandler
import com.ixvatro.commonsdk.utils.StatusBarUtil
import com.ixvatro.commonsdk.utils.SystemManager
import com.ixvatro.commonsdk.utils.ToastUtils
import com.ixvatro.commonview.base.BaseStatusBarActivity
import com.ixvatro.commonview.widget.tablayout.CommonTabLayout
import com.ixvatro.commonview.widget.tablayout.listener.CustomTabEntity
import com.ixvatro.commonview.widget.tablayout.listener.OnTabSelectListener
import com.ixvatro.main.R
import com.ixvatro.main.app.MainRouterHelper
import com.ixvatro.main.bean.SplashAdData
import com.ixvatro.main.viewmodel.LoginViewModel
import com.ixvatro.router.RouterDataManager
import com.ixvatro.router.RouterHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.simple.eventbus.Subscriber

@Route(path = "/app/main")
class MainActivity : BaseStatusBarActivity<IPresenter>() {

    private var mTabLayout: CommonTabLayout? = null
    /**
     * Both icon arrays are indexed by tab position, in step with main_tab_title_array. initTab
     * reads index i from all three, so the title array must not have more than five entries.
     */
    private val mIconUnselectIds = intArrayOf(
        R.drawable.btn_bottom_one_nor, R.drawable.btn_bottom_two_nor,
        R.drawable.btn_bottom_three_nor, R.drawable.btn_bottom_four_nor, R.drawable.btn_bottom_five_nor
    )
    private val mIconSelectIds = intArrayOf(
        R.drawable.btn_bottom_one_sele, R.drawable.btn_bottom_two_sele,
        R.drawable.btn_bottom_three_sele, R.drawable.btn_bottom_four_sele, R.drawable.btn_bottom_five_sele
    )
    private val mTabEntities = ArrayList<CustomTabEntity>()
    private var tabTitles: Array<String>? = null
    private var currentFragmentId = 0

    override fun setupActivityComponent(appComponent: AppComponent) {

    }

    /**
     * Holds the audio container view, and the same map is passed to the music module's
     * "addFloatingAudioView" on every onResume.
     */
    private var params: HashMap<String, Any?>? = null
    private var mPostion: Int = 0
    /**
     * Time of the last back press that showed the exit toast. Because it starts at 0, the first
     * press always falls outside the exit window.
     */
    private var exitTime: Long = 0

    /**
     * Window in milliseconds for the second back press. For example, a first press at t=10000 and
     * a second at t=11500 gives a difference of 1500, which is not over 2000, so the app exits.
     */
    private val APP_EXIT_TIMER = 2000L

    private var mAudioContainer: FrameLayout? = null

    /**
     * These fragment references are filled either by creation or, after a restore, by tag lookup,
     * so they can be null. switchTo creates a new fragment when none with the target's tag is
     * found in the manager.
     */
    private var homeFragment: BaseFragment<*>? = null
    private var infoFragment: BaseFragment<*>? = null
    private var hudongFragment: BaseFragment<*>? = null
    private var serviceFragment: BaseFragment<*>? = null
    private var mineFragment: BaseFragment<*>? = null

    /**
     * Obtained through this activity's ViewModelProvider on first access, so the view model is
     * scoped to this activity.
     */
    private val loginVm: LoginViewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelProvider(this)[LoginViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Refresh the login ticket every 12 minutes while the activity is alive
        lifecycleScope.launch(Dispatchers.IO) {

            while (!isDestroyed) {
                // The first refresh runs at once, and each later refresh runs after the wait
                // below. lifecycleScope also cancels this coroutine when the activity is
                // destroyed, which ends the delay early.
                loginVm.refreshTicket()

                delay(1000 * 60 * 12)
            }
        }

    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * The color argument is ignored; light status bar mode is applied 500 ms later through
     * MainHandler.
     */
    override fun setStatusBarColor(color: Int) {
        MainHandler.getInstance().postDelayed({
            StatusBarUtil.setLightMode(this@MainActivity)
        }, 500)

    }

    override fun useFragment(): Boolean {
        return super.useFragment()
    }

    override fun getLayoutId(): Int {
        return R.layout.main_activity
    }

    override fun initView(savedInstanceState: Bundle?) {
        mTabLayout = findViewById(R.id.tab_layout)
        mAudioContainer = findViewById(R.id.audioContainer)

        params = HashMap()
        params!!["container"] = mAudioContainer
        SystemManager.setAppRunning(true)
        // initTab has to run before initFragment, because initFragment sets mTabLayout.currentTab,
        // which needs the tab data to be present.
        initTab()
        initFragment(savedInstanceState)
        // The update check is posted with a 2 second delay and runs with mContext.
        MainHandler.getInstance().postDelayed({
            MainRouterHelper.checkUpdate(mContext)
        }, 2000)
        addVoiceView()
    }

    @Subscriber(tag = "nightMode")
    fun nightMode(data: Any?) {
        nightModeConfig()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Acts on linkType: "1" opens article detail, "2" opens an external browser and "3" opens
        // the in-app link page with linkValue as its url. "0", any other value or a missing extra
        // does nothing.
        val adData: SplashAdData? = intent.getParcelableExtra("data")
        if (adData != null) {
            when (adData.linkType) {
                "0" -> {

                }
                "1" -> {
                    DispatchContentHelper.openDetail(
                        this@MainActivity, adData.articleId, adData.articleType,
                        adData.sysCode, "", "", null
                    )
                }
                "2" -> {
                    CommonUtils.startBrowser(mContext, adData.linkValue)
                }
                "3" -> {
                    val bundle = Bundle()
                    bundle.putString("url", adData.linkValue)
                    RouterHelper.open(mContext, "/detail/link", bundle)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the music module is asked to add its floating audio view into
        // the container each time.
        RouterDataManager.doMusicMethod(this, "addFloatingAudioView", params)
    }

    override fun onPause() {
        super.onPause()
        // Video lists are paused whenever this screen leaves the foreground.
        RouterDataManager.doVideoMethod(mContext, "pauseVideoList", null)
    }

    private fun initTab() {
        tabTitles = resources.getStringArray(R.array.main_tab_title_array)
        if (tabTitles != null) {
            for (i in tabTitles!!.indices) {
                mTabEntities.add(TabEntity(tabTitles!![i], mIconSelectIds[i], mIconUnselectIds[i]))
            }
        }
        // setTabData is called after the loop, so the bar receives all entries at once.
        mTabLayout!!.setTabData(mTabEntities)
        mTabLayout!!.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                currentFragmentId = position

                // A playing video list is paused before the visible fragment changes.
                RouterDataManager.doVideoMethod(mContext, "pauseVideoList", null)
                switchTo(position)
                if (position == 0) {

                    mPostion = 0

                    val mFragment = supportFragmentManager.findFragmentByTag(TAG_HOME) as BaseFragment<*>?
                }
            }

            override fun onTabReselect(position: Int) {
            }
        })
    }

    private fun initFragment(savedInstanceState: Bundle?) {
        var currentTabPosition = 0
        val manager = supportFragmentManager
        val transaction = manager.beginTransaction()

        // On restore, the fragments the manager kept are looked up by tag, and the saved tab is
        // read back; it is 0 if the key is missing. On a fresh start, all five fragments are
        // created and added in a single transaction.
        if (savedInstanceState != null) {
            homeFragment = manager.findFragmentByTag(TAG_HOME) as BaseFragment<*>?
            mineFragment = manager.findFragmentByTag(TAG_MINE) as BaseFragment<*>?
            infoFragment = manager.findFragmentByTag(TAG_INFO) as BaseFragment<*>?
            hudongFragment = manager.findFragmentByTag(TAG_HUDONG) as BaseFragment<*>?
            serviceFragment = manager.findFragmentByTag(TAG_SERVICE) as BaseFragment<*>?
            currentTabPosition = savedInstanceState.getInt("HOME_CURRENT_TAB_POSITION")
        } else {
            homeFragment = getHomeFragment()

            mineFragment = getMineFragment()

            infoFragment = getInfoFragment()

            hudongFragment = getHudongFragment()

            serviceFragment = getServiceFragment()

            transaction.add(R.id.content_main, homeFragment!!, TAG_HOME)
            transaction.add(R.id.content_main, mineFragment!!, TAG_MINE)
            transaction.add(R.id.content_main, infoFragment!!, TAG_INFO)
            transaction.add(R.id.content_main, hudongFragment!!, TAG_HUDONG)
            transaction.add(R.id.content_main, serviceFragment!!, TAG_SERVICE)
        }
        // executePendingTransactions applies the adds at once. Without it, switchTo's
        // findFragmentByTag checks would not see them and would add second copies.
        transaction.commit()
        manager.executePendingTransactions()

        switchTo(currentTabPosition)
        mTabLayout!!.currentTab = currentTabPosition
    }

    /**
     * Each branch hides the other four fragments that are not null, and creates and adds the
     * target when no fragment with its tag exists. It then shows the target and sets the status
     * bar mode: light for tabs 0 and 4, dark for tabs 1 to 3. Any other position matches no
     * branch, so nothing is committed.
     */
    private fun switchTo(position: Int) {
        val transaction = supportFragmentManager.beginTransaction()

        mPostion = position
        when (position) {
            0 -> {
                if (mineFragment != null)
                    transaction.hide(mineFragment!!)
                if (infoFragment != null)
                    transaction.hide(infoFragment!!)
                if (hudongFragment != null)
                    transaction.hide(hudongFragment!!)
                if (serviceFragment != null)
                    transaction.hide(serviceFragment!!)
                if (supportFragmentManager.findFragmentByTag(TAG_HOME) == null) {
                    homeFragment = getHomeFragment()
                    transaction.add(R.id.content_main, homeFragment!!, TAG_HOME)
                }
                transaction.show(homeFragment!!)
                // commitAllowingStateLoss lets a switch go through even after state has been
                // saved, for example when triggered by an event. Such a change may be missing
                // after a restore.
                transaction.commitAllowingStateLoss()
                StatusBarUtil.setLightMode(this)
            }
            1 -> {
                if (homeFragment != null)
                    transaction.hide(homeFragment!!)
                if (hudongFragment != null)
                    transaction.hide(hudongFragment!!)
                if (serviceFragment != null)
                    transaction.hide(serviceFragment!!)
                if (mineFragment != null)
                    transaction.hide(mineFragment!!)
                if (supportFragmentManager.findFragmentByTag(TAG_INFO) == null) {
                    infoFragment = getInfoFragment()
                    transaction.add(R.id.content_main, infoFragment!!, TAG_INFO)
                }
                transaction.show(infoFragment!!)
                transaction.commitAllowingStateLoss()
                StatusBarUtil.setDarkMode(this)
            }
            2 -> {
                if (homeFragment != null)
                    transaction.hide(homeFragment!!)
                if (infoFragment != null)
                    transaction.hide(infoFragment!!)
                if (serviceFragment != null)
                    transaction.hide(serviceFragment!!)
                if (mineFragment != null)
                    transaction.hide(mineFragment!!)
                if (supportFragmentManager.findFragmentByTag(TAG_HUDONG) == null) {
                    hudongFragment = getHudongFragment()
                    transaction.add(R.id.content_main, hudongFragment!!, TAG_HUDONG)
                }
                transaction.show(hudongFragment!!)
                transaction.commitAllowingStateLoss()
                StatusBarUtil.setDarkMode(this)
            }
            3 -> {
                if (homeFragment != null)
                    transaction.hide(homeFragment!!)
                if (hudongFragment != null)
                    transaction.hide(hudongFragment!!)
                if (mineFragment != null)
                    transaction.hide(mineFragment!!)
                if (infoFragment != null)
                    transaction.hide(infoFragment!!)
                if (supportFragmentManager.findFragmentByTag(TAG_SERVICE) == null) {
                    serviceFragment = getServiceFragment()
                    transaction.add(R.id.content_main, serviceFragment!!, TAG_SERVICE)
                }
                transaction.show(serviceFragment!!)
                transaction.commitAllowingStateLoss()
                StatusBarUtil.setDarkMode(this)
            }
            4 -> {
                if (homeFragment != null)
                    transaction.hide(homeFragment!!)
                if (hudongFragment != null)
                    transaction.hide(hudongFragment!!)
                if (serviceFragment != null)
                    transaction.hide(serviceFragment!!)
                if (infoFragment != null)
                    transaction.hide(infoFragment!!)
                if (supportFragmentManager.findFragmentByTag(TAG_MINE) == null) {
                    mineFragment = getMineFragment()
                    transaction.add(R.id.content_main, mineFragment!!, TAG_MINE)
                }
                transaction.show(mineFragment!!)
                transaction.commitAllowingStateLoss()
                StatusBarUtil.setLightMode(this)
            }
        }
    }

    /**
     * Each of these getters opens a router path and casts the result. The route must resolve to a
     * BaseFragment, or the cast throws ClassCastException.
     */
    fun getHomeFragment(): BaseFragment<*> {
        return RouterHelper.open(this, "/news/home") as BaseFragment<*>
    }

    fun getMineFragment(): BaseFragment<*> {
        return RouterHelper.open(this, "/mine/mine_fragment") as BaseFragment<*>
    }

    fun getInfoFragment(): BaseFragment<*> {
        return RouterHelper.open(this, "/news/info_index") as BaseFragment<*>
    }

    fun getHudongFragment(): BaseFragment<*> {
        return RouterHelper.open(this, "/news/hudong_index") as BaseFragment<*>
    }


    fun getServiceFragment(): BaseFragment<*> {
        return RouterHelper.open(this, "/news/service_index") as BaseFragment<*>
    }


    /**
     * Only back key-down events are handled here. In landscape, the press goes to the video
     * module's back handling. In portrait, it follows the double-press exit rule: a press more
     * than APP_EXIT_TIMER after exitTime shows a toast and resets exitTime, and a press within
     * that time exits.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            if (DeviceParameter.isLand(this)) {
                RouterDataManager.doVideoMethod(this, "onBackPressd", null)
            } else {
                // Exit only when back is pressed twice within APP_EXIT_TIMER
                if (System.currentTimeMillis() - exitTime > APP_EXIT_TIMER) {
                    ToastUtils.showShort(this.applicationContext, getString(R.string.app_exit_notify_text))
                    exitTime = System.currentTimeMillis()
                } else {
                    // On exit, the video and music modules are stopped and the app flags are
                    // cleared. Then every activity held by the app manager is closed before this
                    // one finishes.
                    RouterDataManager.doVideoMethod(this, "exit", null)
                    RouterDataManager.doMusicMethod(this, "exit", null)
                    SystemManager.setAppRunning(false)
                    SystemManager.setIsOpenSplash(false)
                    ArmsUtils.obtainAppComponentFromContext(this).appManager().killAll()
                    finish()
                }
            }

            // The back key-down is consumed without reaching super, so the default back handling
            // does not run. All other events pass through to super.
            return false
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * Saves the selected tab under the same key that initFragment reads back when state is
     * restored.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (mTabLayout != null)
            outState.putInt("HOME_CURRENT_TAB_POSITION", mTabLayout!!.currentTab)

    }

    /**
     * The video and voice modules are stopped before super.onDestroy runs.
     */
    override fun onDestroy() {
        RouterDataManager.doVideoMethod(mContext, "stopVideo", null)
        RouterDataManager.doVoiceMethod(mContext, "destory", null)
        super.onDestroy()
    }

    private fun addVoiceView() {
        // This local map shadows the params field and carries the textSpeak view as the container
        // for the voice module's floating view.
        val params = HashMap<String, Any?>()
        params["container"] = findViewById<View>(R.id.textSpeak)
        RouterDataManager.doVoiceMethod(mContext, "addFloatingView", params)
    }

    /**
     * Only a successful result for request 1000 is handled. An empty or missing "path" extra is
     * ignored. "/detail/link" is reopened with its url and showMore extras, and showMore defaults
     * to false. Any other path is opened without arguments.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                1000 -> {
                    if (data == null) return
                    val path = data.getStringExtra("path")
                    Logger.e("path : $path")
                    if (!TextUtils.isEmpty(path)) {
                        if (path == "/detail/link") {
                            val url = data.getStringExtra("url")
                            val showMore = data.getBooleanExtra("showMore", false)
                            val bundle = Bundle()
                            bundle.putString("url", url)
                            bundle.putBoolean("showMore", showMore)
                            RouterHelper.open(mContext, path, bundle)
                        } else {
                            RouterHelper.open(mContext, path)
                        }
                    }
                }
                else -> {

                }
            }
        }
    }

    /**
     * The event payload is ignored. The tab bar is moved to tab 2 so its highlight matches, then
     * the fragment is switched.
     */
    @Subscriber(tag = "tag_hudong_want_message")
    fun goHudong(data: String?) {
        mTabLayout!!.currentTab = 2
        switchTo(2)
    }

    /**
     * These tags link creation, restore lookups and switchTo's existence checks, so each fragment
     * must keep a distinct tag.
     */
    companion object {
        const val TAG_HOME = "home"
        const val TAG_INFO = "info"
        const val TAG_HUDONG = "hudong"
        const val TAG_SERVICE = "service"
        const val TAG_MINE = "mine"
    }
}
