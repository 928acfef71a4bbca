/*
 * Gives read-only access to a bundled SQLite database of beneficial organisms, pests, a
 * three-level category tree and photos. The constructor builds a DataBaseHelper. Callers run
 * createDatabase once, then open, which stores a readable SQLiteDatabase in mDb for every query
 * method, and finally close. Each query builds its SQL with String.format from the table and
 * column constants and splices integer ids in through %d. Most return the raw Cursor, which the
 * caller must close; the count and existence checks read their single count(*) row and close the
 * cursor themselves.
 */
package de.velmefen.nuetzlinge.objects;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.IOException;

/**
 * Datenbank Objekt fuer Nuetzlinge. Bietet Zugriff auf Nuetzlingsdatenbank.
 */
public class DatabaseAdapter {

    /**
     * Table and column names used to build every SQL string below. Several constants share a value
     * because different tables use the same column name: ZNUETZLINGIDREF appears three times, and
     * ZNAME, ZABSTRACT, ZBILD, ZSORTIERUNG and ZLEBENSWEISE recur across tables. That is why the
     * joins prefix columns with their table name, and why the SELECT * results can hold several
     * columns with the same name.
     */
    public static final String AGAINST_AGAINSTID = "ZGEGEN_ID";
    public static final String AGAINST_BENEFICIALIDREF = "ZNUETZLINGIDREF";
    public static final String AGAINST_EFFECT = "ZWIRKUNG";
    public static final String AGAINST_PESTIDREF = "ZSCHAEDLINGIDREF";
    public static final String AGAINST_TABLE = "ZGEGEN";
    public static final String BENEFICIAL_AGAINSTFREETEXT = "ZGEGENFREITEXT";
    public static final String BENEFICIAL_APPEARANCE = "ZERSCHEINUNGSBILD";
    public static final String BENEFICIAL_BENEFICIAL_ID = "ZNUETZLING_ID";
    public static final String BENEFICIAL_CATEGORYIDREF = "ZKATEGORIEIDREF";
    public static final String BENEFICIAL_CONSERVATION = "ZSCHONUNG";
    public static final String BENEFICIAL_DISPLAYNAME = "ZDISPLAYNAME";
    public static final String BENEFICIAL_IMAGE_AUTHOR = "ZAUTOR";
    public static final String BENEFICIAL_IMAGE_BENEFICIALIDREF = "ZNUETZLINGIDREF";
    public static final String BENEFICIAL_IMAGE_BENEFICIALIMAGE_ID = "ZNUETZLINGBILD_ID";
    public static final String BENEFICIAL_IMAGE_IMAGENAME = "ZBILDNAME";
    public static final String BENEFICIAL_IMAGE_IMAGETEXT = "ZBILDTEXT";
    public static final String BENEFICIAL_IMAGE_TABLE = "ZNUETZLINGBILD";
    public static final String BENEFICIAL_ISSAMECATEGORY = "ZISTGLEICHKATEGORIE";
    public static final String BENEFICIAL_LIFESTYLE = "ZLEBENSWEISE";
    public static final String BENEFICIAL_NAME_BENEFICIALIDREF = "ZNUETZLINGIDREF";
    public static final String BENEFICIAL_NAME_BENEFICIALNAME_ID = "ZNUETZLINGNAME_ID";
    public static final String BENEFICIAL_NAME_NAMEDE = "ZNAMEDE";
    public static final String BENEFICIAL_NAME_NAMELAT = "ZNAMELAT";
    public static final String BENEFICIAL_NAME_TABLE = "ZNUETZLINGNAME";
    public static final String BENEFICIAL_SIGNIFICANCE = "ZBEDEUTUNG";
    public static final String BENEFICIAL_SUBCATEGORYIDREF = "ZSUBKATEGORIEREF";
    public static final String BENEFICIAL_SUBSUBCATEGORYIDREF = "ZSUBSUBKATEGORIEREF";
    public static final String BENEFICIAL_TABLE = "ZNUETZLING";
    public static final String CATEGORY_ABSTRACT = "ZABSTRACT";
    public static final String CATEGORY_CATEGORY_ID = "ZKATEGORIE_ID";
    public static final String CATEGORY_ISMUSHROOM = "ZISTPILZ";
    public static final String CATEGORY_LIFESTYLE = "ZLEBENSWEISE";
    public static final String CATEGORY_NAME = "ZNAME";
    public static final String CATEGORY_NUMBEROFLEGS = "ZANZAHLBEINE";
    public static final String CATEGORY_PICTURE = "ZBILD";
    public static final String CATEGORY_SHORTNAME = "ZNAMEKURZ";
    public static final String CATEGORY_SILHOUETTE = "ZSILHOUETTE";
    public static final String CATEGORY_SORTING = "ZSORTIERUNG";
    public static final String CATEGORY_TABLE = "ZKATEGORIE";
    public static final String PEST_NAME = "ZNAME";
    public static final String PEST_PEST_ID = "ZSCHAEDLING_ID";
    public static final String PEST_TABLE = "ZSCHAEDLING";
    public static final String PICTURE_AUTHOR_AUTHOR = "ZAUTOR";
    public static final String PICTURE_AUTHOR_PICTUREAUTHOR_ID = "ZBILDAUTOR_ID";
    public static final String PICTURE_AUTHOR_TABLE = "ZBILDAUTOR";
    /**
     * Key column of the author table; getBeneficialPhotosById matches it against the ZAUTOR column
     * of the image table.
     */
    public static final String PICTURE_AUTHOR_Z_PK = "Z_PK";
    public static final String SUBCATEGORY_ABSTRACT = "ZABSTRACT";
    public static final String SUBCATEGORY_CATEGORYIDREF = "ZKATEGORIEIDREF";
    public static final String SUBCATEGORY_NAME = "ZNAME";
    public static final String SUBCATEGORY_NUMBEROFLEGS = "ZANZAHLBEINE";
    public static final String SUBCATEGORY_PICTURE = "ZBILD";
    public static final String SUBCATEGORY_SILHOUETTE = "ZSILHOUETTE";
    public static final String SUBCATEGORY_SORTING = "ZSORTIERUNG";
    public static final String SUBCATEGORY_SUBCATEGORY_ID = "ZSUBKATEGORIE_ID";
    public static final String SUBCATEGORY_TABLE = "ZSUBKATEGORIE";
    public static final String SUBSUBCATEGORY_ABSTRACT = "ZABSTRACT";
    public static final String SUBSUBCATEGORY_NAME = "ZNAME";
    public static final String SUBSUBCATEGORY_PICTURE = "ZBILD";
    public static final String SUBSUBCATEGORY_SILHOUETTE = "ZSILHOUETTE";
    public static final String SUBSUBCATEGORY_SORTING = "ZSORTIERUNG";
    public static final String SUBSUBCATEGORY_SUBCATEGORYIDREF = "ZSUBKATEGORIEIDREF";
    public static final String SUBSUBCATEGORY_SUBSUBCATEGORY_ID = "ZSUBSUBKATEGORIE_ID";
    public static final String SUBSUBCATEGORY_TABLE = "ZSUBSUBKATEGORIE";

