/*
 * Creates and seeds the app's SQLite database through SQLiteOpenHelper, taking every table and
 * column name from ButData. onCreate builds six tables and then calls insertValues to fill the
 * complex catalog and its training days. onUpgrade drops all six tables and reruns onCreate, so a
 * version change replaces stored rows with a fresh seeded set. update opens the database while a
 * shared-preferences flag is unset, which makes SQLiteOpenHelper run onCreate at that moment
 * instead of on the first real query.
 */
package taltelin.mfitness.db;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Holds no state of its own. Each instance opens the same file named by ButData.DB_NAME, so
 * several helpers point at one database.
 */
public class PDBHelper extends SQLiteOpenHelper {
    /**
     * The null cursor factory gives the platform's default cursors. Passing ButData.DB_VERSION
     * means that raising that constant makes SQLiteOpenHelper call onUpgrade on devices that
     * already have an older file.
     */
    public PDBHelper(Context context) {
        super(context, ButData.DB_NAME, null, ButData.DB_VERSION);
    }


    /**
     * Reads the boolean "updateDBCReation", which defaults to false. While it is false, the method
     * opens the database once and then sets the flag, so later calls do nothing. If the file
     * already exists at the current version, the open only opens it, and neither onCreate nor
     * onUpgrade runs.
     */
    public static void update(Activity context) {
        boolean makeCreation = !context.getSharedPreferences(ButData.APP_PREFERENCES, Context.MODE_PRIVATE).getBoolean("updateDBCReation", false);
        if (makeCreation){
            PDBHelper openHelper = new PDBHelper(context);
            // The returned database is used only for the side effect of opening. The first open is
            // what creates the file and runs onCreate, or onUpgrade on a version change.
            SQLiteDatabase db = openHelper.getReadableDatabase();
            // The flag is written only after the open returned. If the open throws, the flag stays
            // false and the next call tries again. apply() saves asynchronously, so the flag may
            // not be on disk yet when the method returns.
            context.getSharedPreferences(ButData.APP_PREFERENCES, Context.MODE_PRIVATE).edit().putBoolean("updateDBCReation", true).apply();
            // Closes the database before its helper, since both were made only for this one-time
            // open and nothing else keeps them.
            db.close();
            openHelper.close();
        }
    }


