/*
 * Checks that building the database from its script twice adds no rows: each pass creates, opens
 * and queries through DatabaseAdapter, and both must see the same counts. The beneficial list must
 * hold 29 rows with 29 different ids, so a query that repeats a beneficial fails here. count
 * closes each cursor after counting it.
 */
package de.velmefen.nuetzlinge;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import de.velmefen.nuetzlinge.objects.DatabaseAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    private static int count(Cursor cursor) {
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    @Test
    public void databaseIsFilledOnceAndListsOneRowPerBeneficial() {
        for (int run = 0; run < 2; run++) {
            DatabaseAdapter database = new DatabaseAdapter(RuntimeEnvironment.getApplication());
            database.createDatabase();
            database.open();
            assertEquals(2, count(database.getAuthors()));
            // Beneficial 17 has two name rows, so a lookup by its id returns both.
            assertEquals("two name rows", 2, count(database.getBeneficialById(17)));
            assertEquals(3, count(database.getBeneficialPhotosById(10)));

            Cursor all = database.fetchAllBeneficials();
            Set<Integer> ids = new HashSet<>();
            while (all.moveToNext()) {
                // The column is looked up by name; getColumnIndex gives -1 if the query leaves it
                // out, and getInt then fails.
                ids.add(all.getInt(all.getColumnIndex("ZNUETZLING_ID")));
            }
            assertEquals(29, all.getCount());
            assertEquals(29, ids.size());
            all.close();
            database.close();
        }
    }
}