    /**
     * Log tag for the error messages in createDatabase and open.
     */
    protected static final String TAG = "DatabaseAdapter";

    /**
     * Created once in the constructor and used by createDatabase, open and close; all database
     * setup goes through it.
     */
    private DataBaseHelper mDbHelper;

    /**
     * Stays null until open succeeds, so every query method depends on open having been called
     * first.
     */
    private SQLiteDatabase mDb;

    /**
     * Only passed to the DataBaseHelper; no query reads it.
     */
    private final Context mContext;

    /**
     * Konstruktor initialisiert Datenbank-Helper mit app-spezifischen Daten.
     *
     * @param context Context der Applikation.
     */
    public DatabaseAdapter(Context context){
        this.mContext = context;
        // The helper is built here, but nothing is created or opened until createDatabase and open
        // are called.
        mDbHelper = new DataBaseHelper(mContext);
    }

    /**
     * Erstellen der Datenbank. Sollte einmal am Anfang einer app-seitigen Sitzung mit der Datenbanknutzung
     * genutzt werden.
     *
     * @return DatabaseAdapter Object.
     * @throws SQLException
     */
    public DatabaseAdapter createDatabase() throws SQLException {
        try {
            // An IOException from the helper is logged and turned into an Error rather than the
            // declared SQLException. Error is unchecked, so a caller's catch (Exception) block
            // will not stop it.
            mDbHelper.createDataBase();
        } catch (IOException ioe) {
            Log.e(TAG, ioe.toString() + "  UnableToCreateDatabase");
            throw new Error("UnableToCreateDatabase");
        }
        // Returns this so setup can be chained, e.g. new
        // DatabaseAdapter(ctx).createDatabase().open().
        return this;
    }

    /**
     * Oeffnen der Datenbank.
     *
     * @return DatabaseAdapter Object.
     * @throws SQLException
     */
    public DatabaseAdapter open() throws SQLException {
        try {
            // The helper is opened and then closed straight away. The handle actually used by
            // queries is the readable database fetched afterwards and kept in mDb.
            mDbHelper.openDataBase();
            mDbHelper.close();
            mDb = mDbHelper.getReadableDatabase();
        } catch (SQLException sqle) {
            Log.e(TAG, "open >>" + sqle.toString());
            // The SQLException is logged and then rethrown unchanged, so the caller sees the
            // original failure and mDb keeps its previous value.
            throw sqle;
        }
        return this;
    }

    /**
     * Schliessen der Datenbank.
     */
    public void close() {
        // Delegates to the helper. This adapter does not reset mDb, so no queries should run after
        // close without another open.
        mDbHelper.close();
    }

    /**
     * Holt Autoren der eigenen Fotos.
     *
     * @return Photo-Autoren
     */
    public Cursor getAuthors(){
        // Returns one column, the author names, for every row of the author table, with no filter
        // and no sort order.
        return mDb.query(PICTURE_AUTHOR_TABLE, new String[] {PICTURE_AUTHOR_AUTHOR}, null, null, null, null, null);
    }

    /**
     * Holt Pilze.
     *
     * @return Pilze
     */
    public Cursor getMushrooms(){
        // Joins beneficials to their category and to their images, keeping only categories whose
        // mushroom flag is 1. Because there is no GROUP BY, a mushroom with three images yields
        // three rows. Beneficials without any image row are dropped by the INNER JOIN. Both the
        // beneficial and category tables have ZLEBENSWEISE, so the cursor holds that name twice.
        String sql = String.format("SELECT * FROM %1$s INNER JOIN %2$s ON %1$s.%4$s=%2$s.%5$s INNER JOIN %3$s ON %1$s.%6$s=%3$s.%7$s WHERE %2$s.%8$s=1 ORDER BY %9$s ASC;"
                                    ,BENEFICIAL_TABLE               //1
                                    ,CATEGORY_TABLE                 //2
                                    ,BENEFICIAL_IMAGE_TABLE         //3
                                    ,BENEFICIAL_CATEGORYIDREF       //4
                                    ,CATEGORY_CATEGORY_ID           //5
                                    ,BENEFICIAL_BENEFICIAL_ID       //6
                                    ,BENEFICIAL_IMAGE_BENEFICIALIDREF//7
                                    ,CATEGORY_ISMUSHROOM            //8
                                    ,BENEFICIAL_BENEFICIAL_ID       //9
        );

        return mDb.rawQuery(sql, null);
    }

