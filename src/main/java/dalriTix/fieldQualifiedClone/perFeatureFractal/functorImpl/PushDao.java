/*
 * Stores push rows in the pushInfo table of PushDbHelper's database. Each public method opens the
 * database, runs one statement or query and closes it again through the shared db field, so calls
 * on one PushDao must not overlap. saveOrUpdate picks update or insert by first calling exists
 * with the row id, which is the table's primary key.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.functorImpl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class PushDao {
    PushDbHelper dbHelper = null;
    /**
     * Holds the handle from openDatabase; each method closes it before returning.
     */
    SQLiteDatabase db;
    public PushDao(Context context) {
        dbHelper = new PushDbHelper (context);
    }

    private void openDatabase(){
        db = dbHelper.getReadableDatabase();
    }
    private void closeDatabase(){
        db.close();
    }
    public void saveOrUpdate(int id,long triggerMillis,int intervalSeconds, int behavior,String title,String message) {

        if (exists(id)) {
            update(id,triggerMillis,intervalSeconds,behavior,title,message);
        }else{
            openDatabase();
            ContentValues values = new ContentValues();
            values.put("id", id);
            values.put("triggerAtMillis", triggerMillis);
            // The column named intervalMillis receives the interval in seconds, unchanged.
            values.put("intervalMillis", intervalSeconds);
            values.put("behavior", behavior);
            values.put("title",title);
            values.put("message", message);

            db.insert("pushInfo", null, values);
            closeDatabase();
        }
    }
    public List<PushRecord> loadAll() {
        List<PushRecord> records = new ArrayList<PushRecord>();

        openDatabase();
        // There is no ORDER BY; PushBootReceiver finds the shutdown row by its id 0.
        Cursor cursor = db.rawQuery("select id,triggerAtMillis,intervalMillis,behavior,title,message from pushInfo", null);
        while(cursor.moveToNext()) {
            PushRecord record = new PushRecord();

            // Column indexes are looked up by name on every row, so the order of the select list
            // does not matter.
            int id =cursor.getInt(cursor.getColumnIndex("id"));
            long triggerAtMillis =cursor.getLong(cursor.getColumnIndex("triggerAtMillis"));
            int  intervalSeconds =cursor.getInt(cursor.getColumnIndex("intervalMillis"));
            int  behavior =cursor.getInt(cursor.getColumnIndex("behavior"));
            String title =cursor.getString(cursor.getColumnIndex("title"));
            String message =cursor.getString(cursor.getColumnIndex("message"));

            record.setId(id);
            record.setTriggerAtMillis(triggerAtMillis);
            record.setIntervalSeconds(intervalSeconds);
            record.setBehavior(behavior);
            record.setTitle(title);
            record.setMessage(message);

            records.add(record);
        }
        cursor.close();
        closeDatabase();
        return records;
    }

    public boolean exists(int id) {
        openDatabase();
        // The id is bound as a string; a matching row makes moveToNext return true, so the result
        // tells whether the id exists.
        Cursor cursor = db.rawQuery("select * from pushInfo where id=?", new String[] { id+"" });
        boolean result = cursor.moveToNext();
        cursor.close();
        closeDatabase();
        return result;
    }

    public void update(int id,long triggerMillis,int intervalSeconds, int behavior,String title,String message) {
        openDatabase();
        // All values, numbers included, are bound as strings; rows match on the primary key, so at
        // most one row changes, and none if the id is absent.
        db.execSQL("update  pushInfo set triggerAtMillis=? ,intervalMillis=? ,behavior=?,title=?,message=? where id=?",
                new String[] { triggerMillis + "",intervalSeconds + "",behavior + "", title,message, id + "" });
        closeDatabase();
    }

    public void delete(int id) {
        openDatabase();
        // Deleting an id that has no row changes nothing.
        db.delete("pushInfo", "id=?", new String[] { id + "" });
        closeDatabase();
    }
}
