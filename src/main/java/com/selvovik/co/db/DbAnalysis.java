package com.selvovik.co.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.selvovik.co.bean.CollectFingerprintBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone's own drafts, in SQLite: a fingerprint collection left midway, one row per take, in
 * member_finger_collection (by member_id) or relative_finger_collection (by relative_id). init
 * (from the App) opens the database; getInstance hands it to the screens.
 */
public final class DbAnalysis {

    private static final String DB_NAME = "selvovik_draft.db";
    private static final String MEMBER_TABLE = "member_finger_collection";
    private static final String RELATIVE_TABLE = "relative_finger_collection";
    private static final String COLUMNS = " (owner_id INTEGER NOT NULL, sequence INTEGER NOT NULL,"
            + " sequence_name TEXT, local_path TEXT, image_url TEXT, image_source INTEGER,"
            + " PRIMARY KEY (owner_id, sequence))";

    private static DbAnalysis sInstance;

    private final Context mContext;
    private final SQLiteOpenHelper mHelper;

    private DbAnalysis(Context context) {
        mContext = context;
        mHelper = new SQLiteOpenHelper(context, DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + MEMBER_TABLE + COLUMNS);
                db.execSQL("CREATE TABLE " + RELATIVE_TABLE + COLUMNS);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * Opens the drafts of this application; a new application (context) gets its own.
     */
    public static synchronized void init(Context context) {
        Context app = context.getApplicationContext();
        if (sInstance == null || sInstance.mContext != app) {
            sInstance = new DbAnalysis(app);
        }
    }

    /**
     * Throws until init has been called.
     */
    public static synchronized DbAnalysis getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException("DbAnalysis.init has not been called");
        }
        return sInstance;
    }

    private static String table(boolean member) {
        return member ? MEMBER_TABLE : RELATIVE_TABLE;
    }

    /**
     * The draft's takes of a member (member true) or a relative, in order, each with its label,
     * local file and server path; null when there is no draft.
     */
    public List<CollectFingerprintBean> getFingerCollectionImageInfo(int id, boolean member) {
        List<CollectFingerprintBean> takes = new ArrayList<>();
        try (Cursor cursor = mHelper.getReadableDatabase().query(table(member),
                new String[]{"sequence_name", "local_path", "image_url", "image_source"}, "owner_id = ?",
                new String[]{String.valueOf(id)}, null, null, "sequence")) {
            while (cursor.moveToNext()) {
                CollectFingerprintBean take = new CollectFingerprintBean();
                take.setFingerprintSequence(cursor.getString(0));
                take.setImageLocalPath(cursor.getString(1));
                take.setImageUrlPathValue(cursor.getString(2));
                take.setUploadSource(cursor.getInt(3));
                boolean uploaded = cursor.getString(2) != null && !cursor.getString(2).isEmpty();
                take.setIsUploaded(uploaded);
                take.setIsUploadSuccess(uploaded);
                takes.add(take);
            }
        }
        return takes.isEmpty() ? null : takes;
    }

    /**
     * Keeps these takes as the draft of the member or relative, in place of the one before; the
     * takes that hold no uploaded picture are kept empty.
     */
    public void saveFingerCollectionImageInfo(int id, boolean member, List<CollectFingerprintBean> takes) {
        SQLiteDatabase db = mHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete(table(member), "owner_id = ?", new String[]{String.valueOf(id)});
            for (int i = 0; i < takes.size(); i++) {
                CollectFingerprintBean take = takes.get(i);
                ContentValues values = new ContentValues();
                values.put("owner_id", id);
                values.put("sequence", i);
                values.put("sequence_name", take.getFingerprintSequence());
                values.put("local_path", take.isCollected() ? take.getImageLocalPath() : null);
                values.put("image_url", take.isCollected() ? take.getImageUrlPathValue() : null);
                values.put("image_source", take.getUploadSource());
                db.insert(table(member), null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Drops the draft of the member or relative, if any.
     */
    public void deleteFingerCollectionImageInfo(int id, boolean member) {
        mHelper.getWritableDatabase().delete(table(member), "owner_id = ?", new String[]{String.valueOf(id)});
    }
}