    /**
     * Holt Nuetzlinge fuer Nuetzlingsliste.
     *
     * @return Sortierte Nuetzlinge
     */
    public Cursor fetchAllBeneficials(){
        // Inner query: each beneficial is joined to its name rows (LEFT JOIN, so missing names
        // give nulls) and to its image rows (INNER JOIN, so beneficials without an image vanish).
        // Those rows are then sorted by image name and name id, both descending. The outer GROUP
        // BY cuts this down to one row per beneficial id, so a beneficial with 2 images and 3
        // names gives 6 inner rows but 1 result row. SQLite fills the other columns from one of
        // that group's rows. The final sort is by German name, then Latin name; null names sort
        // first.
        String sql = String.format("SELECT * FROM "
                                    + "(SELECT * FROM %1$s LEFT JOIN %2$s ON %2$s.%4$s=%1$s.%5$s INNER JOIN %3$s ON %3$s.%6$s=%1$s.%5$s ORDER BY %3$s.%7$s DESC, %2$s.%10$s DESC) "
                                  + "GROUP BY %5$s "
                                  + "ORDER BY %8$s, %9$s ASC;"
                                  ,BENEFICIAL_TABLE                 //1
                                  ,BENEFICIAL_NAME_TABLE            //2
                                  ,BENEFICIAL_IMAGE_TABLE           //3
                                  ,BENEFICIAL_NAME_BENEFICIALIDREF  //4
                                  ,BENEFICIAL_BENEFICIAL_ID         //5
                                  ,BENEFICIAL_IMAGE_BENEFICIALIDREF //6
                                  ,BENEFICIAL_IMAGE_IMAGENAME       //7
                                  ,BENEFICIAL_NAME_NAMEDE           //8
                                  ,BENEFICIAL_NAME_NAMELAT          //9
                                  ,BENEFICIAL_NAME_BENEFICIALNAME_ID//10
        );

        return mDb.rawQuery(sql, null);
    }

    /**
     * Holt Schaedlinge für Zieltabelle (Schaedliche Tiere).
     *
     * @return Sortierte Schaedlinge
     */
    public Cursor fetchAllPests(){
        // Lists each pest that has at least one row in the against table, once, because of the
        // GROUP BY on the pest id. Pests with no matching row drop out through the INNER JOIN. The
        // result is sorted by pest name.
        String sql = String.format("SELECT * FROM %1$s INNER JOIN %2$s on %2$s.%3$s=%1$s.%4$s GROUP BY %4$s ORDER BY %5$s ASC;"
                                   ,PEST_TABLE              //1
                                   ,AGAINST_TABLE           //2
                                   ,AGAINST_PESTIDREF       //3
                                   ,PEST_PEST_ID            //4
                                   ,PEST_NAME               //5
        );

        return mDb.rawQuery(sql, null );
    }

    /**
     * Nimmt alle Kategorien mit der übergebenen Anzahl der Beine, die keine Pilze sind
     * und liefert diese zurück.
     *
     * @param legs Anzahl der Beine (int)
     * @return Cursor mir Kategorien
     */
    public Cursor getCategoriesWithNumberOfLegs(int legs){
        // The leg count goes in through %d, so legs = 6 gives "WHERE ZANZAHLBEINE=6 AND
        // ZISTPILZ=0". The mushroom flag of 0 leaves out mushroom categories, and the rows are
        // sorted by the category's sort column.
        String sql = String.format("SELECT * FROM %1$s WHERE %2$s=%5$d AND %3$s=0 ORDER BY %4$s ASC",
                                    CATEGORY_TABLE      //1
                                   ,CATEGORY_NUMBEROFLEGS//2
                                   ,CATEGORY_ISMUSHROOM //3
                                   ,CATEGORY_SORTING    //4
                                   ,legs                //5
        );

        return mDb.rawQuery(sql, null );
    }

    /**
     * Nimmt alle Kategorien mit einer Anzahl der Beine, die groesser als 8 ist, die keine Pilze sind
     * und liefert diese nach Sortierung geordnet zurück.
     *
     * @return Cursor mit Kategorien
     */
    public Cursor getCategoriesWithMoreThanEightLegs(){
        // The test is strictly greater than 8, so a category with exactly 8 legs appears only
        // through getCategoriesWithNumberOfLegs(8).
        String sql = String.format("SELECT * FROM %1$s WHERE %2$s>8 AND %3$s=0 ORDER BY %4$s ASC",
                CATEGORY_TABLE      //1
                ,CATEGORY_NUMBEROFLEGS//2
                ,CATEGORY_ISMUSHROOM //3
                ,CATEGORY_SORTING    //4
        );

        return mDb.rawQuery(sql, null );
    }

    /**
     * Checkt, ob die übergebene Kategorie Unterkategorien hat.
     *
     * @param id Identifikation der Kategorie (int)
     * @return True, wenn die Kategorie Unterkategorien hat
     */
    public boolean getIsCategoryHasSubcategories(int id){
        // The join pairs the category with each subcategory that points to it, so count(*) equals
        // the number of such subcategories. The count is 0 when the id matches no category.
        String sql = String.format("SELECT count(*) as number FROM %1$s INNER JOIN %2$s ON %1$s.%3$s=%2$s.%4$s WHERE %1$s.%3$s=%5$d;"
                ,CATEGORY_TABLE             //1
                ,SUBCATEGORY_TABLE          //2
                ,CATEGORY_CATEGORY_ID       //3
                ,SUBCATEGORY_CATEGORYIDREF  //4
                ,id                         //5
        );

        Cursor cursor = mDb.rawQuery(sql, null );

        // An aggregate count(*) without GROUP BY always returns exactly one row, so moveToFirst
        // cannot find an empty cursor here.
        cursor.moveToFirst();
        int count = cursor.getInt(cursor.getColumnIndex("number"));
        cursor.close();
        // Any count above 0 gives true; for example, 2 subcategories gives true.
        if (count == 0)
            return false;
        else return true;
    }

