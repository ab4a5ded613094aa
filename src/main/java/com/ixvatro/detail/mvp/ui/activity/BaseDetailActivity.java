/*
 * Base screen for the detail pages. It reads the article identifiers from the launching Intent,
 * picks the presenter request in fetchDetailData from sysCode and type, and receives the results
 * through the BaseDetailContract.View callbacks. Paper, government and question payloads are
 * converted into ArticleDetailData, so subclasses handle one shape through
 * onFetchDetailDataSuccess. Failures reach onFetchDetailDataError unless an earlier result already
 * delivered data. Each successful load is written to reading history through the router's
 * saveHistory call, and a result code of -1 shows an offline notice and calls back().
 * onActivityResult relays follow-up navigation for results returned under request code 1000.
 */
package com.ixvatro.detail.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixvatro.arms.utils.MLog;
import com.ixvatro.commonbusiness.utils.ResultUtil;
import com.ixvatro.commonsdk.utils.CheckUtils;
import com.ixvatro.commonsdk.utils.MainHandler;
import com.ixvatro.commonsdk.utils.TimeUtils;
import com.ixvatro.commonsdk.utils.ToastUtils;
import com.ixvatro.commonsdk.utils.recommend.RecommendAnalysisUtils;
import com.ixvatro.commonview.base.BaseToolBarActivity;
import com.ixvatro.commonview.base.ToolBarDelegate;
import com.ixvatro.commonview.widget.DetailMoreDialog;
import com.ixvatro.detail.bean.ArticleDetailData;
import com.ixvatro.detail.bean.ArticleDetailResult;
import com.ixvatro.detail.bean.AskDetailData;
import com.ixvatro.detail.bean.AskDetailResult;
import com.ixvatro.detail.bean.GovDetailData;
import com.ixvatro.detail.bean.GovDetailResult;
import com.ixvatro.detail.bean.PaperDetailData;
import com.ixvatro.detail.bean.PaperDetailResult;
import com.ixvatro.detail.mvp.contract.BaseDetailContract;
import com.ixvatro.detail.mvp.presenter.BaseDetailPresenter;
import com.ixvatro.detail.mvp.ui.activity.newdetail.NewsDetailActivity;
import com.ixvatro.detail.utils.DetailUtil;
import com.ixvatro.router.RouterDataManager;
import com.ixvatro.router.RouterHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class BaseDetailActivity<P extends BaseDetailPresenter> extends BaseToolBarActivity<P> implements BaseDetailContract.View {

    protected String articleId;//文章ID
    protected String sysCode;
    protected ArticleDetailData articleDetailData;//文章详情
    protected DetailMoreDialog dialog;
    protected String type;
    protected String categoryId;
    /**
     * Becomes true after the first result that passes ResultUtil.isOK with non-null data, and is
     * never reset. After that, later failures or empty results no longer call
     * onFetchDetailDataError, and the earlier content is left as it was.
     */
    private boolean hasCacheData = false;
    /**
     * Starts as an empty string, but onCreate overwrites it with getStringExtra, which gives null
     * when the Intent has no "url" extra.
     */
    protected String url = "";
    /**
     * Recommendation request id from the Intent. It is sent with the view event in initData and
     * copied onto results in onArticleDetailResult.
     */
    protected String rec_requestid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate so that any override reached while the base class
        // is being created already sees them. If a read throws, the trace is printed and the
        // fields after it keep their previous values.
        try {
            articleId = this.getIntent().getStringExtra("articleId");
            categoryId = this.getIntent().getStringExtra("categoryId");
            sysCode = this.getIntent().getStringExtra("sysCode");
            url = this.getIntent().getStringExtra("url");
            type = this.getIntent().getStringExtra("type");
            rec_requestid = this.getIntent().getStringExtra("rec_requestid");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean useToolBar() {
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        MLog.s("initData=sysCode=" + sysCode);
        // Only sysCode "article" records a recommendation view event, using the Intent's articleId
        // and rec_requestid; other kinds send nothing.
        if ("article".equals(sysCode)) {
            RecommendAnalysisUtils.eventView(this, articleId, rec_requestid);
        }
    }

    @Override
    public void initToolbar(ToolBarDelegate toolBarDelegate) {

    }

    @Override
    public void onArticleDetailResult(ArticleDetailResult result) {
        // There are three outcomes. An OK result with data updates the screen and history. An OK
        // result without data, a null result or a failed result reports an error only if nothing
        // loaded before. A non-null result with code -1 shows the offline notice and leaves the
        // screen after 200 ms.
        if (ResultUtil.isOK(result)) {

            if (result.getData() != null) {
                hasCacheData = true;
                articleDetailData = result.getData();
                // For "link" type articles the share URL is replaced by the article's link, so
                // sharing points to the linked page.
                if("link".equals(articleDetailData.getType())){
                    articleDetailData.setShareUrl(articleDetailData.getLink());
                }
                // Set before onFetchDetailDataSuccess so subclasses see the request id on the data
                // they receive.
                articleDetailData.setRec_requestid(rec_requestid);
                onFetchDetailDataSuccess(articleDetailData);
                // The history entry takes articleId, type and sysCode from the Intent and only the
                // title from the result.
                HashMap<String, Object> map = new HashMap<>();
                map.put("articleId", articleId);
                map.put("type", type);
                map.put("sysCode", sysCode);
                map.put("title",articleDetailData.getListTitle());
                RouterDataManager.doMineMethod(mContext, "saveHistory", map);
            }else if (!hasCacheData){
                onFetchDetailDataError();
            }

        } else {
            // A null result, such as the one the presenter passes on error, skips this check and
            // falls through to the error path below.
            if (result!=null && result.getCode() == -1) {
                ToastUtils.showShort(mContext, "该文章已下线");

                // back() runs 200 ms later through MainHandler instead of right away; the other
                // result handlers here call back() at once.
                MainHandler.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        back();
                    }
                }, 200);
            } else {
                if (!hasCacheData){
                    onFetchDetailDataError();
                }
            }
        }
    }

    @Override
    public void onPaperDetailResult(PaperDetailResult result) {
        if (ResultUtil.isOK(result)) {

            if (result.getData() != null) {
                hasCacheData = true;
                // paperToArticle maps the payload into ArticleDetailData, the shape subclasses
                // expect.
                articleDetailData = paperToArticle(result.getData());
                onFetchDetailDataSuccess(articleDetailData);

                HashMap<String, Object> map = new HashMap<>();
                map.put("articleId", articleId);
                map.put("type", type);
                map.put("sysCode", sysCode);
                // Paper list titles come from shortTitle, which can be empty, so history falls
                // back to the fixed "无标题" (no title) text.
                String title = articleDetailData.getListTitle();
                if (CheckUtils.isNoEmptyStr(title)) {
                    map.put("title", title);
                } else {
                    map.put("title", "无标题");
                }
                RouterDataManager.doMineMethod(mContext, "saveHistory", map);
            }else if (!hasCacheData){
                onFetchDetailDataError();
            }

        } else {
            if (result!=null && result.getCode()==-1) {
                ToastUtils.showShort(this, "该文章已下线");
                back();
            } else {
                if (!hasCacheData){
                    onFetchDetailDataError();
                }
            }
        }
    }

    @Override
    public void onGovrDetailResult(GovDetailResult result) {
        if (ResultUtil.isOK(result)) {

            if (result.getData() != null) {
                hasCacheData = true;
                // govToArticle already applies the "link" share rule, so this path ends with the
                // same shareUrl handling as regular articles.
                articleDetailData = govToArticle(result.getData());
                onFetchDetailDataSuccess(articleDetailData);
                HashMap<String, Object> map = new HashMap<>();
                map.put("articleId", articleId);
                map.put("type", type);
                map.put("sysCode", sysCode);
                map.put("title",articleDetailData.getListTitle());
                RouterDataManager.doMineMethod(mContext, "saveHistory", map);
            }else if (!hasCacheData){
                onFetchDetailDataError();
            }

        } else {
            if (result!=null && result.getCode()==-1) {
                ToastUtils.showShort(this, "该文章已下线");
                back();
            } else {
                if (!hasCacheData){
                    onFetchDetailDataError();
                }
            }
        }
    }

    @Override
    public void onGetAskDetail(AskDetailResult result) {
        if (ResultUtil.isOK(result)) {

            if (result.getData() != null) {
                hasCacheData = true;
                articleDetailData = askToArticle(result.getData());
                onFetchDetailDataSuccess(articleDetailData);
                HashMap<String, Object> map = new HashMap<>();
                map.put("articleId", articleId);
                map.put("type", type);
                map.put("sysCode", sysCode);
                map.put("title",articleDetailData.getListTitle());
                RouterDataManager.doMineMethod(mContext, "saveHistory", map);
            }else if (!hasCacheData){
                onFetchDetailDataError();
            }

        } else {
            if (result!=null && result.getCode()==-1) {
                ToastUtils.showShort(this, "该文章已下线");
                back();
            } else {
                if (!hasCacheData){
                    onFetchDetailDataError();
                }
            }
        }
    }

    @Override
    public void onRmrbPaperDetailResult(PaperDetailResult result) {
        // These results get exactly the paper handling, including the shortTitle-based history
        // title.
        onPaperDetailResult(result);
    }

    /**
     * Conditions are tested in order, sysCode before type, so sysCode "paper" with type "ARTICLE"
     * still requests a paper. With sysCode null and type "PUBLICINFO" the public article call is
     * made. Anything unmatched, including null values, falls through to getArticleDetail. If the
     * presenter is null, nothing is requested and no callback follows.
     */
    public void fetchDetailData(){
        if ("paper".equals(sysCode)){
            if (mPresenter != null) {
                mPresenter.getPaperDetail(articleId);
            }
        }else if ("gov".equals(sysCode)){
            if (mPresenter != null) {
                mPresenter.getGovDetail(articleId);
            }
        }else if ("ask".equals(sysCode)){
            if (mPresenter != null) {
                mPresenter.getAskDetail(articleId);
            }
        }else if ("PUBLICINFO".equals(type)  || "ARTICLE".equals(type) ){
            if (mPresenter != null) {
                mPresenter.getPublicArticle(articleId, type);
            }
        }else {
            if (mPresenter != null) {
                mPresenter.getArticleDetail(categoryId, articleId, sysCode);
            }
        }
    }

    /**
     * Returns null for null input. Both type and sysCode take the payload's sysCode, and the date
     * is TimeUtils.getUtcTime applied to newsTimestamp. images holds only the cover and is left
     * unset when the cover is empty.
     */
    private ArticleDetailData paperToArticle(PaperDetailData paperDetailData) {
        if (paperDetailData == null) {
            return null;
        }
        ArticleDetailData data = new ArticleDetailData();
        data.setArticleId(paperDetailData.getArticleId());
        data.setSysCode(paperDetailData.getSysCode());
        data.setType(paperDetailData.getSysCode());
        data.setCategoryId(paperDetailData.getCategoryId());
        data.setListTitle(paperDetailData.getShortTitle());
        data.setTitle(paperDetailData.getTitle());
        data.setDescription(paperDetailData.getDescription());
        data.setShareUrl(paperDetailData.getShareUrl());
        data.setDate(TimeUtils.getUtcTime(getPaperTime(paperDetailData)));
        ArrayList<String> images = null;
        if (!TextUtils.isEmpty(paperDetailData.getCover())) {
            images = new ArrayList<>();
            images.add(paperDetailData.getCover());
            data.setImages(images);
        }

        return data;
    }

    /**
     * Returns null for null input. Otherwise fields are copied one to one, media are built through
     * DetailUtil.getMediaData, and images are set only when present. As a last step, shareUrl is
     * swapped for link when the type is "link".
     */
    private ArticleDetailData govToArticle(GovDetailData govDetailData) {
        if (govDetailData == null) {
            return null;
        }
        ArticleDetailData data = new ArticleDetailData();
        data.setArticleId(govDetailData.getArticleId());
        data.setId(govDetailData.getId());
        data.setSysCode(govDetailData.getSysCode());
        data.setType(govDetailData.getType());
        data.setCategoryId(govDetailData.getCategoryId());
        data.setListTitle(govDetailData.getListTitle());
        data.setTitle(govDetailData.getTitle());
        data.setDate(govDetailData.getDate());
        data.setDescription(govDetailData.getDescription());
        data.setShareUrl(govDetailData.getShareUrl());
        data.setMedias(DetailUtil.getMediaData(govDetailData));
        data.setOfficeId(govDetailData.getOfficeId());
        data.setOfficeType(govDetailData.getOfficeType());
        data.setLink(govDetailData.getLink());
        data.setComments(govDetailData.getComments());
        data.setLikes(govDetailData.getLikes());
        data.setTags(govDetailData.getTags());
        if (govDetailData.getImages()!=null){
            data.setImages(govDetailData.getImages());
        }
        if("link".equals(data.getType())){
            data.setShareUrl(data.getLink());
        }
        return data;
    }

    /**
     * Returns null for null input. The question's id becomes articleId, the title fills both title
     * and listTitle, commentsNum and zanNum map to comments and likes, and organization maps to
     * source.
     */
    private ArticleDetailData askToArticle(AskDetailData askDetailData) {
        if (askDetailData == null) {
            return null;
        }
        ArticleDetailData data = new ArticleDetailData();
        data.setArticleId(askDetailData.getId());
        data.setTitle(askDetailData.getTitle());
        data.setShareUrl(askDetailData.getShareUrl());
        data.setType(askDetailData.getSysCode());
        data.setSysCode(askDetailData.getSysCode());
        data.setListTitle(askDetailData.getTitle());
        data.setComments(askDetailData.getCommentsNum());
        data.setLikes(askDetailData.getZanNum());
        data.setSource(askDetailData.getOrganization());
        data.setDate(askDetailData.getQuestionTime());
        ArrayList<String> images = null;
        if (!TextUtils.isEmpty(askDetailData.getHeadImage())) {
            images = new ArrayList<>();
            images.add(askDetailData.getHeadImage());
            data.setImages(images);
        }
        // A non-empty share logo replaces the list built from headImage, so when both exist images
        // holds only the share logo.
        if (!TextUtils.isEmpty(askDetailData.getShareLogo())) {
            images = new ArrayList<>();
            images.add(askDetailData.getShareLogo());
            data.setImages(images);
        }
        return data;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for request code 1000 are handled; a missing Intent or an empty
        // "path" extra ends handling here.
        if (resultCode == RESULT_OK && requestCode == 1000) {
            if (data == null) {
                return;
            }
            String path = data.getStringExtra("path");
            int nextRequestCode = data.getIntExtra("code", 0);
            if (TextUtils.isEmpty(path)) {
                return;
            }
            if (path.equals("showDialog")) {
                // The voice dialog opens only for NewsDetailActivity and GalleryActivity, through
                // their bottom bar fields; other subclasses ignore "showDialog".
                if (this instanceof NewsDetailActivity) {
                    ((NewsDetailActivity) this).mBottombar.showVoiceDialog();
                }else if (this instanceof GalleryActivity){
                    ((GalleryActivity) this).postBottomBar.showVoiceDialog();
                }
            } else if (!TextUtils.isEmpty(path)) {
                // Any other path is opened as a route, forwarding the result extras and the "code"
                // extra (default 0) as the request code. "/comment/edit" uses animation index 1 and
                // every other path uses 0.
                int index = 0;
                if (path.equals("/comment/edit")) {
                    index = 1;
                }
                RouterHelper.openForResult(mContext, path, data.getExtras(), nextRequestCode, RouterHelper.getAnim(index), null);
            }
        }
    }

    /**
     * 获取电子版的时间戳
     */
    private long getPaperTime(PaperDetailData detailData) {
        return detailData.getNewsTimestamp();
    }

    /**
     * 获取数据成功处理
     */
    public abstract void onFetchDetailDataSuccess(ArticleDetailData data);

    /**
     * 数据错误处理
     */
    public abstract void onFetchDetailDataError();
}