    /**
     * SQLiteOpenHelper runs onCreate inside a transaction. If any CREATE or seed insert throws,
     * the whole creation rolls back and runs again on the next open.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Complex catalog. CID is the catalog id that tcomplextrain rows point to through CCID.
        // insertValues never fills NAME, DESCR or ICON, so those stay NULL in the seeded rows.
        db.execSQL("CREATE TABLE " + ButData.TCOMPLEX + " ("
                + ButData.CComplex._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + ButData.CComplex.NAME + " TEXT, "
                + ButData.CComplex.DESCR + " TEXT, "
                + ButData.CComplex.CID + " INTEGER, "
                + ButData.CComplex.DELETED + " INTEGER, "
                + ButData.CComplex.HARD + " INTEGER, "
                + ButData.CComplex.ACTIVETRAIN + " INTEGER, "
                + ButData.CComplex.PAYED + " INTEGER, "
                + ButData.CComplex.ICON + " INTEGER"
                + ")");

        // Per-activity counters (current count and previous count). This table starts empty.
        db.execSQL("CREATE TABLE " + ButData.TDACTIVITY + " ("
                + ButData.CDActivity._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + ButData.CDActivity.A_ID + " INTEGER, "
                + ButData.CDActivity.MDATE + " DATETIME, "
                + ButData.CDActivity.LAST + " INTEGER, "
                + ButData.CDActivity.CNTDO + " INTEGER"
                + ")");

        // Per-complex totals of days done and calories. ACTIDS is stored as TEXT. This table
        // starts empty.
        db.execSQL("CREATE TABLE " + ButData.TDCOMPLEX + " ("
                + ButData.CDComplex._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + ButData.CDComplex.LDOING + " INTEGER, "
                + ButData.CDComplex.LCALORY + " INTEGER, "
                + ButData.CDComplex.MDATE + " DATETIME, "
                + ButData.CDComplex.ACTIDS + " TEXT, "
                + ButData.CDComplex.CT_ID + " INTEGER"
                + ")");

        // One row per training day. ACT_IDS is TEXT holding space-separated activity ids, and the
        // seeds leave MDATE NULL.
        db.execSQL("CREATE TABLE " + ButData.TCOMPLEXTRAIN + " ("
                + ButData.CComplexTrain._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + ButData.CComplexTrain.ACT_IDS + " TEXT, "
                + ButData.CComplexTrain.CCID + " INTEGER, "
                + ButData.CComplexTrain.LEVEL + " INTEGER, "
                + ButData.CComplexTrain.HARD + " INTEGER, "
                + ButData.CComplexTrain.CDAY + " INTEGER, "
                + ButData.CComplexTrain.TDO + " INTEGER, "
                + ButData.CComplexTrain.TREADY + " INTEGER, "
                + ButData.CComplexTrain.TREST + " INTEGER, "
                + ButData.CComplexTrain.CDONET + " INTEGER, "
                + ButData.CComplexTrain.PAYED + " INTEGER, "
                + ButData.CComplexTrain.MDATE + " DATETIME"
                + ")");

        // Body measurements. Every measurement column, including weight, is declared TEXT rather
        // than a numeric type. This table starts empty.
        db.execSQL("CREATE TABLE " + ButData.TMEASURES + " ("
                + ButData.CMeasures._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + ButData.CMeasures.WEIGHT + " TEXT, "
                + ButData.CMeasures.MDATE + " DATETIME, "
                + ButData.CMeasures.TALIA + " TEXT, "
                + ButData.CMeasures.GRYD + " TEXT, "
                + ButData.CMeasures.PHOTO + " TEXT, "
                + ButData.CMeasures.BEDRA + " TEXT"
                + ")");

        // Reminder records. This table starts empty.
        db.execSQL("CREATE TABLE " + ButData.TNOTIF + " ("
                + ButData.CNotif._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + ButData.CNotif.name + " TEXT, "
                + ButData.CNotif.mtime + " DATETIME, "
                + ButData.CNotif.dof + " TEXT, "
                + ButData.CNotif.repeatType + " INTEGER"
                + "); ");
        // Must come after the CREATE statements, because it inserts into tcomplex and
        // tcomplextrain.
        insertValues(db);
    }

    /**
     * oldVersion and newVersion are ignored. Every upgrade drops all six tables, which deletes
     * stored measures, notifications and progress, and then rebuilds them.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // IF EXISTS keeps the drop from failing when a table is absent, so the drop order does not
        // matter.
        db.execSQL("DROP TABLE IF EXISTS " + ButData.TDACTIVITY);
        db.execSQL("DROP TABLE IF EXISTS " + ButData.TCOMPLEXTRAIN);
        db.execSQL("DROP TABLE IF EXISTS " + ButData.TCOMPLEX);
        db.execSQL("DROP TABLE IF EXISTS " + ButData.TDCOMPLEX);
        db.execSQL("DROP TABLE IF EXISTS " + ButData.TNOTIF);
        db.execSQL("DROP TABLE IF EXISTS " + ButData.TMEASURES);
        // Recreates the schema and the seed rows, leaving the database as if freshly installed.
        onCreate(db);
    }


    /**
     * Seeds four catalog complexes (cid 1 to 4) and 56 training rows, 14 per complex. Every
     * catalog row starts with ACTIVETRAIN -1 and DELETED 0.
     */
    private void insertValues(SQLiteDatabase db) {
        // КОМПЛЕКС
        db.execSQL("insert into " + ButData.TCOMPLEX + " (" +
                ButData.CComplex.CID + ", " +
                ButData.CComplex.HARD + ", " +
                ButData.CComplex.ACTIVETRAIN + ", " +
                ButData.CComplex.PAYED + ", " +
                ButData.CComplex.DELETED + ") " +
                "values(1, 1, -1, 0, 0);");
        // Catalog complex 2 has HARD 2 and PAYED 0, so it is unpaid like complex 1.
        db.execSQL("insert into " + ButData.TCOMPLEX + " (" +
                ButData.CComplex.CID + ", " +
                ButData.CComplex.HARD + ", " +
                ButData.CComplex.ACTIVETRAIN + ", " +
                ButData.CComplex.PAYED + ", " +
                ButData.CComplex.DELETED + ") " +
                "values(2, 2, -1, 0, 0);");
        // Catalog complex 3 is the first seeded with PAYED 1, and it has HARD 3.
        db.execSQL("insert into " + ButData.TCOMPLEX + " (" +
                ButData.CComplex.CID + ", " +
                ButData.CComplex.HARD + ", " +
                ButData.CComplex.ACTIVETRAIN + ", " +
                ButData.CComplex.PAYED + ", " +
                ButData.CComplex.DELETED + ") " +
                "values(3, 3, -1, 1, 0);");
        // Catalog complex 4 has HARD 2 and PAYED 1.
        db.execSQL("insert into " + ButData.TCOMPLEX + " (" +
                ButData.CComplex.CID + ", " +
                ButData.CComplex.HARD + ", " +
                ButData.CComplex.ACTIVETRAIN + ", " +
                ButData.CComplex.PAYED + ", " +
                ButData.CComplex.DELETED + ") " +
                "values(4, 2, -1, 1, 0);");

        //ТРЕНИРОВКИ
        String act =  ButData.CComplexTrain.CCID + ", " +
                ButData.CComplexTrain.LEVEL + ", " +
                ButData.CComplexTrain.CDAY + ", " +
                ButData.CComplexTrain.ACT_IDS + ", " +
                ButData.CComplexTrain.TREST + ", " +
                ButData.CComplexTrain.TREADY + ", " +
                ButData.CComplexTrain.TDO + ", " +
                ButData.CComplexTrain.CDONET + "," +
                ButData.CComplexTrain.HARD + "," +
                ButData.CComplexTrain.PAYED;
        // Values bind to the columns in the order of the act string, not the order of the table
        // definition. For example, this row gives ccid 1, level 1, cday 1, twelve ids in act_ids,
        // trest 10, tready 10, tdo 35, cdonet 0, hard 1, payed 0. Every training row is seeded
        // with cdonet 0 and hard 1.
        db.execSQL("insert into " + ButData.TCOMPLEXTRAIN + " (" + act + ") " + "values(1, 1, 1, \"1 2 3 8 9 10 22 23 31 32 33 39\",10,10,35, 0,1,0);");
        db.execSQL("insert into " + ButData.TCOMPLEXTRAIN + " (" + act + ") " + "values(1, 1, 2, \"4 11 12 13 18 22 23 24 25 35 36 40\",10,10,35, 0,1,0);");
        db.execSQL("insert into " + ButData.TCOMPLEXTRAIN + " (" + act + ") " + "values(1, 1, 3, \"3 7 14 15 16 26 27 31 34 37 38 41\",10,10,35, 0,1,0);");
        db.execSQL("insert into " + ButData.TCOMPLEXTRAIN + " (" + act + ") " + "values(1, 1, 4, \"1 2 3 4 17 18 19 22 23 35 36 42\",10,10,35, 0,1,0);");
        db.execSQL("insert into " + ButData.TCOMPLEXTRAIN + " (" + act + ") " + "values(1, 1, 5, \"6 14 20 21 25 26 31 32 33 34 38 43\",10,10,35, 0,1,0);");
        db.execSQL("insert into " + ButData.TCOMPLEXTRAIN + " (" + act + ") " + "values(1, 1, 6, \"3 4 11 13 15 17 22 24 35 36 37 44\",10,10,35, 0,1,0);");
        db.execSQL("insert into " + ButData.TCOMPLEXTRAIN + " (" + act + ") " + "values(1, 1, 7, \"1 2 9 12 14 16 23 25 31 32 33 45\",10,10,35, 0,1,0);");
        // A training day is identified by the triple (ccid, level, cday). Each complex gets levels
        // 1 and 2 with cday 1 to 7 in each, so cday starts again at 1 when the level changes.
        db.execSQL("insert into " + ButData.TCOMPLEXTRAIN + " (" + act + ") " + "values(1, 2, 1, \"2 3 8 18 21 22 24 31 33 36 37 46\",10,10,35, 0,1,0);");
        db.execSQL("insert into " + ButData.TCOMPLEXTRAIN + " (" + act + ") " + "values(1, 2, 2, \"1 4 5 7 13 5 17 23 25 27 35 37 39\",10,10,35, 0,1,0);");
        // For complex 1, PAYED switches to 1 from level 2 day 3 onward. Only the first nine days
        // of this complex are seeded with PAYED 0.
        db.execSQL("insert into " + ButData.TCOMPLEXTRAIN + " (" + act + ") " + "values(1, 2, 3, \"2 3 6 8 16 18 20 22 25 27 32 33 40\",10,10,35, 0,1,1);");
        db.execSQL("insert into " + ButData.TCOMPLEXTRAIN + " (" + act + ") " + "values(1, 2, 4, \"1 4 5 10 11 14 21 26 28 31 34 35 41\",10,10,35, 0,1,1);");
        db.execSQL("insert into " + ButData.TCOMPLEXTRAIN + " (" + act + ") " + "values(1, 2, 5, \"2 3 8 17 18 19 23 29 36 32 33 37 42\",10,10,35, 0,1,1);");
        db.execSQL("insert into " + ButData.TCOMPLEXTRAIN + " (" + act + ") " + "values(1, 2, 6, \"1 5 10 11 15 16 23 24 27 31 33 34 43\",10,10,35, 0,1,1);");
        db.execSQL("insert into " + ButData.TCOMPLEXTRAIN + " (" + act + ") " + "values(1, 2, 7, \"2 3 7 12 14 17 21 25 28 32 35 37 44\",10,10,35, 0,1,1);");

        // Complex 2 rows use TREST 0 instead of 10, and each act_ids list holds fourteen ids,
        // still drawn from ids 1 to 46.
        db.execSQL("insert into " + ButData.TCOMPLEXTRAIN + " (" + act + ") " + "values(2, 1, 1, \"4 6 7 8 20 21 25 30 31 32 34 36 38 46\",0,10,35, 0,1,0);");
        db.execSQL("insert into " + ButData.TCOMPLEXTRAIN + " (" + act + ") " + "values(2, 1, 2, \"2 3 5 9 10 11 22 23 24 27 28 35 37 39\",0,10,35, 0,1,0);");
        db.execSQL("insert into " + ButData.TCOMPLEXTRAIN + " (" + act + ") " + "values(2, 1, 3, \"1 4 6 7 12 13 14 25 29 32 34 36 38 40\",0,10,35, 0,1,0);");
        db.execSQL("insert into " + ButData.TCOMPLEXTRAIN + " (" + act + ") " + "values(2, 1, 4, \"1 2 3 15 19 20 21 26 30 31 33 35 37 41\",0,10,35, 0,1,0);");
        db.execSQL("insert into " + ButData.TCOMPLEXTRAIN + " (" + act + ") " + "values(2, 1, 5, \"4 5 6 11 16 17 22 23 24 25 34 36 37 42\",0,10,35, 0,1,0);");
        db.execSQL("insert into " + ButData.TCOMPLEXTRAIN + " (" + act + ") " + "values(2, 1, 6, \"5 6 7 14 15 18 26 27 31 33 34 36 37 43\",0,10,35, 0,1,0);");
        db.execSQL("insert into " + ButData.TCOMPLEXTRAIN + " (" + act + ") " + "values(2, 1, 7, \"1 3 4 11 12 13 18 22 23 29 31 32 38 44\",0,10,35, 0,1,0);");
        // For complex 2, PAYED is 1 for every level 2 day, so level 1 is the unpaid part.
        db.execSQL("insert into " + ButData.TCOMPLEXTRAIN + " (" + act + ") " + "values(2, 2, 1, \"2 5 6 7 14 15 16 25 26 30 34 36 37 45\",0,10,35, 0,1,1);");
        db.execSQL("insert into " + ButData.TCOMPLEXTRAIN + " (" + act + ") " + "values(2, 2, 2, \"1 3 4 9 11 17 18 19 22 24 29 33 38 46\",0,10,35, 0,1,1);");
        db.execSQL("insert into " + ButData.TCOMPLEXTRAIN + " (" + act + ") " + "values(2, 2, 3, \"2 6 14 20 21 25 26 27 29 32 34 35 37 39\",0,10,35, 0,1,1);");
        db.execSQL("insert into " + ButData.TCOMPLEXTRAIN + " (" + act + ") " + "values(2, 2, 4, \"3 4 5 7 13 15 17 23 26 30 33 34 36 40\",0,10,35, 0,1,1);");
        db.execSQL("insert into " + ButData.TCOMPLEXTRAIN + " (" + act + ") " + "values(2, 2, 5, \"3 7 9 12 16 22 25 28 30 32 34 37 38 41\",0,10,35, 0,1,1);");
        db.execSQL("insert into " + ButData.TCOMPLEXTRAIN + " (" + act + ") " + "values(2, 2, 6, \"4 5 6 8 10 13 15 18 20 23 24 27 36 42\",0,10,35, 0,1,1);");
        db.execSQL("insert into " + ButData.TCOMPLEXTRAIN + " (" + act + ") " + "values(2, 2, 7, \"1 2 3 7 8 9 12 14 16 25 30 35 37 43\",0,10,35, 0,1,1);");

        // Complex 3 rows all have PAYED 1, TREADY 5 and TDO 55, and each act_ids list holds
        // sixteen ids from the 1 to 46 range.
        db.execSQL("insert into " + ButData.TCOMPLEXTRAIN + " (" + act + ") " + "values(3, 1, 1, \"1 2 3 11 12 13 22 23 24 25 26 27 30 31 32 39\",0,5,55, 0,1,1);");
        db.execSQL("insert into " + ButData.TCOMPLEXTRAIN + " (" + act + ") " + "values(3, 1, 2, \"4 5 6 8 9 10 22 23 24 25 26 27 29 33 34 40\",0,5,55, 0,1,1);");
        db.execSQL("insert into " + ButData.TCOMPLEXTRAIN + " (" + act + ") " + "values(3, 1, 3, \"5 6 7 14 15 16 22 23 24 25 26 27 30 35 36 41\",0,5,55, 0,1,1);");
        db.execSQL("insert into " + ButData.TCOMPLEXTRAIN + " (" + act + ") " + "values(3, 1, 4, \"1 3 4 17 18 19 22 23 24 25 26 27 29 37 38 42\",0,5,55, 0,1,1);");
        db.execSQL("insert into " + ButData.TCOMPLEXTRAIN + " (" + act + ") " + "values(3, 1, 5, \"2 3 7 9 20 21 22 23 24 25 26 27 30 31 32 43\",0,5,55, 0,1,1);");
        db.execSQL("insert into " + ButData.TCOMPLEXTRAIN + " (" + act + ") " + "values(3, 1, 6, \"4 5 6 8 9 11 14 16 17 18 20 21 29 33 34 44\",0,5,55, 0,1,1);");
        db.execSQL("insert into " + ButData.TCOMPLEXTRAIN + " (" + act + ") " + "values(3, 1, 7, \"1 3 10 11 13 15 16 17 18 19 20 21 30 35 36 45\",0,5,55, 0,1,1);");
        db.execSQL("insert into " + ButData.TCOMPLEXTRAIN + " (" + act + ") " + "values(3, 2, 1, \"2 4 6 8 10 11 13 14 15 17 18 19 29 37 38 46\",0,5,55, 0,1,1);");
        db.execSQL("insert into " + ButData.TCOMPLEXTRAIN + " (" + act + ") " + "values(3, 2, 2, \"3 5 7 8 10 11 12 14 15 16 17 18 30 31 32 39\",0,5,55, 0,1,1);");
        db.execSQL("insert into " + ButData.TCOMPLEXTRAIN + " (" + act + ") " + "values(3, 2, 3, \"2 4 6 11 12 13 16 21 22 25 26 27 29 33 34 40\",0,5,55, 0,1,1);");
        db.execSQL("insert into " + ButData.TCOMPLEXTRAIN + " (" + act + ") " + "values(3, 2, 4, \"1 2 7 8 9 10 18 19 23 24 26 27 30 35 36 41\",0,5,55, 0,1,1);");
        db.execSQL("insert into " + ButData.TCOMPLEXTRAIN + " (" + act + ") " + "values(3, 2, 5, \"6 7 8 14 15 16 22 23 24 25 26 27 29 37 38 42\",0,5,55, 0,1,1);");
        db.execSQL("insert into " + ButData.TCOMPLEXTRAIN + " (" + act + ") " + "values(3, 2, 6, \"3 4 5 13 14 17 18 19 22 23 24 25 30 31 33 43\",0,5,55, 0,1,1);");
        db.execSQL("insert into " + ButData.TCOMPLEXTRAIN + " (" + act + ") " + "values(3, 2, 7, \"2 6 7 11 8 12 8 20 21 25 26 27 30 34 37 44\",0,5,55, 0,1,1);");

        // Complex 4 draws its ids only from 47 to 79, a range no other complex uses. Every list
        // ends with 79, and the list length varies between 16 and 19 ids.
        db.execSQL("insert into " + ButData.TCOMPLEXTRAIN + " (" + act + ") " + "values(4, 1, 1, \"47 49 65 70 50 51 52 55 56 48 53 67 74 78 62 79\",0,10,55, 0,1,1);");
        db.execSQL("insert into " + ButData.TCOMPLEXTRAIN + " (" + act + ") " + "values(4, 1, 2, \"47 49 65 68 69 55 56 57 53 54 58 60 76 78 63 79\",0,10,55, 0,1,1);");
        db.execSQL("insert into " + ButData.TCOMPLEXTRAIN + " (" + act + ") " + "values(4, 1, 3, \"70 50 51 52 56 61 72 73 77 48 59 67 75 78 64 79\",0,10,55, 0,1,1);");
        db.execSQL("insert into " + ButData.TCOMPLEXTRAIN + " (" + act + ") " + "values(4, 1, 4, \"47 49 65 68 70 51 71 52 55 56 54 58 60 74 66 79\",0,10,55, 0,1,1);");
        db.execSQL("insert into " + ButData.TCOMPLEXTRAIN + " (" + act + ") " + "values(4, 1, 5, \"69 70 50 51 52 55 61 72 73 77 53 54 59 67 62 79\",0,10,55, 0,1,1);");
        // The list length grows to seventeen here, while TREST 0, TREADY 10, TDO 55 and PAYED 1
        // stay the same as in the other complex 4 rows.
        db.execSQL("insert into " + ButData.TCOMPLEXTRAIN + " (" + act + ") " + "values(4, 1, 6, \"47 49 65 52 55 56 61 72 73 53 54 60 74 76 78 63 79\",0,10,55, 0,1,1);");
        db.execSQL("insert into " + ButData.TCOMPLEXTRAIN + " (" + act + ") " + "values(4, 1, 7, \"65 68 70 51 57 48 53 54 58 59 60 67 74 75 78 64 79\",0,10,55, 0,1,1);");
        db.execSQL("insert into " + ButData.TCOMPLEXTRAIN + " (" + act + ") " + "values(4, 2, 1, \"47 49 68 69 70 50 51 71 52 55 72 73 53 67 78 66 79\",0,10,55, 0,1,1);");
        db.execSQL("insert into " + ButData.TCOMPLEXTRAIN + " (" + act + ") " + "values(4, 2, 2, \"47 65 51 71 56 57 77 48 54 58 59 60 67 74 78 62 79\",0,10,55, 0,1,1);");
        db.execSQL("insert into " + ButData.TCOMPLEXTRAIN + " (" + act + ") " + "values(4, 2, 3, \"68 69 50 52 55 61 73 77 48 54 59 60 74 76 78 63 79\",0,10,55, 0,1,1);");
        db.execSQL("insert into " + ButData.TCOMPLEXTRAIN + " (" + act + ") " + "values(4, 2, 4, \"47 49 70 50 51 52 53 57 72 48 53 58 60 67 75 64 79\",0,10,55, 0,1,1);");
        db.execSQL("insert into " + ButData.TCOMPLEXTRAIN + " (" + act + ") " + "values(4, 2, 5, \"47 49 65 68 69 70 50 51 71 72 73 53 59 67 78 66 79\",0,10,55, 0,1,1);");
        // This row and the next carry the longest lists, nineteen ids each. Their numeric columns
        // match the rest of complex 4.
        db.execSQL("insert into " + ButData.TCOMPLEXTRAIN + " (" + act + ") " + "values(4, 2, 6, \"68 69 51 52 55 56 61 77 48 53 54 58 59 60 67 74 78 62 79\",0,10,55, 0,1,1);");
        db.execSQL("insert into " + ButData.TCOMPLEXTRAIN + " (" + act + ") " + "values(4, 2, 7, \"47 49 65 70 50 52 55 57 73 77 48 53 54 58 60 67 78 63 79\",0,10,55, 0,1,1);");
    }

}