    /**
     * Checkt, ob die übergebene Unterkategorie Unterunterkategorien hat.
     *
     * @param id Identifikation der Unterkategorie (int)
     * @return True, wenn die Unterkategorie Unterunterkategorien hat
     */
    public boolean getIsSubcategoryHasSubsubcategories(int id){
        // Counts subsubcategories whose subcategory reference equals id and that match an existing
        // subcategory row. The result is still one row, with 0 when nothing matches.
        String sql = String.format("SELECT count(*) as number FROM %1$s INNER JOIN %2$s ON %1$s.%3$s=%2$s.%4$s WHERE %1$s.%3$s=%5$d;"
                ,SUBSUBCATEGORY_TABLE             //1
                ,SUBCATEGORY_TABLE                //2
                ,SUBSUBCATEGORY_SUBCATEGORYIDREF  //3
                ,SUBCATEGORY_SUBCATEGORY_ID       //4
                ,id                               //5
        );

        Cursor cursor = mDb.rawQuery(sql, null );

        cursor.moveToFirst();
        int count = cursor.getInt(cursor.getColumnIndex("number"));
        cursor.close();
        // True as soon as at least one subsubcategory exists.
        if (count == 0)
            return false;
        else return true;
    }

    /**
     * Nimmt die übergebene Kategorie und liefert die Anzahl der Nuetzlinge innerhalb der
     * spezifischen Kategorie zurück.
     *
     * @param category
     * @return Anzahl der Untereinträge (int)
     */
    public int getNumberOfBeneficialsInCategory(int category){
        // Unlike the subcategory and subsubcategory counts, this count joins the category table. A
        // beneficial is counted only if its category reference matches an existing category with
        // this id, and an unknown id gives 0.
        String sql = String.format("SELECT count(*) as number FROM %1$s INNER JOIN %2$s ON %1$s.%3$s=%2$s.%4$s WHERE %1$s.%3$s=%5$d;"
                ,CATEGORY_TABLE             //1
                ,BENEFICIAL_TABLE           //2
                ,CATEGORY_CATEGORY_ID       //3
                ,BENEFICIAL_CATEGORYIDREF   //4
                ,category                   //5
        );

        Cursor cursor = mDb.rawQuery(sql, null );

        cursor.moveToFirst();
        int count = cursor.getInt(cursor.getColumnIndex("number"));
        cursor.close();
        // The cursor is closed before returning, so only the plain int leaves this method.
        return count;
    }

    /**
     * Nimmt die übergebene Subkategorie und liefert die Anzahl der Nuetzlinge innerhalb der
     * spezifischen Subkategorie zurück.
     *
     * @param subcategory
     * @return Anzahl der Untereinträge (int)
     */
    public int getNumberOfBeneficialsInSubcategory(int subcategory){
        // Counts directly on the beneficial table by subcategory reference, with no join; for
        // example subcategory = 4 gives "WHERE ZSUBKATEGORIEREF=4".
        String sql = String.format("SELECT count(*) as number FROM %1$s WHERE %2$s=%3$d;"
                ,BENEFICIAL_TABLE           //1
                ,BENEFICIAL_SUBCATEGORYIDREF//2
                ,subcategory                //3
        );

        Cursor cursor = mDb.rawQuery(sql, null );

        cursor.moveToFirst();
        int count = cursor.getInt(cursor.getColumnIndex("number"));
        cursor.close();
        return count;
    }

    /**
     * Nimmt die übergebene Subsubkategorie und liefert die Anzahl der Nuetzlinge innerhalb der
     * spezifischen Subsubkategorie zurück.
     *
     * @param subsubcategory
     * @return Anzahl der Untereinträge (int)
     */
    public int getNumberOfBeneficialsInSubsubcategory(int subsubcategory){
        // Same approach as the subcategory count, but on the subsubcategory reference column.
        String sql = String.format("SELECT count(*) as number FROM %1$s WHERE %2$s=%3$d;"
                ,BENEFICIAL_TABLE                   //1
                ,BENEFICIAL_SUBSUBCATEGORYIDREF     //2
                ,subsubcategory                     //3
        );

        Cursor cursor = mDb.rawQuery(sql, null );

        cursor.moveToFirst();
        int count = cursor.getInt(cursor.getColumnIndex("number"));
        cursor.close();
        return count;
    }

    /**
     * Gibt eine bestimmte Kategorie zurück.
     *
     * @param category
     * @return Kategorie
     */
    public Cursor getCategoryById(int category){
        // Returns the matching category row with all columns, or an empty cursor if the id is
        // unknown; the caller must move the cursor before reading.
        String sql = String.format("SELECT * FROM %1$s WHERE %2$s=%3$d;"
                ,CATEGORY_TABLE       //1
                ,CATEGORY_CATEGORY_ID //2
                ,category             //3
        );

        return mDb.rawQuery(sql, null );
    }

    /**
     * Gibt eine bestimmte Subkategorie zurück.
     *
     * @param subcategory
     * @return Subategorie
     */
    public Cursor getSubcategoryById(int subcategory){
        // Single-table lookup by subcategory id; an unknown id gives an empty cursor.
        String sql = String.format("SELECT * FROM %1$s WHERE %2$s=%3$d;"
                ,SUBCATEGORY_TABLE         //1
                ,SUBCATEGORY_SUBCATEGORY_ID//2
                ,subcategory               //3
        );

        return mDb.rawQuery(sql, null );
    }

