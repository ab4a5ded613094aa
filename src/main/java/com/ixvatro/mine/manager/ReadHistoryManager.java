/*
 * Keeps a local LitePal table of read articles and turns it into a day-grouped list for display.
 * save upserts one row per articleId with the current time. getHistory first purges rows older
 * than a cutoff and then loads the rest newest first, and convert inserts a header row before each
 * day's entries. delete and deleteAll remove rows and report back through
 * OnHistoryListener.onDelete.
 */
package com.ixvatro.mine.manager;

import com.ixvatro.commonsdk.utils.DateUtils;
import com.ixvatro.commonsdk.utils.MainHandler;
import com.ixvatro.mine.bean.ReadData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import org.litepal.crud.DataSupport;
import org.litepal.crud.callback.FindMultiCallback;
import org.litepal.crud.callback.SaveCallback;
import org.litepal.crud.callback.UpdateOrDeleteCallback;

public class ReadHistoryManager {

    /**
     * Passed to DateUtils.getBeginDayOfSomeday to compute the purge cutoff in getHistory.
     */
    public static final int DAYS_COUNT = 7;

    public static void save(String articleId, String type, String sysCode, String title, String paperName) {
        final ReadData mData = new ReadData();
        mData.setArticleId(articleId);
        mData.setType(type);
        mData.setSysCode(sysCode);
        mData.setTitle(title);
        mData.setReadTime(System.currentTimeMillis());
        mData.setPaperName(paperName);
        // The condition makes LitePal update the existing row with this articleId instead of
        // inserting a duplicate, so rereading an article only moves its readTime forward.
        mData.saveOrUpdateAsync("articleId = ?", articleId).listen(new SaveCallback() {
            @Override
            public void onFinish(boolean b) {

            }
        });
    }

    public static void getHistory(OnHistoryListener listener) {
        long time = DateUtils.getBeginDayOfSomeday(DAYS_COUNT).getTime();
        // The purge must finish before the query, which is why the load runs inside this callback;
        // otherwise expired rows could still be returned.
        DataSupport.deleteAllAsync(ReadData.class,"readTime < ?","" + time).listen(new UpdateOrDeleteCallback() {
            @Override
            public void onFinish(int i) {
                DataSupport.order("readTime desc").findAsync(ReadData.class).listen(new FindMultiCallback() {
                    @Override
                    public <T> void onFinish(List<T> list) {
                        // If the query yields null or no listener was given, onGetHistory is not
                        // called.
                        if (list != null && listener != null) {
                            List<ReadData> histories = (List<ReadData>) list;
                            listener.onGetHistory(histories);
                        }
                    }
                });
            }
        });
    }

    // 按日期分组，并在每组前插入一条带日期和条数的标题项
    public static List<ReadData> convert(List<ReadData> list) {
        if (list != null) {
            int len = list.size();
            // LinkedHashMap keeps days in first-seen order, so a list already sorted newest first
            // gives groups newest day first.
            LinkedHashMap<String, List<ReadData>> map = new LinkedHashMap<>();

            for (int i = 0; i < len; i++) {
                ReadData read = list.get(i);
                long time = read.getReadTime();


                // Items are grouped by calendar day string, not by 24-hour windows, so 23:59 and
                // 00:01 fall in different groups.
                String date = getDay(time);
                if (map.containsKey(date)) {
                    List<ReadData> temp = map.get(date);
                    temp.add(read);
                } else {
                    List<ReadData> temp = new ArrayList<>();
                    temp.add(read);
                    map.put(date, temp);
                }
            }

            List<ReadData> grouped = new ArrayList<>();
            List<List<ReadData>> allValues = new ArrayList<>(map.values());
            for (List<ReadData> l : allValues) {
                // The header is a bare ReadData carrying only a readTime from its day and the
                // day's item count; e.g. 5 reads today and 6 yesterday yield 13 items: header(5),
                // 5 rows, header(6), 6 rows.
                ReadData mReadData = new ReadData();
                mReadData.setReadTime(l.get(0).getReadTime());
                mReadData.setCount(l.size());
                grouped.add(mReadData);
                grouped.addAll(l);
            }
            return grouped;
        }
        // A null input returns null, while an empty input returns an empty list.
        return null;
    }

    public static void delete(List<String> articleIds,OnHistoryListener listener){
        // LitePal takes the WHERE clause in slot 0 and its arguments after it; for ids a and b
        // this becomes {"articleId = ? or articleId = ?", "a", "b"}.
        String[] where = new String[articleIds.size() + 1];

        StringBuffer sb = new StringBuffer();
        int len = articleIds.size();
        for (int i = 0; i < len; i++){
            sb.append("articleId = ?");
            if(i != len -1){
                sb.append(" or ");
            }
        }
        where[0] = sb.toString();

        for (int i = 0; i < len; i++){
            where[i + 1] = articleIds.get(i);
        }

        DataSupport.deleteAllAsync(ReadData.class,where).listen(new UpdateOrDeleteCallback() {
            @Override
            public void onFinish(int row) {
                if (listener != null){
                    // onDelete is posted to the UI thread here, so listeners may touch views.
                    MainHandler.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDelete();
                        }
                    });
                }
            }
        });
    }

    public static void deleteAll(OnHistoryListener listener){
        DataSupport.deleteAllAsync(ReadData.class).listen(new UpdateOrDeleteCallback() {
            @Override
            public void onFinish(int row) {
                DataSupport.deleteAllAsync(ReadData.class).listen(new UpdateOrDeleteCallback() {
                    @Override
                    public void onFinish(int i) {
                        if(listener != null){
                            listener.onDelete();
                        }
                    }
                });
            }
        });
    }

    public static String getDay(long time) {
        Date date = new Date(time);
        // Formats in the default time zone, so grouping follows local days.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    public static void test(){
        org.litepal.crud.DataSupport.deleteAll(ReadData.class);
        List<ReadData> list = new ArrayList<>();

        for (int i = 0; i < 5; i++) {
            ReadData bean = new ReadData();
            bean.setArticleId("" + i + "tmp");
            bean.setType("type+" + i);
            bean.setSysCode("sysCode" + i);
            bean.setTitle("title" + i);
            bean.setReadTime(System.currentTimeMillis());
            list.add(bean);
        }
        for (int i = 0; i < 6; i++) {
            ReadData bean = new ReadData();
            bean.setArticleId("" + i + "tmp1");
            bean.setType("type+" + i);
            bean.setSysCode("sysCode" + i);
            bean.setTitle("title" + i);
            bean.setReadTime(System.currentTimeMillis() - 1000 * 60 * 60 * 24);
            list.add(bean);
        }
        for (int i = 0; i < 4; i++) {
            ReadData bean = new ReadData();
            bean.setArticleId(""+ i+ "tmp2");
            bean.setType("type+" + i);
            bean.setSysCode("sysCode" + i);
            bean.setTitle("title" + i);
            bean.setReadTime(System.currentTimeMillis() - 1000 * 60 * 60 * 24 * 2);
            list.add(bean);
        }
        DataSupport.saveAllAsync(list).listen(new SaveCallback() {
            @Override
            public void onFinish(boolean success) {

            }
        });
    }

    /**
     * Implemented by callers of getHistory, delete and deleteAll; getHistory uses only
     * onGetHistory and the deletes only onDelete.
     */
    public interface OnHistoryListener {
        void onGetHistory(List<ReadData> histories);
        void onDelete();
    }
}
