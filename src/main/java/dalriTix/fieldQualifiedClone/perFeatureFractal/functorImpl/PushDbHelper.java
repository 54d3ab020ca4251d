/*
 * Creates the pushInfo.db database at version 1, whose pushInfo table backs PushDao; onCreate runs
 * only when the file does not exist yet.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.functorImpl;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class PushDbHelper extends SQLiteOpenHelper {

    public PushDbHelper(Context context) {
        super(context, "pushInfo.db", null, 1);
    }

    public PushDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id is the integer primary key, so saveOrUpdate keeps one row per push id; intervalMillis
        // holds seconds as PushDao writes them.
        db.execSQL("create table pushInfo(id integer primary key" +
                ",triggerAtMillis integer" +
                ",intervalMillis integer" +
                ",behavior integer" +
                ",title text" +
                ",message text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