    /**
     * Gibt eine bestimmte Subsubkategorie zurück.
     *
     * @param subsubcategory
     * @return Subsubkategorie
     */
    public Cursor getSubsubcategoryById(int subsubcategory){
        // Single-table lookup by subsubcategory id; an unknown id gives an empty cursor.
        String sql = String.format("SELECT * FROM %1$s WHERE %2$s=%3$d;"
                ,SUBSUBCATEGORY_TABLE            //1
                ,SUBSUBCATEGORY_SUBSUBCATEGORY_ID//2
                ,subsubcategory                  //3
        );

        return mDb.rawQuery(sql, null );
    }

    /**
     * Gibt alle Unterkategorien einer bestimmten Kategorie zurück.
     *
     * @param category
     * @return Unterkategorien
     */
    public Cursor getSubcategoriesByCategoryId(int category){
        // Returns the subcategories of one category in their stored sort order; a category without
        // any gives an empty cursor.
        String sql = String.format("SELECT * FROM %1$s WHERE %2$s=%3$d ORDER BY %4$s ASC;"
                ,SUBCATEGORY_TABLE                  //1
                ,SUBCATEGORY_CATEGORYIDREF          //2
                ,category                           //3
                ,SUBCATEGORY_SORTING                //4
        );

        return mDb.rawQuery(sql, null );
    }

    /**
     * Gibt alle Unterunterkategorien einer bestimmten Unterkategorie zurück.
     *
     * @param subcategory
     * @return Unterunterkategorien
     */
    public Cursor getSubsubcategoriesBySubcategoryId(int subcategory){
        String sql = String.format("SELECT * FROM %1$s WHERE %2$s=%3$d ORDER BY %4$s ASC;"
                ,SUBSUBCATEGORY_TABLE                       //1
                ,SUBSUBCATEGORY_SUBCATEGORYIDREF            //2
                ,subcategory                                //3
                ,SUBSUBCATEGORY_SORTING                     //4
        );

        // Writes the finished SQL to the debug log under the tag TEST before it runs.
        Log.d("TEST", sql);
        return mDb.rawQuery(sql, null );
    }

    /**
     * Nimmt die Id einer Kategorie und liefert alle Nuetzlinge innerhalb dieser
     * Kategorie zurück.
     *
     * @param category
     * @return Nuetzlinge
     */
    public Cursor getBeneficialsByCategoryId(int category){
        // Same shape as fetchAllBeneficials: names via LEFT JOIN, images via INNER JOIN, then one
        // row per beneficial via the GROUP BY. The inner WHERE limits the rows to beneficials
        // whose category reference equals category, and the final order is by display name instead
        // of German and Latin names. Beneficials without an image are not listed.
        String sql = String.format("SELECT * FROM "
                                  +"(SELECT * FROM %1$s LEFT JOIN %2$s ON %2$s.%4$s=%1$s.%5$s INNER JOIN %3$s ON %3$s.%6$s=%1$s.%5$s WHERE %1$s.%7$s=%8$d ORDER BY %3$s.%9$s DESC, %2$s.%11$s DESC) "
                                  +"GROUP BY %5$s "
                                  +"ORDER BY %10$s ASC;"
                                  ,BENEFICIAL_TABLE                 //1
                                  ,BENEFICIAL_NAME_TABLE            //2
                                  ,BENEFICIAL_IMAGE_TABLE           //3
                                  ,BENEFICIAL_NAME_BENEFICIALIDREF  //4
                                  ,BENEFICIAL_BENEFICIAL_ID         //5
                                  ,BENEFICIAL_IMAGE_BENEFICIALIDREF //6
                                  ,BENEFICIAL_CATEGORYIDREF         //7
                                  ,category                         //8
                                  ,BENEFICIAL_IMAGE_IMAGENAME       //9
                                  ,BENEFICIAL_DISPLAYNAME           //10
                                  ,BENEFICIAL_NAME_BENEFICIALNAME_ID//11
        );

        return mDb.rawQuery(sql, null );
    }

    /**
     * Nimmt die ID einer Subkategorie und liefert alle Nuetzlinge innerhalb dieser
     * Subkategorie zurück.
     *
     * @param subcategory
     * @return Nuetzlinge
     */
    public Cursor getBeneficialsBySubcategoryId(int subcategory){
        // Identical to getBeneficialsByCategoryId except that argument 7 filters on the
        // subcategory reference column.
        String sql = String.format("SELECT * FROM "
                                  +"(SELECT * FROM %1$s LEFT JOIN %2$s ON %2$s.%4$s=%1$s.%5$s INNER JOIN %3$s ON %3$s.%6$s=%1$s.%5$s WHERE %1$s.%7$s=%8$d ORDER BY %3$s.%9$s DESC, %2$s.%11$s DESC) "
                                  +"GROUP BY %5$s "
                                  +"ORDER BY %10$s ASC;"
                                  ,BENEFICIAL_TABLE                 //1
                                  ,BENEFICIAL_NAME_TABLE            //2
                                  ,BENEFICIAL_IMAGE_TABLE           //3
                                  ,BENEFICIAL_NAME_BENEFICIALIDREF  //4
                                  ,BENEFICIAL_BENEFICIAL_ID         //5
                                  ,BENEFICIAL_IMAGE_BENEFICIALIDREF //6
                                  ,BENEFICIAL_SUBCATEGORYIDREF      //7
                                  ,subcategory                      //8
                                  ,BENEFICIAL_IMAGE_IMAGENAME       //9
                                  ,BENEFICIAL_DISPLAYNAME           //10
                                  ,BENEFICIAL_NAME_BENEFICIALNAME_ID//11
        );

        return mDb.rawQuery(sql, null );
    }

