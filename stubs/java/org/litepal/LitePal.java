// Stand-in for LitePal 1.x (org.litepal.android:core), not on Maven Central: keeps the context and
// opens the SQLite database named by <dbname> in assets/litepal.xml. The project has no
// litepal.xml yet, so the default "litepal.db" is used; tables are made from the model classes on
// first use, so <version> and <list> are not read.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;

public class LitePal {
    private static Context context;
    private static SQLiteDatabase database;

    public static synchronized void initialize(Context ctx) {
        context = ctx;
        database = null;
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (context == null) {
            throw new IllegalStateException("LitePal.initialize(context) has not been called");
        }
        if (database == null) {
            database = context.openOrCreateDatabase(dbName(), Context.MODE_PRIVATE, null);
        }
        return database;
    }

    private static String dbName() {
        String name = "litepal";
        InputStream in;
        try {
            in = context.getAssets().open("litepal.xml");
        } catch (IOException e) {
            return name + ".db";
        }
        try (in) {
            XmlPullParser p = Xml.newPullParser();
            p.setInput(in, "UTF-8");
            for (int e = p.getEventType(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
                if (e == XmlPullParser.START_TAG && "dbname".equals(p.getName())) {
                    name = p.getAttributeValue(null, "value");
                }
            }
        } catch (IOException | XmlPullParserException e) {
            throw new IllegalStateException("cannot read assets/litepal.xml", e);
        }
        return name.endsWith(".db") ? name : name + ".db";
    }
}