    /**
     * Nimmt die ID einer Subsubkategorie und liefert alle Nuetzlinge innerhalb dieser
     * Subsubkategorie zurück.
     *
     * @param subsubcategory
     * @return Nuetzlinge
     */
    public Cursor getBeneficialsBySubsubcategoryId(int subsubcategory){
        // Identical to the other two grouped lists except that the filter column is the
        // subsubcategory reference.
        String sql = String.format("SELECT * FROM "
                                  +"(SELECT * FROM %1$s LEFT JOIN %2$s ON %2$s.%4$s=%1$s.%5$s INNER JOIN %3$s ON %3$s.%6$s=%1$s.%5$s WHERE %1$s.%7$s=%8$d ORDER BY %3$s.%9$s DESC, %2$s.%11$s DESC) "
                                  +"GROUP BY %5$s "
                                  +"ORDER BY %10$s ASC;"
                                  ,BENEFICIAL_TABLE                 //1
                                  ,BENEFICIAL_NAME_TABLE            //2
                                  ,BENEFICIAL_IMAGE_TABLE           //3
                                  ,BENEFICIAL_NAME_BENEFICIALIDREF  //4
                                  ,BENEFICIAL_BENEFICIAL_ID         //5
                                  ,BENEFICIAL_IMAGE_BENEFICIALIDREF //6
                                  ,BENEFICIAL_SUBSUBCATEGORYIDREF   //7
                                  ,subsubcategory                   //8
                                  ,BENEFICIAL_IMAGE_IMAGENAME       //9
                                  ,BENEFICIAL_DISPLAYNAME           //10
                                  ,BENEFICIAL_NAME_BENEFICIALNAME_ID//11
        );

        return mDb.rawQuery(sql, null );
    }

    /**
     * Liefert alle Nuetzlinge, die als Gegn diesen Schaedlings wirken.
     *
     * @return Sortierte Nuetzlinge
     */
    public Cursor getEffectiveAgainstBeneficialListByPestId(int pest){
        // Builds on the grouped beneficial list with an extra INNER JOIN to the against table,
        // keeping only beneficials with an against row whose pest reference equals pest. If a
        // beneficial is linked to the pest more than once, the extra rows collapse in the GROUP BY
        // on the beneficial id. The final order is by German name, then Latin name.
        String sql = String.format("SELECT * FROM "
                                  +"(SELECT * FROM "
                                  +"%1$s "   //1  BENEFICIAL_TABLE
                                  +"LEFT JOIN %2$s "       //2  BENEFICIAL_NAME_TABLE
                                  +"ON %2$s.%5$s=%1$s.%6$s " //5  BENEFICIAL_NAME_BENEFICIALIDREF  //6  BENEFICIAL_BENEFICIAL_ID
                                  +"INNER JOIN %3$s "      //3  BENEFICIAL_IMAGE_TABLE
                                  +"ON %3$s.%7$s=%1$s.%6$s " //7  BENEFICIAL_IMAGE_BENEFICIALIDREF //6  BENEFICIAL_BENEFICIAL_ID
                                  +"INNER JOIN %4$s "      //4  AGAINST_TABLE
                                  +"ON %4$s.%8$s=%1$s.%6$s " //8  AGAINST_BENEFICIALIDREF      //6  BENEFICIAL_BENEFICIAL_ID
                                  +"WHERE %4$s.%9$s=%13$d ORDER BY %3$s.%10$s DESC, %2$s.%14$s DESC) "//9  AGAINST_PESTIDREF //10 BENEFICIAL_IMAGE_IMAGENAME //14 BENEFICIAL_NAME_BENEFICIALNAME_ID
                                  +"GROUP BY %6$s "     //6  BENEFICIAL_BENEFICIAL_ID
                                  +"ORDER BY %11$s, %12$s;"   //11  BENEFICIAL_NAME_NAMEDE //12  BENEFICIAL_NAME_NAMELAT
                                  ,BENEFICIAL_TABLE                 //1
                                  ,BENEFICIAL_NAME_TABLE            //2
                                  ,BENEFICIAL_IMAGE_TABLE           //3
                                  ,AGAINST_TABLE                    //4
                                  ,BENEFICIAL_NAME_BENEFICIALIDREF  //5
                                  ,BENEFICIAL_BENEFICIAL_ID         //6
                                  ,BENEFICIAL_IMAGE_BENEFICIALIDREF //7
                                  ,AGAINST_BENEFICIALIDREF          //8
                                  ,AGAINST_PESTIDREF                //9
                                  ,BENEFICIAL_IMAGE_IMAGENAME       //10
                                  ,BENEFICIAL_NAME_NAMEDE           //11
                                  ,BENEFICIAL_NAME_NAMELAT          //12
                                  ,pest                             //13
                                  ,BENEFICIAL_NAME_BENEFICIALNAME_ID//14
        );

        return mDb.rawQuery(sql, null );
    }

    /**
     * Liefert alle Kategorien, Subkategorien und Unterunterkategorien als eine große Tabelle, die
     * baumartig sortiert wurde.
     *
     * @return Kategorien mit Unter- und Unterunterkategorien
     */
    public Cursor getCategoriesForPhotoSearch(){
        // Selects an explicit column list rather than *, so the name and picture columns, which
        // share names across the three tables, come back under distinct aliases. The LEFT JOINs
        // keep parents without children. For example, a category whose first subcategory has 3
        // subsubcategories and whose second has none yields 4 rows: 3 full rows and 1 with null
        // subsubcategory columns. A category with no subcategory yields a single row. Rows are
        // ordered by category, subcategory and subsubcategory sort columns, so each category's
        // rows stay together.
        String sql = String.format("SELECT %1$s.%5$s, %1$s.%11$s, %1$s.%15$s, %2$s.%12$s as subcategory_name, %2$s.%7$s, %2$s.%16$s as subcategory_image, %3$s.%17$s as subsubcategory_image, %3$s.%13$s as subsubcategory_name, %3$s.%14$s " +
                        "FROM %1$s " +
                        "LEFT JOIN %2$s " +
                        "ON %2$s.%4$s=%1$s.%5$s " +
                        "LEFT JOIN %3$s " +
                        "ON %3$s.%6$s=%2$s.%7$s " +
                        "ORDER BY %1$s.%8$s, %2$s.%9$s, %3$s.%10$s ASC;"
                , CATEGORY_TABLE                    //1
                , SUBCATEGORY_TABLE                 //2
                , SUBSUBCATEGORY_TABLE              //3
                , SUBCATEGORY_CATEGORYIDREF         //4
                , CATEGORY_CATEGORY_ID              //5
                , SUBSUBCATEGORY_SUBCATEGORYIDREF   //6
                , SUBCATEGORY_SUBCATEGORY_ID        //7
                , CATEGORY_SORTING                  //8
                , SUBCATEGORY_SORTING               //9
                , SUBSUBCATEGORY_SORTING            //10
                , CATEGORY_NAME                     //11
                , SUBCATEGORY_NAME                  //12
                , SUBSUBCATEGORY_NAME               //13
                , SUBSUBCATEGORY_SUBSUBCATEGORY_ID  //14
                , CATEGORY_PICTURE                  //15
                , SUBCATEGORY_PICTURE               //16
                , SUBSUBCATEGORY_PICTURE            //17
        );

        return mDb.rawQuery(sql, null );
    }

    /**
     * Liefert Nuetzling mit der angegebenen ID.
     *
     * @return Nuetzling mit Namen
     */
    public Cursor getBeneficialById(int id){
        // Returns one row per name row of the beneficial, or a single row with null name columns
        // if it has none. The WHERE column is not table-qualified, which works because
        // ZNUETZLING_ID exists only in the beneficial table here.
        String sql = String.format("SELECT * FROM %1$s LEFT JOIN %2$s ON %2$s.%3$s=%1$s.%4$s WHERE %4$s=%5$d;"
                                   ,BENEFICIAL_TABLE              //1
                                   ,BENEFICIAL_NAME_TABLE         //2
                                   ,BENEFICIAL_NAME_BENEFICIALIDREF//3
                                   ,BENEFICIAL_BENEFICIAL_ID      //4
                                   ,id                            //5
        );

        return mDb.rawQuery(sql, null );
    }

    /**
     * Liefert Nuetzlinge der Kategorie mit der angegebenen ID.
     *
     * @return Nuetzlinge mit Namen
     */
    public Cursor getBeneficialByCategoryId(int id){
        // Unlike getBeneficialsByCategoryId, there is no image join and no grouping. Beneficials
        // without images are included, and a beneficial with several name rows appears once per
        // name row, in no set order.
        String sql = String.format("SELECT * FROM %1$s LEFT JOIN %2$s ON %2$s.%3$s=%1$s.%4$s WHERE %5$s=%6$d;"
                ,BENEFICIAL_TABLE              //1
                ,BENEFICIAL_NAME_TABLE         //2
                ,BENEFICIAL_NAME_BENEFICIALIDREF//3
                ,BENEFICIAL_BENEFICIAL_ID      //4
                ,BENEFICIAL_CATEGORYIDREF      //5
                ,id                            //6
        );

        return mDb.rawQuery(sql, null );
    }

    /**
     * Liefert Nuetzlinge der Subkategorie mit der angegebenen ID.
     *
     * @return Nuetzlinge mit Namen
     */
    public Cursor getBeneficialBySubcategoryId(int id){
        // Same as getBeneficialByCategoryId, filtered on the subcategory reference instead.
        String sql = String.format("SELECT * FROM %1$s LEFT JOIN %2$s ON %2$s.%3$s=%1$s.%4$s WHERE %5$s=%6$d;"
                ,BENEFICIAL_TABLE              //1
                ,BENEFICIAL_NAME_TABLE         //2
                ,BENEFICIAL_NAME_BENEFICIALIDREF//3
                ,BENEFICIAL_BENEFICIAL_ID      //4
                ,BENEFICIAL_SUBCATEGORYIDREF   //5
                ,id                            //6
        );

        return mDb.rawQuery(sql, null );
    }

    /**
     * Liefert Nuetzlinge der Subsubkategorie mit der angegebenen ID.
     *
     * @return Nuetzlinge mit Namen
     */
    public Cursor getBeneficialBySubsubcategoryId(int id){
        // Same as getBeneficialByCategoryId, filtered on the subsubcategory reference instead.
        String sql = String.format("SELECT * FROM %1$s LEFT JOIN %2$s ON %2$s.%3$s=%1$s.%4$s WHERE %5$s=%6$d;"
                ,BENEFICIAL_TABLE                   //1
                ,BENEFICIAL_NAME_TABLE              //2
                ,BENEFICIAL_NAME_BENEFICIALIDREF    //3
                ,BENEFICIAL_BENEFICIAL_ID           //4
                ,BENEFICIAL_SUBSUBCATEGORYIDREF     //5
                ,id                                 //6
        );

        return mDb.rawQuery(sql, null );
    }

    /**
     * Liefert den Breadcrumb-Weg der Nuetzlinge nach bestimmter ID.
     *
     * @return Namen der Kategorie, Subkategorie, Subsubkategorie und Silhouette der Kategorie
     */
    public Cursor getBreadcrumbsByBeneficialId(int id){
        // Resolves the category, subcategory and subsubcategory of one beneficial through its
        // three reference columns. Their names come back as category_name, subcategory_name and
        // subsubcategory_name, plus the category silhouette under its own column name. Because all
        // joins are LEFT JOINs, a beneficial with no subcategory still returns its row, with the
        // missing levels null.
        String sql = String.format("SELECT %2$s.%13$s as category_name, %3$s.%14$s as subcategory_name, %4$s.%15$s as subsubcategory_name, %2$s.%16$s FROM %1$s LEFT JOIN %2$s ON %2$s.%5$s=%1$s.%6$s LEFT JOIN %3$s ON %3$s.%7$s=%1$s.%8$s LEFT JOIN %4$s ON %4$s.%9$s=%1$s.%10$s WHERE %11$s=%12$d"
                ,BENEFICIAL_TABLE               //1
                ,CATEGORY_TABLE                 //2
                ,SUBCATEGORY_TABLE              //3
                ,SUBSUBCATEGORY_TABLE           //4
                ,CATEGORY_CATEGORY_ID           //5
                ,BENEFICIAL_CATEGORYIDREF       //6
                ,SUBCATEGORY_SUBCATEGORY_ID     //7
                ,BENEFICIAL_SUBCATEGORYIDREF    //8
                ,SUBSUBCATEGORY_SUBSUBCATEGORY_ID//9
                ,BENEFICIAL_SUBSUBCATEGORYIDREF //10
                ,BENEFICIAL_BENEFICIAL_ID       //11
                ,id                             //12
                ,CATEGORY_NAME
                ,SUBCATEGORY_NAME
                ,SUBSUBCATEGORY_NAME
                ,CATEGORY_SILHOUETTE
        );

        return mDb.rawQuery(sql, null);
    }

    /**
     * Liest die Fotos zu einem Object.
     *
     * @param id    Id des Nuetzlings.
     * @return      Photo-Details
     */
    public Cursor getBeneficialPhotosById(int id){
        // Both tables have a ZAUTOR column. The image table's ZAUTOR is used to join against the
        // author key, while the selected ZAUTOR is qualified with the author table and so holds
        // the author's name. The LEFT JOIN keeps images whose author reference matches nothing,
        // with a null author. The rows are the image name, text, image id and author, sorted by
        // image name.
        String sql = String.format("SELECT %1$s.%7$s, %1$s.%8$s, %1$s.%9$s, %2$s.%10$s FROM %1$s LEFT JOIN %2$s ON %2$s.%3$s=%1$s.%4$s WHERE %5$s=%6$d ORDER BY %1$s.%7$s ASC;",
                BENEFICIAL_IMAGE_TABLE      //1
                ,PICTURE_AUTHOR_TABLE       //2
                ,PICTURE_AUTHOR_Z_PK        //3
                ,BENEFICIAL_IMAGE_AUTHOR    //4
                ,BENEFICIAL_IMAGE_BENEFICIALIDREF     //5
                ,id                         //6
                ,BENEFICIAL_IMAGE_IMAGENAME //7
                ,BENEFICIAL_IMAGE_IMAGETEXT //8
                ,BENEFICIAL_IMAGE_BENEFICIALIMAGE_ID//9
                ,PICTURE_AUTHOR_AUTHOR
        );

        return mDb.rawQuery(sql, null);
    }

    /**
     * Returns only the image names of every beneficial whose given column equals id, one row per
     * image, sorted by name. The column argument is inserted as-is, unqualified, into the WHERE
     * clause. For example, passing BENEFICIAL_CATEGORYIDREF and 3 gives "WHERE ZKATEGORIEIDREF=3".
     * Callers must pass a beneficial column name such as one of the reference constants.
     */
    public Cursor getCategoryImageFromBeneficialByColumnNameAndId(String column, int id){
        String sql = String.format("SELECT %2$s.%7$s FROM %1$s INNER JOIN %2$s ON %2$s.%3$s=%1$s.%4$s WHERE %5$s=%6$d ORDER BY %2$s.%7$s ASC;",
                BENEFICIAL_TABLE                 //1
                ,BENEFICIAL_IMAGE_TABLE          //2
                ,BENEFICIAL_IMAGE_BENEFICIALIDREF//3
                ,BENEFICIAL_BENEFICIAL_ID        //4
                ,column                          //5
                ,id                              //6
                ,BENEFICIAL_IMAGE_IMAGENAME      //7
        );

        return mDb.rawQuery(sql, null);
    }

    /**
     * Nimmt Nuetzling-ID und holt die Schaedlinge, gegen die der Nuetzling wirkt.
     *
     * @param id Nuetzling-ID
     * @return Schaedlinge, nach Namen sortiert
     */
    public Cursor getPestsByBeneficialId(int id){
        // Each against row for this beneficial gives one pest row. Because there is no GROUP BY, a
        // pest linked twice appears twice. SELECT * also carries the against table's effect column
        // alongside the pest fields, and the rows are sorted by pest name.
        String sql = String.format("SELECT * FROM %1$s INNER JOIN %2$s ON %2$s.%3$s=%1$s.%4$s WHERE %2$s.%5$s=%6$d ORDER BY %1$s.%7$s ASC;",
                PEST_TABLE          //1
                ,AGAINST_TABLE      //2
                ,AGAINST_PESTIDREF  //3
                ,PEST_PEST_ID       //4
                ,AGAINST_BENEFICIALIDREF //5
                ,id                 //6
                ,PEST_NAME          //7
        );

        return mDb.rawQuery(sql, null);
    }


}
